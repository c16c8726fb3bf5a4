/*
 * Opens an Android share sheet for an image plus text, with the current Unity activity as host. On
 * the UI thread it builds a JPEG send intent and asks the package manager which activities accept
 * it. It then shows either one generic chooser or a chooser of per-app intents, each carrying text
 * tailored to its package.
 */
package jp.co.qualavia.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAndroid {

    /**
     * Returns at once, because the chooser is shown later on the UI thread. A null string is
     * joined into the text as "null".
     */
    public static void Share(final Context context, final Uri imageUri, final String message, final String hashtag, final String url){
        Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);

                PackageManager pm = context.getPackageManager();

                // Only activities that match the default category are listed, and this list
                // decides the chooser entries below.
                List<ResolveInfo> resInfos = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);

                // With no matches, a plain chooser carries the message and url but never the
                // hashtag.
                if (resInfos.isEmpty()) {
                    share.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
                    Intent chooser = Intent.createChooser(share, "");
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{share});
                    activity.startActivity(chooser);
                } else {
                    List<Intent> targets = new ArrayList<>();

                    // Sorting by visible label fixes the order of the chooser entries.
                    Collections.sort(resInfos, new ResolveInfo.DisplayNameComparator(pm));

                    for (ResolveInfo info : resInfos) {
                        Intent target = new Intent(share);
                        String packageName = info.activityInfo.packageName;
                        String text;

                        // Share text is tailored per target app
                        switch (packageName) {
                            case "com.facebook.katana":
                                text = hashtag;
                                break;
                            case "com.twitter.android":
                                text = message + "\n" + url + "\n" + hashtag;
                                break;
                            default:
                                text = message + "\n" + url;
                                break;
                        }
                        target.putExtra(Intent.EXTRA_TEXT, text);

                        // Pinning each copy to one activity keeps its tailored text from reaching
                        // other apps.
                        target.setClassName(packageName, info.activityInfo.name);
                        targets.add(new LabeledIntent(
                                target, packageName, info.loadLabel(pm), info.icon));
                    }

                    // The list cannot be empty here, so removing its last entry is safe. That
                    // entry becomes the chooser's base and the rest are added as initial intents.
                    // With labels A, B and C, C is the base and A and B are the initial intents.
                    Intent chooser = Intent.createChooser(targets.remove(targets.size() - 1), "");
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                            targets.toArray(new LabeledIntent[targets.size()]));

                    context.startActivity(chooser);
                }
            }
        });
    }

}
