/*
 * Shared entry point for activity bookkeeping that passes finishing every activity and finding the
 * top one to utilcode's ActivityUtils, keeping no list of its own.
 */
package com.norverio.connection.common.base;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Activity 管理
 */
public class ActivityManager {

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static ActivityManager instance = new ActivityManager();

    private ActivityManager() {
    }

    public void finishAllActivity() {
        ActivityUtils.finishAllActivities();
    }

    public void addActivity(Activity activity) {
    }


    public void removeActivity(Activity activity) {
    }

    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public void setCurrentActivity(Activity activity) {
    }

}
