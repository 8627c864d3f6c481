/*
 * Reports whether the device's active network exists and is connected. It uses the
 * application-wide context from MyApplication, so it can be called without an activity.
 */
package com.solriria.livetrain.Appmyad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solriria.livetrain.ads.MyApplication;

/**
 * Whether the device has a connected network.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
