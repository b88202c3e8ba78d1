/*
 * Read-only view of one card. The class has only getters, and nothing in it sets the fields. All
 * dates and the day count are strings, and no format is enforced here.
 */
package com.norverio.module.response;

/**
 * A data card as the list answers it; remainDay is the days left (negative when expired).
 */
public class ExpiredCard {
    private String iotNum;
    private String plantName;
    private String deviceSn;
    private String moduleSn;
    private int cardType;
    private String cardChangeInfo;
    private String activationDate;
    private String openDate;
    private String cooperationExpireDate;
    /**
     * Stored as text, so a numeric check needs Integer.parseInt, which throws on null or
     * non-numeric values.
     */
    private String remainDay;

    public String getIotNum() {
        return iotNum;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardChangeInfo() {
        return cardChangeInfo;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getCooperationExpireDate() {
        return cooperationExpireDate;
    }

    public String getRemainDay() {
        return remainDay;
    }
}
