/*
 * Holds one snapshot of a device's energy flow (power readings, status codes, direction codes,
 * display flags and a few picture and label strings) as plain fields, each with a getter and a
 * setter. No method does more than read or write its own field, so nothing is computed, checked or
 * kept in step between fields. A field that is never set keeps the Java default: 0 for int, 0L for
 * long, null for String. Power and percentage values stay Strings, so whatever text was set comes
 * back unchanged.
 */
package com.norverio.common.net.response;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every flag at 0
 * and every String at null until the setters run.
 */
public class GetDeviceFlowDataResponse {
    /**
     * Kept as text and never parsed here, so a value such as "1.5" or an empty string passes
     * through unchanged; it is not tied to isInstallCharger or hasCharger.
     */
    private String chargePower;//充电枪功率
    /**
     * Whether this value is displayed is a separate flag, showMicroPowerDesc; nothing here links
     * the two.
     */
    private String microPowerWatt;
    /**
     * An instance whose flag is never set reads 0 here, the not-shown value.
     */
    private int showMicroPowerDesc;//0--不显示；1--显示
    private int showLoadDesc;//0--不显示；1--显示
    private String smartLoadPowerwatt;//智能负载功率
    private int isInstallCharger;//0--未安装充电枪；1--已安装充电枪
    private int chargerDirection;//充电枪流向
    /**
     * The stated default of 0 comes only from the Java int default; there is no initializer.
     */
    private int showBatSoc;//0不显示 1显示 默认0
    /**
     * Stored as given; this class fixes no unit and never relates it to updateDate or
     * refreshInterval.
     */
    private long updateTimeSpan;
    /**
     * Returned exactly as set, and 0L if never set; no lower bound is applied.
     */
    private long refreshInterval;
    private String calculateTips;//计算说明
    /**
     * An int flag kept apart from pvDirection, solarPower and totalPvPower, which can hold values
     * whatever this flag is.
     */
    private int ifShowPv;//是否显示光伏
    private int deviceType;//设备类型
    private String systemPower;//系统功率
    /**
     * The accessors keep the same spelling, getBatCapcity and setBatCapcity.
     */
    private String batCapcity;//电池容量
    private String totalPvPower;//太阳能总功率
    private String solarPower;//太阳能功率
    private String sysGridPowerwatt;//电网功率
    private String totalLoadPowerwatt;//负载功率
    /**
     * A String, so no 0–100 range is enforced; showBatSoc is a separate field.
     */
    private String batEnergyPercent;//电池电量百分比
    private String batPower;//电池功率
    private String genPowerwatt;//发电机功率
    private String deviceSn;//设备sn
    private int emsStatus;//EMS状态
    private String plantUid;
    private int runningState;//运行状态
    private int gridStatus;//电网状态
    private int gridDirection;//电网流向
    private int genStatus;//发电机状态
    private int genDirection;//发电机流向
    private int batteryStatus;//电池状态
    private int batteryDirection;//电池流向
    /**
     * A single overall load direction, stored apart from the per-path direction fields below.
     */
    private int outputDirection;//负载流向
    private int pvDirection;//光伏流向
    /**
     * An int marker with no link to the battery readings; battery fields can be set while this
     * stays 0.
     */
    private int hasBattery;
    private int hasMeter;
    /**
     * Public as well as having accessors, so code can change it directly without calling
     * setBatteryPic.
     */
    public String batteryPic;

    private String batteryBrand;//电池品牌
    /**
     * Public like batteryPic, so a direct assignment and setDevicePic reach the same field.
     */
    public String devicePic;
    /**
     * userMode, userModeName and showUserMode are set one by one; changing the mode does not
     * update its name.
     */
    private int userMode;
    private String userModeName;
    private int showUserMode;
    /**
     * Kept apart from isInstallCharger; the two can disagree because no code ties them together.
     */
    private int hasCharger;

    /**
     * The door status and batteryCabinetDoorTip are set separately; a status change leaves the tip
     * text as it was.
     */
    private int batteryCabinetDoorStatus;//电池柜门状态
    private String batteryCabinetDoorTip;

    /**
     * A text timestamp that is not derived from or checked against updateTimeSpan.
     */
    private String updateDate;//更新时间

    //家庭流向
    private int pvToBatteryDirection;
    /**
     * The per-path directions sit beside the per-source ones such as pvDirection and
     * gridDirection; neither set is computed from the other.
     */
    private int pvToLoadDirection;
    private int pvToGridDirection;
    private int batteryToLoadDirection;
    private int batteryToGridDirection;
    private int gridToLoadDirection;
    private int gridToBatteryDirection;

