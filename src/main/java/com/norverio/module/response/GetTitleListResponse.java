/*
 * Unlike the address list, data is the title list itself, with no nested wrapper. It is null when
 * absent.
 */
package com.norverio.module.response;

import com.norverio.common.net.response.InvoiceTitle;
import java.util.List;

/**
 * The user's invoice titles.
 */
public class GetTitleListResponse {
    private String errCode;
    private String errMsg;
    private List<InvoiceTitle> data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<InvoiceTitle> getData() {
        return data;
    }
}
