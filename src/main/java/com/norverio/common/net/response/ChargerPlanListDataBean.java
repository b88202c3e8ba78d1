/*
 * Wraps a charge status code with its list of plan entries; the list stays null until set, and the
 * getter hands out the stored list itself.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ChargerPlanListDataBean {
    private int chargeStatus;
    private List<ChargerPlanDataBean> chargerPlanList;

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public List<ChargerPlanDataBean> getChargerPlanList() {
        return chargerPlanList;
    }

    public void setChargerPlanList(List<ChargerPlanDataBean> chargerPlanList) {
        this.chargerPlanList = chargerPlanList;
    }

}
