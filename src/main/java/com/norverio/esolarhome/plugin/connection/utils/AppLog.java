/*
 * Thin wrappers over android.util.Log, gated by the static isPrint switch. Null messages are
 * dropped silently, and the one-argument forms use a fixed default tag.
 */
package com.norverio.esolarhome.plugin.connection.utils;

import android.util.Log;

public final class AppLog {
    private static String defaultTag = "appLog";
    /**
     * Public and mutable, so setting it to false anywhere silences all of these methods.
     */
    public static boolean isPrint = true;

    public static void d(String tag, String msg) {
        if (isPrint && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isPrint && msg != null) {
            Log.e(tag, msg);
        }
    }


    public static void d(String msg) {
        if (isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }

    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }

    public static void Log(String TAG, String info) {
        if (isPrint && info != null) {
            // split long messages into chunks that fit the log line limit
            int maxLogSize = 2001 - TAG.length();
            while (info.length() > maxLogSize) {
                Log.i(TAG, info.substring(0, maxLogSize));
                info = info.substring(maxLogSize);
            }
            Log.i(TAG, info);
        }
    }
}
