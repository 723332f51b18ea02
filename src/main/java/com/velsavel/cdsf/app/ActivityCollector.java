package com.velsavel.cdsf.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the live activities, so that all of them can be finished at once (e.g. on logout).
 */
public class ActivityCollector {
    private static ActivityCollector instance;
    private List<Activity> activities = new ArrayList<Activity>();

    private ActivityCollector() {
    }

    public static synchronized ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every held activity that is not already finishing and empties the list.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
