package com.norverio.common.net.response;

/**
 * The user's points: balance, the rules page and a status note.
 */
public class PointInfoBean {
    private int balance;
    private boolean enableEquity;
    private String pointRules;
    private String statusStr;

    public int getBalance() {
        return balance;
    }

    public boolean isEnableEquity() {
        return enableEquity;
    }

    public String getPointRules() {
        return pointRules;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
