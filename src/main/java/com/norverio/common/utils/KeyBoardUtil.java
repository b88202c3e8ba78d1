package com.norverio.common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class KeyBoardUtil {

    /**
     * Hides the soft keyboard of the activity's window; a null activity (a detached fragment's)
     * is ignored.
     */
    public static void hiddenKeyBoard(Activity activity) {
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
