package com.norverio.module.response;

/**
 * The signed order string for the Alipay SDK.
 */
public class AlipaySignResponse {
    private String errCode;
    private String errMsg;
    private String data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getData() {
        return data;
    }
}
