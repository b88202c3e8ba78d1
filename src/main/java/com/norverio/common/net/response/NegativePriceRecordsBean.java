/*
 * One page of negative price records; hasNextPage tells the caller whether another page can be
 * requested.
 */
package com.norverio.common.net.response;

import java.util.List;

public class NegativePriceRecordsBean {
    private List<NegativePriceListBean> list;
    private boolean hasNextPage;

    public List<NegativePriceListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
