/*
 * Envelope whose data is one MyOrderDetail, null when absent. It uses camelCase errCode, unlike
 * the snake_case OrderNoResponse.
 */
package com.norverio.module.response;

/**
 * One order.
 */
public class OrderDetailResponse {
    private String errCode;
    private String errMsg;
    private MyOrderDetail data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public MyOrderDetail getData() {
        return data;
    }
}
