package com.norverio.common.utils;

/**
 * dp to px with the application's display metrics.
 */
public class DpUtil {

    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }
}
