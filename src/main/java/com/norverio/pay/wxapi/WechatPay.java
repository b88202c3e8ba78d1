// Stand-in for the payment service (WeChat Pay): no payment is made here.
package com.norverio.pay.wxapi;

/**
 * Holds the listener of the payment in progress and hands it the answer that the pay screen
 * receives as a WeChat BaseResp (errCode 0 paid, -2 cancelled, otherwise failed).
 */
public class WechatPay {
    private static final WechatPay INSTANCE = new WechatPay();
    private onRequestListener listener;

    public static WechatPay getInstance() {
        return INSTANCE;
    }

    void start(onRequestListener listener) {
        this.listener = listener;
    }

    /** A payment gets one answer; later answers without a new payment are dropped. */
    public void onResp(int errCode) {
        onRequestListener l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        if (errCode == 0) {
            l.onSuccess(String.valueOf(errCode));
        } else if (errCode == -2) {
            l.onCancel(String.valueOf(errCode));
        } else {
            l.onError(String.valueOf(errCode));
        }
    }
}
