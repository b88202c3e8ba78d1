/*
 * Wraps a list of VersionListBean entries, returned by reference or null.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetVersionListBaseBean {
    private List<VersionListBean> list;

    public List<VersionListBean> getList() {
        return list;
    }
}
