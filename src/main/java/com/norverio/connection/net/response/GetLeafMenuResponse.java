/*
 * Holds the reply for one leaf menu: an error pair plus a list of NetDeviceDataBean parameter
 * entries.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.net.bean.NetDeviceDataBean;
import java.util.List;

/**
 * The parameters of a leaf menu.
 */
public class GetLeafMenuResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so check it before iterating or indexing.
     */
    private List<NetDeviceDataBean> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<NetDeviceDataBean> getData() {
        return data;
    }
}
