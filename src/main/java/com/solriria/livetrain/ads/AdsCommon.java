/*
 * Static ad entry points. The three layout placements leave their containers untouched, and the
 * interstitial call only navigates to the intent it is handed.
 */
package com.solriria.livetrain.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * Ad placements. Ad networks are outside services and are not rebuilt: no ad loads, the ad
 * containers stay empty, and an interstitial goes straight to the screen it was handed.
 */
public class AdsCommon {

    public static void RegulerBanner(Activity activity, RelativeLayout Admob_Banner_Frame, LinearLayout banner_container) {
    }

    public static void RegulerBigNative(Activity activity, FrameLayout Admob_Native_Frame, NativeAdLayout native_ad_container, FrameLayout max_native_ad_layout) {
    }

    public static void SmallNative(Activity activity, FrameLayout Admob_Small_Native, NativeAdLayout native_banner_ad_container) {
    }

    /**
     * Every caller relies on this to open the next screen, with or without an ad.
     */
    public static void InterstitialAd(Context context, Intent intent) {
        // The intent is started from the caller's Context, so the new screen opens on top of the
        // calling activity.
        context.startActivity(intent);
    }
}
