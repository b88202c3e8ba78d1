package com.norverio.scancode.utils;

import android.app.Activity;

import com.norverio.scan.base.ScanUtils;
import com.norverio.scan.base.act.ActResultCallback;

/**
 * Starts the code scan for the app's screens; the result reaches the callback as ScanUtils
 * describes.
 */
public class ScanManager {

    public static void startScan(Activity activity, ActResultCallback callback) {
        ScanUtils.startScan(activity, callback);
    }
}
