package com.norverio.common.utils;

/**
 * Press-again guard: a press is accepted when the previous accepted press lies more than the
 * given interval back, and it then starts a new interval.
 */
public class ClickUtil {
    private static long lastClickTime;

    public static boolean canClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > interval) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
