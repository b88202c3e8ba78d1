package com.norverio.scan.base;

import android.app.Activity;
import android.content.Intent;

import com.norverio.scan.ScanActivity;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

/**
 * Starts a QR/bar-code scan for a result. The callback gets result code 0 with the codes in the
 * string list extra INTENT_KEY_RESULT_SUCCESS, or 1 with a message in INTENT_KEY_RESULT_ERROR;
 * leaving the scan gives no data.
 */
public class ScanUtils {

    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = 1;

    public static void startScan(Activity activity, ActResultCallback callback) {
        new ActResultRequest(activity).startForResult(new Intent(activity, ScanActivity.class), callback);
    }
}
