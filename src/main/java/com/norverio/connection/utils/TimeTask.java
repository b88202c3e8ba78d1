/*
 * Repeats a listener call on the main thread at a fixed period. start posts the first tick one
 * period later, and each tick calls the listener and then posts itself again. stop clears the
 * running flag and removes the pending tick.
 */
package com.norverio.connection.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener every period milliseconds on the main thread until stopped.
 */
public class TimeTask {
    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeTaskDoingListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // This check ends the chain even if a tick was already taken from the queue when stop
            // ran.
            if (!running) {
                return;
            }
            if (listener != null) {
                listener.doing();
            }
            handler.postDelayed(this, period);
        }
    };

    public TimeTask(long period) {
        this.period = period;
    }

    public void setTimeTaskDoingListener(OnTimeTaskDoingListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the ticks; the first one comes after one period.
     */
    public void run() {
        start();
    }

    public void start() {
        // Without this guard, a second start would post a second chain of ticks and double the
        // call rate.
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, period);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public interface OnTimeTaskDoingListener {
        void doing();
    }
}
