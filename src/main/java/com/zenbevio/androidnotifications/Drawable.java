/*
 * Holds fixed int constants, one per drawable name, for lookup by other code. default_icon is
 * assigned in the static initializer instead of at its declaration, so unlike the others it is not
 * a compile-time constant, and readers load it from this class rather than inlining the value.
 */
package com.zenbevio.androidnotifications;

public final class Drawable {

    public static final int default_icon;
    public static final int notification_action_background = 2130968600;
    public static final int notification_bg = 2130968601;
    public static final int notification_bg_low = 2130968602;
    public static final int notification_bg_low_normal = 2130968603;
    public static final int notification_bg_low_pressed = 2130968604;
    public static final int notification_bg_normal = 2130968605;
    public static final int notification_bg_normal_pressed = 2130968606;
    public static final int notification_icon_background = 2130968607;
    public static final int notification_template_icon_bg = 2130968608;
    public static final int notification_template_icon_low_bg = 2130968609;
    public static final int notification_tile_bg = 2130968610;
    public static final int notify_panel_notification_icon_bg= 2130968611;

    static {
        default_icon = 2130968595;
    }

}
