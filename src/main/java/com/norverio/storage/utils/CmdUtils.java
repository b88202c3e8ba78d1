package com.norverio.storage.utils;

import com.norverio.common.utils.AppLog;

/**
 * Runs the parsing of a device reply; a malformed reply (short, not hex) is logged instead of
 * thrown, and the optional error action runs.
 */
public class CmdUtils {

    public interface Action {
        void run() throws Exception;
    }

    public static void catchException(Action action) {
        catchException(action, null);
    }

    public static void catchException(Action action, Runnable onError) {
        try {
            action.run();
        } catch (Exception e) {
            AppLog.e(e.toString());
            if (onError != null) {
                onError.run();
            }
        }
    }
}
