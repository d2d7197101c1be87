/*
 * Keeps one process-wide list of live activities. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, and clearActivities finishes every listed one.
 */
package com.example.com.meimeng.core.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 activity 栈
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void clearActivities() {
        // The loop runs over a copy, so a removeActivity call during the loop cannot break
        // iteration of the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // finish() only asks for destruction, so the list is emptied here at once. The later
        // removeActivity calls from each onDestroy find nothing and do nothing.
        activities.clear();
    }
}
