/*
 * One charger's run data: identity, charge status, energy and power readings, work mode, plan
 * info, a per-phase list and error text. It has only getters, and the nested plan bean and phase
 * list come back as the held references, not copies.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ChargePileRunDataBean {
    private String deviceSn;
    private String chargerSn;
    /**
     * The status code and its text arrive as separate fields, chargeStatus and chargeStatusName.
     */
    private int chargeStatus;
    private String chargeStatusName;
    private String updateDate;
    private String chargeEnergy;
    /**
     * chargeMinutes is a string but chargerTimeSecond is a long, so only the latter can be used in
     * arithmetic without parsing.
     */
    private String chargeMinutes;
    private long chargerTimeSecond;
    private String totalChargeEnergy;
    private String powerNow;
    private String maxChargePower;
    private int chargerWorkMode;
    private String chargerWorkModeName;
    /**
     * enableEditChargerWorkMode and enableShowPlan are int flags, not booleans, so callers test
     * them against a number.
     */
    private int enableEditChargerWorkMode;
    private int enableShowPlan;
    /**
     * chargerPlanCount is kept apart from chargerPlanData, which holds one plan bean rather than a
     * list.
     */
    private int chargerPlanCount;
    private ChargerPlanDataBean chargerPlanData;
    private List<ChargerPhaseListBean> chargerPhaseList;
    private String errorCode;
    private String errorMessage;
    private String tips;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getChargerSn() {
        return chargerSn;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public String getChargeStatusName() {
        return chargeStatusName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public String getChargeMinutes() {
        return chargeMinutes;
    }

    public long getChargerTimeSecond() {
        return chargerTimeSecond;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public String getMaxChargePower() {
        return maxChargePower;
    }

    public int getChargerWorkMode() {
        return chargerWorkMode;
    }

    public String getChargerWorkModeName() {
        return chargerWorkModeName;
    }

    public int getEnableEditChargerWorkMode() {
        return enableEditChargerWorkMode;
    }

    public int getEnableShowPlan() {
        return enableShowPlan;
    }

    public int getChargerPlanCount() {
        return chargerPlanCount;
    }

    public ChargerPlanDataBean getChargerPlanData() {
        return chargerPlanData;
    }

    public List<ChargerPhaseListBean> getChargerPhaseList() {
        return chargerPhaseList;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTips() {
        return tips;
    }
}