    public String getMicroPowerWatt() {
        return microPowerWatt;
    }

    public void setMicroPowerWatt(String microPowerWatt) {
        this.microPowerWatt = microPowerWatt;
    }

    public int getShowMicroPowerDesc() {
        return showMicroPowerDesc;
    }

    public void setShowMicroPowerDesc(int showMicroPowerDesc) {
        this.showMicroPowerDesc = showMicroPowerDesc;
    }

    public String getSmartLoadPowerwatt() {
        return smartLoadPowerwatt;
    }

    public void setSmartLoadPowerwatt(String smartLoadPowerwatt) {
        this.smartLoadPowerwatt = smartLoadPowerwatt;
    }

    public int getShowLoadDesc() {
        return showLoadDesc;
    }

    public void setShowLoadDesc(int showLoadDesc) {
        this.showLoadDesc = showLoadDesc;
    }

    public int getShowBatSoc() {
        return showBatSoc;
    }

    /**
     * Stores any int unchecked, so a value of 2 stays 2 and is not clamped to 0 or 1.
     */
    public void setShowBatSoc(int showBatSoc) {
        this.showBatSoc = showBatSoc;
    }

    public String getCalculateTips() {
        return calculateTips;
    }

    public void setCalculateTips(String calculateTips) {
        this.calculateTips = calculateTips;
    }

    /**
     * Reads showLoad, which is declared below its accessors and is a different field from
     * showLoadDesc.
     */
    public int getShowLoad() {
        return showLoad;
    }

    public void setShowLoad(int showLoad) {
        this.showLoad = showLoad;
    }

    /**
     * Declared after its accessors; Java allows this, and it behaves like any other field,
     * defaulting to 0.
     */
    private int showLoad;
    public int getBatteryCabinetDoorStatus() {
        return batteryCabinetDoorStatus;
    }

    public void setBatteryCabinetDoorStatus(int batteryCabinetDoorStatus) {
        this.batteryCabinetDoorStatus = batteryCabinetDoorStatus;
    }

    public String getBatteryCabinetDoorTip() {
        return batteryCabinetDoorTip;
    }

    public void setBatteryCabinetDoorTip(String batteryCabinetDoorTip) {
        this.batteryCabinetDoorTip = batteryCabinetDoorTip;
    }

    public int getIfShowPv() {
        return ifShowPv;
    }

