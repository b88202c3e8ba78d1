// Stand-in for the payment service (Alipay): no payment is made here; every order answers unpaid.
package com.norverio.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Pays a signed order through Alipay. This stand-in takes no money: every payment ends with
 * result status 4000 (order not paid) unless a test sets another status with {@link #setResultForTest}.
 */
public class AliPayTools {
    public static final String SUCCESS = "9000";
    public static final String UNPAID = "4000";
    private static String resultStatus = UNPAID;

    /** For tests only: the result status that the next payments answer (null restores unpaid). */
    public static void setResultForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }

    /** The result arrives on the main thread, as the payment SDK delivers it. */
    public static void aliPay(Activity activity, String orderInfo, OnRequestListener listener) {
        String status = resultStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (SUCCESS.equals(status)) {
                listener.onSuccess(status);
            } else {
                listener.onError(status);
            }
        });
    }
}
