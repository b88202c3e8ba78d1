package com.norverio.module.response;

/**
 * A coupon: its value, the order sum it needs (conditionValue) and its condition text.
 */
public class Coupons {
    private String id;
    private double value;
    private double conditionValue;
    private String condition;

    public String getId() {
        return id;
    }

    public double getValue() {
        return value;
    }

    public double getConditionValue() {
        return conditionValue;
    }

    public String getCondition() {
        return condition;
    }
}
