/*
 * Keeps a context and a SharedPrefDetail built from it, giving access to the "MyPrefs" preferences
 * store.
 */
package com.solriria.livetrain.Appmyad;

import android.content.Context;

public class SavedAdData {
    Context context;
    SharedPrefDetail sharedPrefDetail;


    public SavedAdData(Context context) {
        this.context = context;
        this.sharedPrefDetail = new SharedPrefDetail(context);

    }


}
