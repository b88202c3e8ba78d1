/*
 * Mutable carrier of a payment outcome. It implements Serializable without a declared
 * serialVersionUID.
 */
package com.norverio.module.response;

import java.io.Serializable;

/**
 * Outcome of a payment for the result screen; payType 1 Alipay, 2 WeChat.
 */
public class PayResult implements Serializable {
    private String id;
    private double payCount;
    /**
     * A primitive boolean, so it defaults to false until setPayResult is called. Its getter is
     * getPayResult, not isPayResult.
     */
    private boolean payResult;
    /**
     * Codes differ from MyOrderDetail.payType (0 Alipay, 1 WeChat), so map the value when building
     * this from an order.
     */
    private int payType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPayCount() {
        return payCount;
    }

    public void setPayCount(double payCount) {
        this.payCount = payCount;
    }

    public boolean getPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
