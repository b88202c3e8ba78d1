// Stand-in for the payment service (WeChat Pay): no payment is made here.
package com.norverio.pay.wxapi;

/**
 * Result of a WeChat payment: success (errCode 0), cancel (-2) or error (any other code).
 */
public interface onRequestListener {
    void onSuccess(String msg);

    void onError(String err);

    void onCancel(String err);
}
