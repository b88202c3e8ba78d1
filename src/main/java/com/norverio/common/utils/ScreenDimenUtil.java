package com.norverio.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Screen and status bar sizes in px.
 */
public class ScreenDimenUtil {
    private static final ScreenDimenUtil INSTANCE = new ScreenDimenUtil();

    public static ScreenDimenUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Width of the application's display.
     */
    public int getScreenWdith() {
        return getScreenWidth(Utils.getApp());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
