// Stand-in for the payment service (Alipay): no payment is made here.
package com.norverio.pay.alipay;

/**
 * Result of an Alipay payment: onSuccess for result status 9000, onError with the status code otherwise.
 */
public interface OnRequestListener {
    void onSuccess(String msg);

    void onError(String err);
}
