/*
 * Holds the battery details for one device as a plain mutable bean: a flat set of private fields,
 * each with a matching getter and setter, plus a list of BmsInfoListBean entries. No method
 * computes, validates or converts anything; each getter returns the field as stored and each
 * setter overwrites it. Readings such as current, voltage, temperature and percentages are kept as
 * strings, while flags, counts and codes are ints, so callers parse or compare them themselves.
 * There is only the implicit no-argument constructor, so every int starts at 0, the boolean at
 * false and every reference at null until something sets it.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetBatteryInfoResponse {

    /**
     * The status and its display name are two separate strings that nothing here ties together, so
     * code that changes one has to set the other as well.
     */
    private String batHeatFilmStatus;
    private String batHeatFilmStatusName;
    /**
     * Like the other enableShow and isShow ints, this is stored with no range check and reads 0 if
     * it was never set.
     */
    private int enableShowDcdc;
    private String dcdcSoftwareVersion;
    private String dcdcHardwareVersion;
    /**
     * Dates and times here, along with updateDate and the warranty start and end times, are kept
     * as raw strings in whatever form the setter received; nothing parses or compares them.
     */
    private String replacedDate;
    private int enableShowSingleVoltageBtn;
    /**
     * These counts are ints that default to 0, so a count that was never set and a real count of
     * zero look the same to callers.
     */
    private int batGroupNum;
    private int batClusterNum;
    private int enableShowBatDischargeEnergy;
    private int batCode;
    private String replacedSn;
    /**
     * Measurements stay text, so a voltage of "51.2" is held exactly as given. Arithmetic needs a
     * parse such as Double.parseDouble, and the caller must handle null or non-numeric text,
     * because this class never checks either.
     */
    private String batCurrent;
    private String batCyclenum;
    private String batEnergyPercent;
    private String batHealthPercent;
    private int batInstallType;
    private String batModel;
    private String batSn;
    private String batSoh;
    private String batTemperature;
    private int batType;
    private String batVoltage;
    private String bmsSoftwareVersion;
    private String bmsHardwareVersion;
    private String deviceSn;
    /**
     * These flags are ints, not booleans, and their accessors keep the "getIs" prefix, so they are
     * read as getIsHistory() rather than isHistory(). Any value other than the expected codes is
     * stored unchanged.
     */
    private int isHistory;
    private int isSlaveUnderWarranty;
    private String plantName;
    private String plantUid;
    private int runningState;
    private String standardDischargeEnergy;
    private String totalDischargeEnergy;
    private String updateDate;
    private String warrantyEndTime;
    private String warrantyStartTime;
    private int enableEdit;
    private String unitOfTemperature;
    /**
     * This is the only boolean field, so it alone follows the boolean bean convention with an
     * isDeviceIsMaster() accessor.
     */
    private boolean deviceIsMaster;
    private int isHighVolt;
    /**
     * Unlike the other fields this one is public, so it can be read or assigned directly as well
     * as through getIsParallel and setIsParallel. Both paths act on the same field.
     */
    public int isParallel;
    private String batterySoftwareVersion;
    private String batteryHardwareVersion;
    /**
     * The four max and min values below are independent strings, so comparing or ordering them
     * needs a parse first.
     */
    private int isShowBatMaxMinTemp;
    private String maxBatTemp;
    private String minBatTemp;
    private String minBatVoltage;
    private String maxBatVoltage;

    /**
     * This stays null until setBmsInfoList is called, so callers should test it before iterating.
     */
    private List<BmsInfoListBean> bmsInfoList;

    /**
     * Returns the stored reference rather than a copy, so adding to or removing from the returned
     * list changes this object's list.
     */
    public List<BmsInfoListBean> getBmsInfoList() {
        return bmsInfoList;
    }

    /**
     * Keeps the caller's list reference as it is. Later changes the caller makes to that list show
     * through getBmsInfoList, and passing null clears the list.
     */
    public void setBmsInfoList(List<BmsInfoListBean> bmsInfoList) {
        this.bmsInfoList = bmsInfoList;
    }

    public String getBatHeatFilmStatus() {
        return batHeatFilmStatus;
    }

    public void setBatHeatFilmStatus(String batHeatFilmStatus) {
        this.batHeatFilmStatus = batHeatFilmStatus;
    }

    public String getBatHeatFilmStatusName() {
        return batHeatFilmStatusName;
    }

    public void setBatHeatFilmStatusName(String batHeatFilmStatusName) {
        this.batHeatFilmStatusName = batHeatFilmStatusName;
    }

    public int getEnableShowDcdc() {
        return enableShowDcdc;
    }

    public void setEnableShowDcdc(int enableShowDcdc) {
        this.enableShowDcdc = enableShowDcdc;
    }

    public String getDcdcSoftwareVersion() {
        return dcdcSoftwareVersion;
    }

    public void setDcdcSoftwareVersion(String dcdcSoftwareVersion) {
        this.dcdcSoftwareVersion = dcdcSoftwareVersion;
    }

    public String getDcdcHardwareVersion() {
        return dcdcHardwareVersion;
    }

    public void setDcdcHardwareVersion(String dcdcHardwareVersion) {
        this.dcdcHardwareVersion = dcdcHardwareVersion;
    }

    public String getReplacedDate() {
        return replacedDate;
    }

    public void setReplacedDate(String replacedDate) {
        this.replacedDate = replacedDate;
    }

    public int getEnableShowSingleVoltageBtn() {
        return enableShowSingleVoltageBtn;
    }

    public void setEnableShowSingleVoltageBtn(int enableShowSingleVoltageBtn) {
        this.enableShowSingleVoltageBtn = enableShowSingleVoltageBtn;
    }

    public int getBatGroupNum() {
        return batGroupNum;
    }

    public void setBatGroupNum(int batGroupNum) {
        this.batGroupNum = batGroupNum;
    }

    public int getBatClusterNum() {
        return batClusterNum;
    }

    public void setBatClusterNum(int batClusterNum) {
        this.batClusterNum = batClusterNum;
    }

    public int getEnableShowBatDischargeEnergy() {
        return enableShowBatDischargeEnergy;
    }

    public void setEnableShowBatDischargeEnergy(int enableShowBatDischargeEnergy) {
        this.enableShowBatDischargeEnergy = enableShowBatDischargeEnergy;
    }

    public int getBatCode() {
        return batCode;
    }

    public void setBatCode(int batCode) {
        this.batCode = batCode;
    }

    public String getReplacedSn() {
        return replacedSn;
    }

    public void setReplacedSn(String replacedSn) {
        this.replacedSn = replacedSn;
    }

    public String getBatCurrent() {
        return batCurrent;
    }

    public void setBatCurrent(String batCurrent) {
        this.batCurrent = batCurrent;
    }

    /**
     * The cycle count is held as a string, so it is not numerically comparable until it has been
     * parsed.
     */
    public String getBatCyclenum() {
        return batCyclenum;
    }

    public void setBatCyclenum(String batCyclenum) {
        this.batCyclenum = batCyclenum;
    }

    public String getBatEnergyPercent() {
        return batEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        this.batEnergyPercent = batEnergyPercent;
    }

    public String getBatHealthPercent() {
        return batHealthPercent;
    }

    public void setBatHealthPercent(String batHealthPercent) {
        this.batHealthPercent = batHealthPercent;
    }

    public int getBatInstallType() {
        return batInstallType;
    }

    public void setBatInstallType(int batInstallType) {
        this.batInstallType = batInstallType;
    }

    public String getBatModel() {
        return batModel;
    }

    public void setBatModel(String batModel) {
        this.batModel = batModel;
    }

    public String getBatSn() {
        return batSn;
    }

    public void setBatSn(String batSn) {
        this.batSn = batSn;
    }

    public String getBatSoh() {
        return batSoh;
    }

    public void setBatSoh(String batSoh) {
        this.batSoh = batSoh;
    }

    public String getBatTemperature() {
        return batTemperature;
    }

    public void setBatTemperature(String batTemperature) {
        this.batTemperature = batTemperature;
    }

    public int getBatType() {
        return batType;
    }

    public void setBatType(int batType) {
        this.batType = batType;
    }

    public String getBatVoltage() {
        return batVoltage;
    }

    public void setBatVoltage(String batVoltage) {
        this.batVoltage = batVoltage;
    }

    public String getBmsSoftwareVersion() {
        return bmsSoftwareVersion;
    }

    public void setBmsSoftwareVersion(String bmsSoftwareVersion) {
        this.bmsSoftwareVersion = bmsSoftwareVersion;
    }

    public String getBmsHardwareVersion() {
        return bmsHardwareVersion;
    }

    public void setBmsHardwareVersion(String bmsHardwareVersion) {
        this.bmsHardwareVersion = bmsHardwareVersion;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public int getIsSlaveUnderWarranty() {
        return isSlaveUnderWarranty;
    }

    public void setIsSlaveUnderWarranty(int isSlaveUnderWarranty) {
        this.isSlaveUnderWarranty = isSlaveUnderWarranty;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public String getStandardDischargeEnergy() {
        return standardDischargeEnergy;
    }

    public void setStandardDischargeEnergy(String standardDischargeEnergy) {
        this.standardDischargeEnergy = standardDischargeEnergy;
    }

    public String getTotalDischargeEnergy() {
        return totalDischargeEnergy;
    }

    public void setTotalDischargeEnergy(String totalDischargeEnergy) {
        this.totalDischargeEnergy = totalDischargeEnergy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getWarrantyEndTime() {
        return warrantyEndTime;
    }

    public void setWarrantyEndTime(String warrantyEndTime) {
        this.warrantyEndTime = warrantyEndTime;
    }

    public String getWarrantyStartTime() {
        return warrantyStartTime;
    }

    public void setWarrantyStartTime(String warrantyStartTime) {
        this.warrantyStartTime = warrantyStartTime;
    }

    public int getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(int enableEdit) {
        this.enableEdit = enableEdit;
    }

    /**
     * The temperature strings carry no unit of their own in this class, and this field is the only
     * unit value it holds, so read the two together.
     */
    public String getUnitOfTemperature() {
        return unitOfTemperature;
    }

    public void setUnitOfTemperature(String unitOfTemperature) {
        this.unitOfTemperature = unitOfTemperature;
    }

    /**
     * The accessor takes the boolean "is" prefix in front of the field name, which gives the
     * doubled "isDeviceIsMaster".
     */
    public boolean isDeviceIsMaster() {
        return deviceIsMaster;
    }

    public void setDeviceIsMaster(boolean deviceIsMaster) {
        this.deviceIsMaster = deviceIsMaster;
    }

    public int getIsHighVolt() {
        return isHighVolt;
    }

    public void setIsHighVolt(int isHighVolt) {
        this.isHighVolt = isHighVolt;
    }

    public int getIsParallel() {
        return isParallel;
    }

    public void setIsParallel(int isParallel) {
        this.isParallel = isParallel;
    }

    public String getBatterySoftwareVersion() {
        return batterySoftwareVersion;
    }

    public void setBatterySoftwareVersion(String batterySoftwareVersion) {
        this.batterySoftwareVersion = batterySoftwareVersion;
    }

    public String getBatteryHardwareVersion() {
        return batteryHardwareVersion;
    }

    public void setBatteryHardwareVersion(String batteryHardwareVersion) {
        this.batteryHardwareVersion = batteryHardwareVersion;
    }

    public int getIsShowBatMaxMinTemp() {
        return isShowBatMaxMinTemp;
    }

    public void setIsShowBatMaxMinTemp(int isShowBatMaxMinTemp) {
        this.isShowBatMaxMinTemp = isShowBatMaxMinTemp;
    }

    public String getMaxBatTemp() {
        return maxBatTemp;
    }

    public void setMaxBatTemp(String maxBatTemp) {
        this.maxBatTemp = maxBatTemp;
    }

    public String getMinBatTemp() {
        return minBatTemp;
    }

    public void setMinBatTemp(String minBatTemp) {
        this.minBatTemp = minBatTemp;
    }

    public String getMinBatVoltage() {
        return minBatVoltage;
    }

    public void setMinBatVoltage(String minBatVoltage) {
        this.minBatVoltage = minBatVoltage;
    }

    public String getMaxBatVoltage() {
        return maxBatVoltage;
    }

    public void setMaxBatVoltage(String maxBatVoltage) {
        this.maxBatVoltage = maxBatVoltage;
    }

}
