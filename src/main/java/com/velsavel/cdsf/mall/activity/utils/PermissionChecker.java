package com.velsavel.cdsf.mall.activity.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks the permissions taking a photo into a file needs: the camera and writing to external
 * storage.
 */
public class PermissionChecker {
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_CODE = 1;

    /**
     * True when both are granted. Otherwise the missing ones are requested from the user and false
     * is returned, so the user taps again once they are granted.
     */
    public static boolean hasPermission(Activity activity) {
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
        return granted;
    }
}
