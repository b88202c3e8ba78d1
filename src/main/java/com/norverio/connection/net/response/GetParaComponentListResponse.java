/*
 * Holds the reply with a component's sub-parameters: an error pair plus a list of
 * MenuMetaListBean.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.net.bean.MenuMetaListBean;
import java.util.List;

/**
 * The sub-parameters of a chosen component.
 */
public class GetParaComponentListResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so check it before iterating.
     */
    private List<MenuMetaListBean> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<MenuMetaListBean> getData() {
        return data;
    }
}
