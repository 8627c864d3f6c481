/*
 * Writes single booleans and longs to the private preferences named after the package, with each
 * put applying its own edit asynchronously.
 */
package com.solriria.livetrain.CommonUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.solriria.livetrain.ads.MyApplication;

/**
 * Writes to the app's preferences file, the one named after the package.
 */
public class PrefUtil {

    private final SharedPreferences _prefs;

    private PrefUtil(Context context) {
        _prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Every call builds a new wrapper over the application context instead of returning a shared
     * instance; all of them write the same preferences file.
     */
    public static PrefUtil getInstance() {
        return new PrefUtil(MyApplication.getInstance());
    }

    public void putBoolean(String key, boolean value) {
        _prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        _prefs.edit().putLong(key, value).apply();
    }
}
