/*
 * Plain value holder for opening a charger home page: a charger serial number, a charger type and
 * an int flag for the third-generation UI, each with a getter and setter.
 */
package com.norverio.common.data.plant;

public class ToChargerHomePageVO {
    private String chargerSn;

    private int chargerType;

    private int useTheThirdGenUI;

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public int getChargerType() {
        return chargerType;
    }

    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }

    public int getUseTheThirdGenUI() {
        return useTheThirdGenUI;
    }

    public void setUseTheThirdGenUI(int useTheThirdGenUI) {
        this.useTheThirdGenUI = useTheThirdGenUI;
    }
}
