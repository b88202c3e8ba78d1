package com.norverio.common.net.response;

import java.math.BigDecimal;

/**
 * One order of the invoice order list. Its members are read by OrderInvoiceAdapter.
 */
public class OrderInvoiceBean {
    private String orderNo;
    private String productName;
    private String payTime;
    private BigDecimal payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getPayTime() {
        return payTime;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }
}
