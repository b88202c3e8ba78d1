/*
 * Both overloads hand the view and listener straight to utilcode's applySingleDebouncing; the
 * first leaves the debounce window at that library's default, the second passes duration through.
 */
package com.norverio.common.utils;

import android.view.View;

/**
 * Single-click debouncing of the common module, done by utilcode's ClickUtils.
 */
public class ClickUtils {

    public static void applySingleDebouncing(View view, View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, listener);
    }

    public static void applySingleDebouncing(View view, long duration, View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, duration, listener);
    }
}
