package com.norverio.common.utils;

/**
 * dp/sp to px with the application's display metrics, done by utilcode's SizeUtils.
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }

    public static int sp2px(float spValue) {
        return com.blankj.utilcode.util.SizeUtils.sp2px(spValue);
    }
}
