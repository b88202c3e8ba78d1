/*
 * Schedules and cancels one Runnable on a given Handler. Each start first removes pending copies
 * so the same runnable is not queued twice. Every post runs once; any repetition comes from the
 * caller scheduling again.
 */
package com.norverio.common.utils;

import android.os.Handler;

public class HandlerUtils {

    /**
     * @param refreshInterval 间隔时间，单位：秒
     */
    public static void refreshIntervalData(Handler mainHandler, Runnable runnable, long refreshInterval) {
        // Delay is in seconds, so 3 becomes 3000 ms. A null handler or an interval of 0 or less
        // only cancels.
        stopIntervalRefresh(mainHandler, runnable);
        if (mainHandler == null || refreshInterval <= 0) {
            return;
        }
        mainHandler.postDelayed(runnable, refreshInterval * 1000);
    }

    public static void startIntervalRefresh(Handler mainHandler, Runnable runnable, long refreshInterval) {
        stopIntervalRefresh(mainHandler, runnable);
        if (mainHandler == null || refreshInterval <= 0) {
            return;
        }
        // Runs at once; the interval is only checked to be positive and is never used as a delay.
        mainHandler.post(runnable);
    }

    public static void stopIntervalRefresh(Handler mainHandler, Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

}
