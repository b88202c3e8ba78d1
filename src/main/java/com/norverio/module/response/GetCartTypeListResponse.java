package com.norverio.module.response;

import java.util.List;

/**
 * The data card types that the list can be filtered by.
 */
public class GetCartTypeListResponse {
    private String errCode;
    private String errMsg;
    private List<CardTypeEnumsBean> data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<CardTypeEnumsBean> getData() {
        return data;
    }
}
