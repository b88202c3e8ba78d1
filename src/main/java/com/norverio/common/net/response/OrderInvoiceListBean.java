package com.norverio.common.net.response;

import java.util.List;

/**
 * One page of the invoice order list.
 */
public class OrderInvoiceListBean {
    private List<OrderInvoiceBean> list;
    private boolean hasNextPage;

    public List<OrderInvoiceBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
