/*
 * Read-only order record with getters only. Money appears both as doubles (goodsAmount, orderSum,
 * invoiceSum) and as strings (discount, logisticsSum), so arithmetic across them needs parsing.
 * The class implements Serializable with no declared serialVersionUID.
 */
package com.norverio.module.response;

import java.io.Serializable;

/**
 * A data card order. orderStatus 0 pending payment, 1 paid, 2 completed, 3 in process; payType 0 Alipay, 1 WeChat; invoiceMedium 0 electronic, 1 paper, 2 none.
 */
public class MyOrderDetail implements Serializable {
    private String id;
    private String orderNo;
    private String orderType;
    private String orderTime;
    private String productDetails;
    private int orderStatus;
    /**
     * Its codes differ from PayResult.payType: here 0 is Alipay and 1 is WeChat, while there 1 is
     * Alipay and 2 is WeChat. Map the value when copying it across.
     */
    private int payType;
    private double goodsAmount;
    /**
     * A string, unlike goodsAmount and orderSum. Parsing it throws on null or on non-numeric text.
     */
    private String discount;
    private double orderSum;
    /**
     * Also text, so it is parsed separately from the double amounts.
     */
    private String logisticsSum;
    /**
     * An int flag whose values are not defined in this class. Read invoiceMedium together with it.
     */
    private int isInvoice;
    private int invoiceMedium;
    private double invoiceSum;
    private String invoiceName;
    private String invoiceContent;
    /**
     * The contact and address fields of the order's invoice. Each one may be null when the body
     * omits it.
     */
    private String userName;
    private String userPhone;
    private String userEmail;
    private String detailedAddr;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public double getOrderSum() {
        return orderSum;
    }

    public String getLogisticsSum() {
        return logisticsSum;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public int getInvoiceMedium() {
        return invoiceMedium;
    }

    public double getInvoiceSum() {
        return invoiceSum;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }
}
