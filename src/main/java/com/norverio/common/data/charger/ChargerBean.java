/*
 * Plain data holder for one charger entry. Each private field is read and written only through its
 * own getter and setter, with no checks, conversion or derived values, so whatever a setter stores
 * comes back unchanged.
 */
package com.norverio.common.data.charger;

/**
 * There is no explicit constructor, so until a setter runs each int field is 0 and each String
 * field is null.
 */
public class ChargerBean {
    private String parentSn;
    private int chargerType;
    private String chargerDeviceSn;
    private String carAlias;
    private String picUrl;
    /**
     * Power and energy are kept as text, so any unit or number format travels inside the string
     * and nothing here parses or checks it.
     */
    private String chargePower;
    /**
     * The numeric status and chargeStatusName are separate fields that nothing keeps in step, so
     * setting one leaves the other as it was.
     */
    private int chargeStatus;
    private String chargeStatusName;
    private String chargeTip;
    private String chargeEnergy;
    /**
     * This is an int used as a flag, like evChargerAiSwitch and useTheThirdGenUI. Its unset value
     * is 0, and callers decide what other values mean.
     */
    private int isShowChargePower;
    //是否开通AI自动功率调节功能
    private int evChargerAiSwitch;
    //是否使用第三代本地模式
    private int useTheThirdGenUI;
    //工作模式
    private int workMode;
    //工作模式名称
    private String workModeName;

    public int getEvChargerAiSwitch() {
        return evChargerAiSwitch;
    }

    public void setEvChargerAiSwitch(int evChargerAiSwitch) {
        this.evChargerAiSwitch = evChargerAiSwitch;
    }

    public int getUseTheThirdGenUI() {
        return useTheThirdGenUI;
    }

    public void setUseTheThirdGenUI(int useTheThirdGenUI) {
        this.useTheThirdGenUI = useTheThirdGenUI;
    }

    public String getParentSn() {
        return parentSn;
    }

    public void setParentSn(String parentSn) {
        this.parentSn = parentSn;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public int getChargerType() {
        return chargerType;
    }

    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }

    /**
     * workMode is an int here, unlike the string codes in WorkMode, and workModeName is stored
     * beside it rather than derived from it.
     */
    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public String getWorkModeName() {
        return workModeName;
    }

    public void setWorkModeName(String workModeName) {
        this.workModeName = workModeName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCarAlias() {
        return carAlias;
    }

    public void setCarAlias(String carAlias) {
        this.carAlias = carAlias;
    }

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeStatusName() {
        return chargeStatusName;
    }

    public void setChargeStatusName(String chargeStatusName) {
        this.chargeStatusName = chargeStatusName;
    }

    public String getChargeTip() {
        return chargeTip;
    }

    public void setChargeTip(String chargeTip) {
        this.chargeTip = chargeTip;
    }

    public String getChargerDeviceSn() {
        return chargerDeviceSn;
    }

    public void setChargerDeviceSn(String chargerDeviceSn) {
        this.chargerDeviceSn = chargerDeviceSn;
    }

    public int getIsShowChargePower() {
        return isShowChargePower;
    }

    public void setIsShowChargePower(int isShowChargePower) {
        this.isShowChargePower = isShowChargePower;
    }
}
