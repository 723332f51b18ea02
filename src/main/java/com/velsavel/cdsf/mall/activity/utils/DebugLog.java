/*
 * Sends verbose and debug messages to Android's Log only while the private isInDebugMode flag is
 * true, and that flag starts false. Messages use the fixed tag LML unless debugWithTag supplies
 * one.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.util.Log;

/**
 * 类描述：仅在调试模式下输出日志
 */
public class DebugLog {

    private static boolean isInDebugMode = false;
    private static String TAG = "LML";

    public static void verbose(String message) {
        if(isInDebugMode) {
            Log.v(TAG, message);
        }
    }
    public static void debug(String message) {
        if(isInDebugMode) {
            Log.d(TAG, message);
        }
    }
    public static void debugWithTag(String tag, String message) {
        if(isInDebugMode) {
            Log.d(tag, message);
        }
    }
}
