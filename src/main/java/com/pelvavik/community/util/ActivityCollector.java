/*
 * Keeps a static list of open activities; each screen adds and removes itself, and finishAll
 * closes every listed one to exit the app.
 */
package com.pelvavik.community.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有 Activity，退出应用
     */
    public static void finishAll() {
        // Loops over a copy, so removeActivity calls made meanwhile cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
