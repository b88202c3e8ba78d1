/*
 * Pairs a charger serial string with an integer plan status; both are stored and returned
 * unchanged, and planStatus reads 0 until set.
 */
package com.norverio.common.net.response;

public class EvChargerAiPlanSettingBean {

    private String chargerSn;
    private int planStatus;

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }
}
