/*
 * Both methods start an ACTION_VIEW intent from the given activity, so whichever app handles the
 * privacy web address or the market: URI opens it.
 */
package com.solriria.livetrain.Appmyad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solriria.livetrain.R;

/**
 * Opens the privacy policy page and the app's store page.
 */
public class PlayStoreGo {

    public static void onClickPrivacy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }

    public static void onClickToGoPlayStore(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
