/*
 * Example: starts the plug-in as a Unity game would, on Robolectric, and prints the chooser that
 * Share started and two drawable ids read by field name. It asserts nothing.
 */
package jp.co.qualavia.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;

import com.unity3d.player.UnityPlayer;
import com.zenbevio.androidnotifications.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void run() throws Exception {
        // Unity's part: run the activity and set it as the current one; three apps answer.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ShareAndroidTest.answer(activity, "com.twitter.android", "Twitter");
        ShareAndroidTest.answer(activity, "com.facebook.katana", "Facebook");
        ShareAndroidTest.answer(activity, "com.example.mail", "Mail");

        // The game's script calls the plug-in.
        ShareAndroid.Share(activity, Uri.parse("content://pictures/shot.jpg"),
                "New high score!", "#mygame", "https://example.com/mygame");
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        print("base", chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        for (Parcelable entry : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            print("initial", entry);
        }

        for (String name : new String[] {"default_icon", "notification_bg"}) {
            System.out.println("Drawable." + name + " = " + Drawable.class.getField(name).getInt(null));
        }
    }

    private static void print(String kind, Parcelable entry) {
        LabeledIntent target = (LabeledIntent) entry;
        System.out.println(kind + ": " + target.getNonLocalizedLabel() + " "
                + target.getComponent().flattenToString() + " text="
                + target.getStringExtra(Intent.EXTRA_TEXT).replace("\n", "\\n"));
    }

}
