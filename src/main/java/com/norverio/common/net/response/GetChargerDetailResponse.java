/*
 * Mutable holder for a charger's model text and numeric type, each with a plain getter and setter.
 */
package com.norverio.common.net.response;

public class GetChargerDetailResponse {
    private String chargerModel;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int chargerType;

    public String getChargerModel() {
        return chargerModel;
    }

    public void setChargerModel(String chargerModel) {
        this.chargerModel = chargerModel;
    }

    public int getChargerType() {
        return chargerType;
    }

    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }
}
