package com.velsavel.cdsf.mall.activity.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks the permission taking a photo into a file needs: the camera. The file is in the app's
 * own external files, which need no storage permission.
 */
public class PermissionChecker {
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    private static final int REQUEST_CODE = 1;

    /**
     * True when it is granted. Otherwise it is requested from the user and false is returned, so
     * the user taps again once it is granted.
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
