/*
 * Keeps the running Application in a static field, so screens can log analytics events through
 * getInstance().
 */
package com.solriria.livetrain.ads;

import android.app.Application;
import android.util.Log;

/**
 * The application. Screens log their analytics event through the shared instance; analytics is an
 * outside service, so the event goes to the log only.
 */
public class MyApplication extends Application {

    private static MyApplication _instance;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
    }

    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return _instance;
    }

    public void LogFirebaseEvent(String id, String name) {
        Log.i("FirebaseEvent", id + " " + name);
    }
}
