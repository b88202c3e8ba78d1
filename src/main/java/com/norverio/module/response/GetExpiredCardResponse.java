/*
 * Envelope of errCode, errMsg and a nested Data that holds one page of cards. Either getData() or
 * getList() can be null when the body omits it.
 */
package com.norverio.module.response;

import java.util.List;

/**
 * One page of the user's data cards.
 */
public class GetExpiredCardResponse {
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
        private List<ExpiredCard> list;

        public List<ExpiredCard> getList() {
            return list;
        }
    }
}
