/*
 * Envelope of errCode, errMsg and a nested Data that holds the address list. Unset fields stay
 * null, so check both getData() and getList() before iterating.
 */
package com.norverio.module.response;

import java.util.List;

/**
 * The user's invoice addresses.
 */
public class GetAddrListResponse {
    private String errCode;
    private String errMsg;
    private Data data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<InvoiceAddr> list;

        public List<InvoiceAddr> getList() {
            return list;
        }
    }
}
