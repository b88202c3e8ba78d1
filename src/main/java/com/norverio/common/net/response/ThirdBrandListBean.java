/*
 * Wraps a list of third party brands from one server answer.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ThirdBrandListBean {
    private List<ThirdBrandBean> list;

    public List<ThirdBrandBean> getList() {
        return list;
    }
}
