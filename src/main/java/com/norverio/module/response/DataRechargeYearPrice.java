package com.norverio.module.response;

/**
 * One plan: the years bought for a card type and the price per card; check marks the chosen plan.
 */
public class DataRechargeYearPrice {
    private int year;
    private String price;
    private int cardType;
    private boolean check;

    public int getYear() {
        return year;
    }

    public String getPrice() {
        return price;
    }

    public int getCardType() {
        return cardType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
