/*
 * Envelope of errCode, errMsg and a nested Data that holds one page of orders. getData() or
 * getList() can be null when the body omits them.
 */
package com.norverio.module.response;

import java.util.List;

/**
 * One page of the user's data card orders.
 */
public class GetOrderlistResponse {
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
        /**
         * An int, so it reads 0 when the body leaves it out.
         */
        private int pages;
        private List<MyOrderDetail> list;

        public int getPages() {
            return pages;
        }

        public List<MyOrderDetail> getList() {
            return list;
        }
    }
}
