package com.norverio.common.net.response;

/**
 * One order of the invoice order list. Its members are read by OrderInvoiceAdapter.
 */
public class OrderInvoiceBean {
}
