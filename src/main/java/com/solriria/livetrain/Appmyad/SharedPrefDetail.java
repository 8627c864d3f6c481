/*
 * Wraps the private "MyPrefs" preferences file with typed save and read methods for strings, ints
 * and booleans. Saves use apply, so new values are visible in memory at once while the disk write
 * happens in the background.
 */
package com.solriria.livetrain.Appmyad;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefDetail {

    public static String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    Context context;


    public SharedPrefDetail(Context ctx){
        this.context=ctx;
        // Replaced on the next line, so every read and write goes to the "MyPrefs" file, not the
        // default preferences.
        this.sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }

    public void savedStringSharedPreferences(String str_key, String value) {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(str_key, value);
        editor.apply();
    }

    public void savedIntSharedPreferences(String str_key, int value) {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(str_key, value);
        editor.apply();
    }

    public String  getStringSharedPreferences(String str_key) {
        // Returns null when the key was never saved.
        return sharedpreferences.getString(str_key, null);


    }

    public int  getIntSharedPreferences(String str_key) {
        // Returns 0 for a missing key; use the two-argument overload when 0 is a meaningful stored
        // value.
        return sharedpreferences.getInt(str_key, 0);
    }

    public int getIntSharedPreferences(String str_key, int defaultValue) {
        return sharedpreferences.getInt(str_key,defaultValue);
    }

    public boolean getBooleanSharedPreferences(String str_key)
    {
        // Returns false for a missing key, so "never saved" and "saved false" look the same.
        return sharedpreferences.getBoolean(str_key,false);
    }

    public void savedBooleanSharedPreferences(String str_key, boolean value) {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(str_key, value);
        editor.apply();
    }


}
