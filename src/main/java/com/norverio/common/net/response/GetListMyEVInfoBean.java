/*
 * Wraps a list of MyEVCarInfoBean entries, returned as stored or null.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetListMyEVInfoBean {
    private List<MyEVCarInfoBean> list;

    public List<MyEVCarInfoBean> getList() {
        return list;
    }
}
