package com.norverio.connection.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread, shared by the callers that post delayed work.
 */
public class HandlerUtil {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
