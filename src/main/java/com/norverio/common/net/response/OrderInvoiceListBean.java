package com.norverio.common.net.response;

/**
 * One page of the invoice order list.
 */
public class OrderInvoiceListBean {
}
