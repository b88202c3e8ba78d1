/*
 * Envelope whose data is a single PriceInfo object, not a list. It is null when the body omits it.
 */
package com.norverio.module.response;

/**
 * The data plans with their prices.
 */
public class GetPriceAndYearResponse {
    private String errCode;
    private String errMsg;
    private PriceInfo data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public PriceInfo getData() {
        return data;
    }
}
