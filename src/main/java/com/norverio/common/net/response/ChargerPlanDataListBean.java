/*
 * Groups charger plan entries under a week name. Both fields have setters, so a caller can build
 * or relabel the group after it is created.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ChargerPlanDataListBean {
    private String weekName;
    private List<ChargerPlanDataBean> chargerPlanList;

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to that list show up in this
     * bean.
     */
    public List<ChargerPlanDataBean> getChargerPlanList() {
        return chargerPlanList;
    }

    public void setChargerPlanList(List<ChargerPlanDataBean> chargerPlanList) {
        this.chargerPlanList = chargerPlanList;
    }
}
