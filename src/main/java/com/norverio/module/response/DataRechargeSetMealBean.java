/*
 * Groups the picked cards of one type with that type's plans and a subtotal. Every field is set
 * from outside; the class computes nothing.
 */
package com.norverio.module.response;

import java.util.List;

/**
 * The selected cards of one type with their plans and the subtotal for the chosen years.
 */
public class DataRechargeSetMealBean {
    private int cardType;
    private String title;
    /**
     * The chosen plan is the entry whose check flag is true.
     */
    private List<DataRechargeYearPrice> priceAndYearList;
    /**
     * Both getters return the stored list itself, so a caller's edits change this bean.
     */
    private List<RechargeCardBean> cardList;
    /**
     * setSubtotal does not recompute anything, so the subtotal must be reset whenever the cards or
     * the chosen plan change.
     */
    private double subtotal;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataRechargeYearPrice> getPriceAndYearList() {
        return priceAndYearList;
    }

    public void setPriceAndYearList(List<DataRechargeYearPrice> priceAndYearList) {
        this.priceAndYearList = priceAndYearList;
    }

    public List<RechargeCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<RechargeCardBean> cardList) {
        this.cardList = cardList;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }
}
