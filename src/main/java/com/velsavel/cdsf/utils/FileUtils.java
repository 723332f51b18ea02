package com.velsavel.cdsf.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Turns a file into a Uri another app (camera, crop) may be handed: from Android N on a content
 * Uri from the app's FileProvider (authority "com.velsavel.cdsf", as UpdateManager uses), before
 * that a file Uri.
 */
public class FileUtils {
    static final String AUTHORITY = "com.velsavel.cdsf";

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUri(context, file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return getUri(context, file);
    }

    public static Uri getUriFromFile(Context context, File file) {
        return getUri(context, file);
    }
}
