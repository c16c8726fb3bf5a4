/*
 * Tests that drawable ids read by field name, as other code reads them, keep their values.
 */
package com.zenbevio.androidnotifications;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DrawableTest {

    @Test
    public void idsLookedUpByNameKeepTheirValues() throws Exception {
        assertEquals(2130968595, Drawable.class.getField("default_icon").getInt(null));
        assertEquals(2130968611, Drawable.class.getField("notify_panel_notification_icon_bg").getInt(null));
    }

}
