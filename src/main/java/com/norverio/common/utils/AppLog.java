/*
 * Static log calls share one isPrint switch and forward to android.util.Log; d and e without a tag
 * delegate to their tagged form, while i always logs under appLog.
 */
package com.norverio.common.utils;

import android.util.Log;

/**
 * Log wrapper of the common module. Silent until isPrint is set; null messages are dropped.
 */
public final class AppLog {
    /**
     * Starts false, so every call stays silent until a caller sets it.
     */
    public static boolean isPrint;
    private static final String DEFAULT_TAG = "appLog";

    private AppLog() {
    }

    public static void d(String tag, String msg) {
        if (isPrint && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isPrint && msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(DEFAULT_TAG, msg);
        }
    }
}
