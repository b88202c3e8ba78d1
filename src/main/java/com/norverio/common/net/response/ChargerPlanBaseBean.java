/*
 * Carries a charge status code with a list of ChargerPlanDataListBean entries. Both are read-only
 * here, so a list that was never filled reads as null.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ChargerPlanBaseBean {
    private int chargeStatus;
    private List<ChargerPlanDataListBean> chargerPlanDataList;

    public int getChargeStatus() {
        return chargeStatus;
    }

    public List<ChargerPlanDataListBean> getChargerPlanDataList() {
        return chargerPlanDataList;
    }
}