    public void setIfShowPv(int ifShowPv) {
        this.ifShowPv = ifShowPv;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getPvToBatteryDirection() {
        return pvToBatteryDirection;
    }

    public void setPvToBatteryDirection(int pvToBatteryDirection) {
        this.pvToBatteryDirection = pvToBatteryDirection;
    }

    public int getPvToLoadDirection() {
        return pvToLoadDirection;
    }

    public void setPvToLoadDirection(int pvToLoadDirection) {
        this.pvToLoadDirection = pvToLoadDirection;
    }

    public int getPvToGridDirection() {
        return pvToGridDirection;
    }

    public void setPvToGridDirection(int pvToGridDirection) {
        this.pvToGridDirection = pvToGridDirection;
    }

    public int getBatteryToLoadDirection() {
        return batteryToLoadDirection;
    }

    public void setBatteryToLoadDirection(int batteryToLoadDirection) {
        this.batteryToLoadDirection = batteryToLoadDirection;
    }

    public int getBatteryToGridDirection() {
        return batteryToGridDirection;
    }

    public void setBatteryToGridDirection(int batteryToGridDirection) {
        this.batteryToGridDirection = batteryToGridDirection;
    }

    public int getGridToLoadDirection() {
        return gridToLoadDirection;
    }

    public void setGridToLoadDirection(int gridToLoadDirection) {
        this.gridToLoadDirection = gridToLoadDirection;
    }

    public int getGridToBatteryDirection() {
        return gridToBatteryDirection;
    }

    public void setGridToBatteryDirection(int gridToBatteryDirection) {
        this.gridToBatteryDirection = gridToBatteryDirection;
    }

    public int getGenStatus() {
        return genStatus;
    }

    public void setGenStatus(int genStatus) {
        this.genStatus = genStatus;
    }

    public String getGenPowerwatt() {
        return genPowerwatt;
    }

    public void setGenPowerwatt(String genPowerwatt) {
        this.genPowerwatt = genPowerwatt;
    }

    public int getGenDirection() {
        return genDirection;
    }

    public void setGenDirection(int genDirection) {
        this.genDirection = genDirection;
    }

    public int getHasCharger() {
        return hasCharger;
    }

    public void setHasCharger(int hasCharger) {
        this.hasCharger = hasCharger;
    }

    public String getBatCapcity() {
        return batCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        this.batCapcity = batCapcity;
    }

    public String getBatEnergyPercent() {
        return batEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        this.batEnergyPercent = batEnergyPercent;
    }

    public String getBatPower() {
        return batPower;
    }

    public void setBatPower(String batPower) {
        this.batPower = batPower;
    }

    public int getBatteryDirection() {
        return batteryDirection;
    }

    public void setBatteryDirection(int batteryDirection) {
        this.batteryDirection = batteryDirection;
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

    public int getGridDirection() {
        return gridDirection;
    }

    public void setGridDirection(int gridDirection) {
        this.gridDirection = gridDirection;
    }

    public int getGridStatus() {
        return gridStatus;
    }

    public void setGridStatus(int gridStatus) {
        this.gridStatus = gridStatus;
    }

    public int getOutputDirection() {
        return outputDirection;
    }

    public void setOutputDirection(int outputDirection) {
        this.outputDirection = outputDirection;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public int getPvDirection() {
        return pvDirection;
    }

    public void setPvDirection(int pvDirection) {
        this.pvDirection = pvDirection;
    }

    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public int getEmsStatus() {
        return emsStatus;
    }

    public void setEmsStatus(int emsStatus) {
        this.emsStatus = emsStatus;
    }

    public String getSolarPower() {
        return solarPower;
    }

    public void setSolarPower(String solarPower) {
        this.solarPower = solarPower;
    }

    public String getSystemPower() {
        return systemPower;
    }

    public void setSystemPower(String systemPower) {
        this.systemPower = systemPower;
    }

    public String getSysGridPowerwatt() {
        return sysGridPowerwatt;
    }

    public void setSysGridPowerwatt(String sysGridPowerwatt) {
        this.sysGridPowerwatt = sysGridPowerwatt;
    }

    public String getTotalLoadPowerwatt() {
        return totalLoadPowerwatt;
    }

    public void setTotalLoadPowerwatt(String totalLoadPowerwatt) {
        this.totalLoadPowerwatt = totalLoadPowerwatt;
    }

    public String getTotalPvPower() {
        return totalPvPower;
    }

    public void setTotalPvPower(String totalPvPower) {
        this.totalPvPower = totalPvPower;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    /**
     * Returns the current public field, which may have been assigned directly instead of through
     * setBatteryPic.
     */
    public String getBatteryPic() {
        return batteryPic;
    }

    public void setBatteryPic(String batteryPic) {
        this.batteryPic = batteryPic;
    }

    public int getHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(int hasBattery) {
        this.hasBattery = hasBattery;
    }

    public int getHasMeter() {
        return hasMeter;
    }

    public void setHasMeter(int hasMeter) {
        this.hasMeter = hasMeter;
    }

    public int getUserMode() {
        return userMode;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public String getUserModeName() {
        return userModeName;
    }

    public void setUserModeName(String userModeName) {
        this.userModeName = userModeName;
    }

    public int getShowUserMode() {
        return showUserMode;
    }

    public void setShowUserMode(int showUserMode) {
        this.showUserMode = showUserMode;
    }

    /**
     * Returns 0 when never set, which the field comment reads as no charger installed.
     */
    public int getIsInstallCharger() {
        return isInstallCharger;
    }

    public void setIsInstallCharger(int isInstallCharger) {
        this.isInstallCharger = isInstallCharger;
    }

    /**
     * Returns null when never set, not "0".
     */
    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    /**
     * Holds the raw direction code; no set of allowed values is checked here.
     */
    public int getChargerDirection() {
        return chargerDirection;
    }

    public void setChargerDirection(int chargerDirection) {
        this.chargerDirection = chargerDirection;
    }

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    /**
     * Returns 0L if the value was never supplied.
     */
    public long getUpdateTimeSpan() {
        return updateTimeSpan;
    }

    public void setUpdateTimeSpan(long updateTimeSpan) {
        this.updateTimeSpan = updateTimeSpan;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Accepts any long, including 0 or negative values, unchanged.
     */
    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }
}
