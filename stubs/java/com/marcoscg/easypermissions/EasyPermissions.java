package com.marcoscg.easypermissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for the marcoscg EasyPermissions library (not served by any registry): asks the
 * platform for the permissions; the answer arrives in the activity's onRequestPermissionsResult.
 */
public class EasyPermissions {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
