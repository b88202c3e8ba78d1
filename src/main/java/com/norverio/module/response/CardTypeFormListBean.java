package com.norverio.module.response;

/**
 * The cards of one type in an order (iotCards: iot numbers joined by commas).
 */
public class CardTypeFormListBean {
    private int cardType;
    private String iotCards;

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setIotCards(String iotCards) {
        this.iotCards = iotCards;
    }
}
