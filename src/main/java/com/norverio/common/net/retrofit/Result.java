package com.norverio.common.net.retrofit;

import com.google.gson.JsonElement;

/**
 * The envelope of every cloud API response: {"errCode":0,"errMsg":"...","data":...}. errCode 0 is
 * success; data carries the result the service method declares.
 */
public class Result {
    private int errCode;
    private String errMsg;
    private JsonElement data;

    public int getCode() {
        return errCode;
    }

    public String getMessage() {
        return errMsg;
    }

    public JsonElement getData() {
        return data;
    }
}
