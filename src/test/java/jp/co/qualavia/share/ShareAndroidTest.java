/*
 * Tests of the share job under Robolectric, called as Unity calls it: the host activity set as
 * UnityPlayer.currentActivity and passed as the context, then the chooser it started is read.
 */
package jp.co.qualavia.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts a fresh activity in setUp, registers answering apps with answer, then calls
 * share(), which runs ShareAndroid.Share and hands back the chooser intent that was started.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndroidTest {

    /**
     * The same URI is passed to Share and expected as EXTRA_STREAM on every target.
     */
    private static final Uri IMAGE = Uri.parse("content://pictures/shot.jpg");

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mirrors the Unity host, which sets this field to the running activity before it calls
        // the plug-in.
        UnityPlayer.currentActivity = activity;
    }

    /** Lets the app answer a JPEG send with its activity packageName + ".Send". */
    static void answer(Activity activity, String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        info.nonLocalizedLabel = label;
        // The app is registered against an ACTION_SEND intent typed image/jpeg, so only a query
        // for that intent lists it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/jpeg"), info);
    }

    private Intent share() {
        ShareAndroid.Share(activity, IMAGE, "msg", "#tag", "http://u");
        // Idling the main looper runs any work Share posted there, so the chooser has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    private static void assertTarget(Object entry, String packageName, String label, String text) {
        LabeledIntent target = (LabeledIntent) entry;
        assertEquals(label, target.getNonLocalizedLabel());
        assertEquals(packageName, target.getComponent().getPackageName());
        // answer names each activity packageName + ".Send", so the component class must carry that
        // suffix.
        assertEquals(packageName + ".Send", target.getComponent().getClassName());
        assertEquals(IMAGE, target.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(text, target.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachAppGetsItsOwnTextAndTheLastLabelIsTheBase() {
        answer(activity, "com.twitter.android", "Twitter");
        answer(activity, "com.facebook.katana", "Facebook");
        answer(activity, "com.example.mail", "Mail");

        Intent chooser = share();

        assertTarget(chooser.getParcelableExtra(Intent.EXTRA_INTENT),
                "com.twitter.android", "Twitter", "msg\nhttp://u\n#tag");
        Object[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // The other two apps follow as initial intents, in the order answer registered them.
        assertEquals(2, initial.length);
        assertTarget(initial[0], "com.facebook.katana", "Facebook", "#tag");
        assertTarget(initial[1], "com.example.mail", "Mail", "msg\nhttp://u");
    }

    @Test
    public void withNoAppThePlainChooserLeavesOutTheHashtag() {
        // With no app registered, the EXTRA_INTENT carries only message and URL, joined by a
        // newline, and the image stream.
        Intent send = share().getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals("msg\nhttp://u", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(IMAGE, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

}
