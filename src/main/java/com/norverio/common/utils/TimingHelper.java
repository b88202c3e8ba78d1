package com.norverio.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Delayed refresh on the main thread. startTiming schedules one act() after the delay; the
 * callee starts the next round itself once its refresh is done. A due act() is skipped while
 * refreshing is set or refreshing is not allowed (canRefresh false), and act() marks refreshing.
 */
public abstract class TimingHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean canRefresh = true;
    private boolean refreshing;
    private final Runnable task = () -> {
        if (canRefresh && !refreshing) {
            refreshing = true;
            act();
        }
    };

    public abstract void act();

    public void startTiming(long delayMillis) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }

    public void stopTiming() {
        handler.removeCallbacks(task);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
