/*
 * Mutable holder for a new order's figures. It implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it.
 */
package com.norverio.module.response;

import java.io.Serializable;

/**
 * What the confirm screen shows of a new order.
 */
public class ConfirmInfoBean implements Serializable {
    private String id;
    private String product;
    /**
     * Amounts are doubles, so sums of prices can carry binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double payCount;
    private double orderSum;
    /**
     * Boxed, unlike the other amounts, so it can be null. Unboxing a null from getCouponsValue
     * throws NullPointerException.
     */
    private Double couponsValue;
    private double express;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public double getPayCount() {
        return payCount;
    }

    public void setPayCount(double payCount) {
        this.payCount = payCount;
    }

    public double getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(double orderSum) {
        this.orderSum = orderSum;
    }

    public Double getCouponsValue() {
        return couponsValue;
    }

    public void setCouponsValue(Double couponsValue) {
        this.couponsValue = couponsValue;
    }

    public double getExpress() {
        return express;
    }

    public void setExpress(double express) {
        this.express = express;
    }
}
