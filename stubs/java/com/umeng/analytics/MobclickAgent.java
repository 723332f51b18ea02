/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry
 * serves. Here it records locally, with no network: the scenario type set per context, and the
 * start and end of each page and each resumed activity, logging how long each was shown.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> PAGE_STARTS = new HashMap<String, Long>();
    private static final Map<String, Long> SESSION_STARTS = new HashMap<String, Long>();
    private static EScenarioType scenarioType;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
        Log.d(TAG, "scenario " + type + " for " + context.getClass().getName());
    }

    public static synchronized void onPageStart(String page) {
        PAGE_STARTS.put(page, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(String page) {
        Long start = PAGE_STARTS.remove(page);
        if (start != null) {
            Log.d(TAG, "page " + page + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static synchronized void onResume(Context context) {
        SESSION_STARTS.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static synchronized void onPause(Context context) {
        String name = context.getClass().getName();
        Long start = SESSION_STARTS.remove(name);
        if (start != null) {
            Log.d(TAG, "session " + name + " (" + scenarioType + ") "
                    + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
