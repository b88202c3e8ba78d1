package com.norverio.connection.widget.wheelpiker.common;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * Height of the screen in pixels.
     */
    public static int heightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
