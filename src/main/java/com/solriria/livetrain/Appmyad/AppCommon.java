/*
 * Reads the network country ISO code when built and adopts the activity as the ad-load listener if
 * it implements OnMitAdsLoad. When ConnectivityReceiver reports a connection, it records in the
 * package-named preferences file that the app has run. checkNewInstall reports whether that flag
 * was already set, but setAdsGridContent discards the result.
 */
package com.solriria.livetrain.Appmyad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

public class AppCommon {

    public OnMitAdsLoad onMitAdsLoad;
    public String result = "";
    private int success = 0;

    Activity mContext;
    String countryCodeValue;

    private static String INSTALL_PREF = "install_pref";
    private String clickedpackagename = "";



    public interface OnMitAdsLoad {
        public void onMitGridLoading();
    }

    public void setListener(OnMitAdsLoad onMitAdsLoad) {
        this.onMitAdsLoad = onMitAdsLoad;
    }

    public AppCommon(Activity mContext) {

        this.mContext = mContext;
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        countryCodeValue = tm.getNetworkCountryIso();
        Log.e("TAG", "Country Code: " + countryCodeValue);


        setListener(onMitAdsLoad);

        // The listener is set only when the activity implements the interface; otherwise
        // onMitAdsLoad stays null.
        if (mContext instanceof OnMitAdsLoad) {
            onMitAdsLoad = (OnMitAdsLoad) mContext;
        }
        if(ConnectivityReceiver.isConnected()) {
            setAdsGridContent();
        }

    }


    public void setAdsGridContent() {
        checkNewInstall();
    }

    /**
     * The first call finds no flag, stores true and returns false; later calls return true. The
     * flag lives in the same package-named preferences file that TrainTimeTableAdapter opens.
     */
    private boolean checkNewInstall() {
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        final boolean installedBefore = prefs.getBoolean(INSTALL_PREF, false);
        if (!installedBefore) {
            prefs.edit().putBoolean(INSTALL_PREF, true).apply();
        }
        return installedBefore;
    }

}
