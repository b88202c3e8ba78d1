/*
 * Holds a battery-control state response as a flat set of int flags and string identifiers, plus
 * nested lists of outage plans and charger serial numbers and a charger plan bean. Every field is
 * read and written through plain getters and setters with no checks, so values stay exactly as
 * they were set. Three boolean checks, isSupportAiMode, isAiMode and isAi2, each compare one int
 * field against one constant. They always reflect the last stored value, and since unset ints are
 * 0, all three return false on a fresh instance.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * 电池控制状态的响应
 *
 */
public class BatteryModeInfoBean {


    /**
     * menuId : StorageUserScene
     * aiSavingSwitch : 0
     * batteryStatus : 0
     * deviceSn
     * deviceStatus : 0
     * enableEditAiSaving : 0
     * enableEditWorkMode : 0
     * enablePowerOffGuard : 0
     * enableShowAiSaving : 0
     * plantUid
     * powerOffGuardSwitch : 0
     * userMode : 3
     * chargerSnList
     * enableCharger
     * chargerPlanData
     * showPvPrioritySell
     */

    private String menuId;
    /**
     * Int flags such as this one stay 0 when never set, which matches the 0 shown for most flags
     * in the sample above.
     */
    private int aiSavingSwitch;
    /**
     * useDeviceStrategy is not in the sample list above; it has its own getter and setter further
     * down.
     */
    private int useDeviceStrategy;
    private int batteryStatus;
    private String deviceSn;
    private int deviceStatus;
    private int enableEditAiSaving;
    private int enableEditWorkMode;
    private int enablePowerOffGuard;
    private int enableShowAiSaving;
    private String plantUid;
    private int powerOffGuardSwitch;
    private int userMode;
    private int enableEmsStrategy;
    /**
     * aiServiceVersion drives isAi2: only the value 2 gives true, so 0, 1 or 3 all give false.
     */
    private int aiServiceVersion;
    /**
     * Reference fields such as this list and chargerPlanData stay null until set, so callers must
     * null-check before iterating or reading into them.
     */
    private List<OutagePlan> outagePlanBeanList;
    private int jumpPage;
    private String userModeName;
    private String userModeIntroduce;
    private int enableCharger;
    private List<String> chargerSnList;
    /**
     * Nested bean holding the charger plan; null when not set.
     */
    private ChargerWorkPlanBean chargerPlanData;
    private int showPvPrioritySell;//是否显示给车优先售电：0不显示；1显示



    public int getShowPvPrioritySell() {
        return showPvPrioritySell;
    }

    public void setShowPvPrioritySell(int showPvPrioritySell) {
        this.showPvPrioritySell = showPvPrioritySell;
    }

    public int getEnableCharger() {
        return enableCharger;
    }

    public void setEnableCharger(int enableCharger) {
        this.enableCharger = enableCharger;
    }

    public List<String> getChargerSnList() {
        return chargerSnList;
    }

    public void setChargerSnList(List<String> chargerSnList) {
        this.chargerSnList = chargerSnList;
    }

    public ChargerWorkPlanBean getChargerPlanData() {
        return chargerPlanData;
    }

    public void setChargerPlanData(ChargerWorkPlanBean chargerPlanData) {
        this.chargerPlanData = chargerPlanData;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(int jumpPage) {
        this.jumpPage = jumpPage;
    }

    public String getUserModeName() {
        return userModeName;
    }

    public void setUserModeName(String userModeName) {
        this.userModeName = userModeName;
    }

    public String getUserModeIntroduce() {
        return userModeIntroduce;
    }

    public void setUserModeIntroduce(String userModeIntroduce) {
        this.userModeIntroduce = userModeIntroduce;
    }

    public List<OutagePlan> getOutagePlanBeanList() {
        return outagePlanBeanList;
    }

    public void setOutagePlanBeanList(List<OutagePlan> outagePlanBeanList) {
        this.outagePlanBeanList = outagePlanBeanList;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public int getAiSavingSwitch() {
        return aiSavingSwitch;
    }

    public void setAiSavingSwitch(int aiSavingSwitch) {
        this.aiSavingSwitch = aiSavingSwitch;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getEnableEditAiSaving() {
        return enableEditAiSaving;
    }

    public void setEnableEditAiSaving(int enableEditAiSaving) {
        this.enableEditAiSaving = enableEditAiSaving;
    }

    public int getEnableEditWorkMode() {
        return enableEditWorkMode;
    }

    public void setEnableEditWorkMode(int enableEditWorkMode) {
        this.enableEditWorkMode = enableEditWorkMode;
    }

    public int getEnablePowerOffGuard() {
        return enablePowerOffGuard;
    }

    public void setEnablePowerOffGuard(int enablePowerOffGuard) {
        this.enablePowerOffGuard = enablePowerOffGuard;
    }

    public int getEnableShowAiSaving() {
        return enableShowAiSaving;
    }

    public void setEnableShowAiSaving(int enableShowAiSaving) {
        this.enableShowAiSaving = enableShowAiSaving;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public int getPowerOffGuardSwitch() {
        return powerOffGuardSwitch;
    }

    public void setPowerOffGuardSwitch(int powerOffGuardSwitch) {
        this.powerOffGuardSwitch = powerOffGuardSwitch;
    }

    public int getUserMode() {
        return userMode;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public int getUseDeviceStrategy() {
        return useDeviceStrategy;
    }

    public void setUseDeviceStrategy(int useDeviceStrategy) {
        this.useDeviceStrategy = useDeviceStrategy;
    }
    public int getEnableEmsStrategy() {
        return enableEmsStrategy;
    }

    public void setEnableEmsStrategy(int enableEmsStrategy) {
        this.enableEmsStrategy = enableEmsStrategy;
    }

    /**
     * supportAiMode is declared apart from the main field block; getSupportAiMode returns the raw
     * int, while isSupportAiMode reduces it to a boolean.
     */
    private int supportAiMode;

    public int getSupportAiMode() {
        return supportAiMode;
    }

    public void setSupportAiMode(int supportAiMode) {
        this.supportAiMode = supportAiMode;
    }

    public int getAiServiceVersion() {
        return aiServiceVersion;
    }

    public void setAiServiceVersion(int aiServiceVersion) {
        this.aiServiceVersion = aiServiceVersion;
    }

    // 1 具备 AI模式
    public boolean isSupportAiMode() {
        // Any value other than exactly 1, including 0 and 2, gives false.
        return supportAiMode == 1;
    }
    // 15 AI 模式
    public boolean isAiMode() {
        // Only userMode 15 gives true; the sample value 3, and 0 on an unset bean, both give
        // false.
        return 15 == userMode;
    }
    public boolean isAi2() {
        // isAi2 does not look at supportAiMode or userMode, so a caller that needs several
        // conditions must check each one separately.
        return aiServiceVersion == 2;
    }
}
