/*
 * Holds the reply listing the entries of one menu level: an error pair plus a list of NetListBean.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.common.bean.NetListBean;
import java.util.List;

/**
 * The entries of a menu level.
 */
public class GetNonLeafMenuResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so guard before iterating.
     */
    private List<NetListBean> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<NetListBean> getData() {
        return data;
    }
}
