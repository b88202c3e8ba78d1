package com.norverio.module.response;

/**
 * A data card type: its code and its name.
 */
public class CardTypeEnumsBean {
    private int cardType;
    private String info;

    public int getCardType() {
        return cardType;
    }

    public String getInfo() {
        return info;
    }
}
