package com.norverio.common.net.response;

import java.util.List;

/**
 * One page of the points mall products.
 */
public class PointProductListBean {
    private List<PointProductBean> list;
    private boolean hasNextPage;

    public List<PointProductBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
