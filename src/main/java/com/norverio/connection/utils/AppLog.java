/*
 * Wraps android.util.Log behind the static isPrint switch: while isPrint is false, its default,
 * every method returns without logging, and null messages are always skipped. The tagless
 * overloads use a fixed default tag.
 */
package com.norverio.connection.utils;

public final class AppLog {
    public static boolean isPrint;
    private static String defaultTag = "appLog";

    public static void d(String tag, String msg) {
        if (isPrint && (msg != null)) {
            android.util.Log.d(tag, msg);
        }
    }
    public static void e(String tag, String msg) {
        if (isPrint && msg != null) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void d(String msg) {
        if (isPrint && (msg != null)) {
            android.util.Log.d(defaultTag, msg);
        }
    }

    public static void i(String msg) {
        if (isPrint && (msg != null)) {
            android.util.Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrint && (msg != null)) {
            android.util.Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint && msg != null) {
            android.util.Log.e(defaultTag, msg);
        }
    }

    /**
     * Splits long text into pieces of 2001 minus the tag length characters and logs them in order
     * at info level. Example: tag "net" gives pieces of 1998, so a 4000-character string logs
     * 1998, then 1998, then the last 4.
     */
    public static void Log(String TAG, String str) {
        if (isPrint && str != null) {
            int StringLength = str.length();
            int numberOfLine = 2001 - TAG.length();
            while (StringLength > numberOfLine) {
                String logContent = str.substring(0, numberOfLine);
                StringLength -= numberOfLine;
                str = str.substring(numberOfLine);
                android.util.Log.i(TAG, logContent);
            }
            android.util.Log.i(TAG, str);
        }
    }
}
