/*
 * Holds the reply listing one parameter's selectable options: an error pair plus a list of
 * DataList entries.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.net.bean.DataList;
import java.util.List;

/**
 * The options of one parameter.
 */
public class GetParaRemoteSettingCommonDataListResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so guard before iterating.
     */
    private List<DataList> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<DataList> getData() {
        return data;
    }
}
