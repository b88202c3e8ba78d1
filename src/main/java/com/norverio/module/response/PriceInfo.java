package com.norverio.module.response;

import java.util.List;

/**
 * Price per year of each card type, and the invoice content of a recharge.
 */
public class PriceInfo {
    private List<DataRechargeYearPrice> priceAndyear;
    private String invoiceContent;

    public List<DataRechargeYearPrice> getPriceAndyear() {
        return priceAndyear;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }
}
