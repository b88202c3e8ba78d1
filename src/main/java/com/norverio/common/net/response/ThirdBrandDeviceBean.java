/*
 * Models one third-party brand device as listed for a user. It holds identity and model, plant and
 * project ids, status strings, several temperature readings, and cool, heat and hot water targets,
 * each with a start and end range. It also holds mode and power, selection, manager, bound, fault
 * and message flags, and three permission flags. Every numeric-looking value is a String, so a
 * range check such as target between start and end needs parsing first. Field declarations are
 * spread between the accessors, and since Java allows members to be used before their declaration,
 * this order has no effect. Booleans read false until set.
 */
package com.norverio.common.net.response;

public class ThirdBrandDeviceBean {

    /**
     * Kept as received text like the other temperatures, with no unit or format enforced here.
     */
    private String bufferTankTemp;
    private String coolTargetTemp;

    public String getCoolTargetTemp() {
        return coolTargetTemp;
    }

    public void setCoolTargetTemp(String coolTargetTemp) {
        this.coolTargetTemp = coolTargetTemp;
    }

    /**
     * Range start and end are separate strings, with no check that start is below end or that
     * coolTargetTemp lies between them.
     */
    public String getCoolTargetTempRangeStart() {
        return coolTargetTempRangeStart;
    }

    public void setCoolTargetTempRangeStart(String coolTargetTempRangeStart) {
        this.coolTargetTempRangeStart = coolTargetTempRangeStart;
    }

    public String getCoolTargetTempRangeEnd() {
        return coolTargetTempRangeEnd;
    }

    public void setCoolTargetTempRangeEnd(String coolTargetTempRangeEnd) {
        this.coolTargetTempRangeEnd = coolTargetTempRangeEnd;
    }

    /**
     * The heat target and its range follow the same three-string pattern as the cool and hot water
     * groups.
     */
    public String getHeatTargetTemp() {
        return heatTargetTemp;
    }

    public void setHeatTargetTemp(String heatTargetTemp) {
        this.heatTargetTemp = heatTargetTemp;
    }

    public String getHeatTargetTempRangeStart() {
        return heatTargetTempRangeStart;
    }

    public void setHeatTargetTempRangeStart(String heatTargetTempRangeStart) {
        this.heatTargetTempRangeStart = heatTargetTempRangeStart;
    }

    public String getHeatTargetTempRangeEnd() {
        return heatTargetTempRangeEnd;
    }

    public void setHeatTargetTempRangeEnd(String heatTargetTempRangeEnd) {
        this.heatTargetTempRangeEnd = heatTargetTempRangeEnd;
    }

    public String getHotWaterTargetTemp() {
        return hotWaterTargetTemp;
    }

    public void setHotWaterTargetTemp(String hotWaterTargetTemp) {
        this.hotWaterTargetTemp = hotWaterTargetTemp;
    }

    public String getHotWaterTargetTempRangeStart() {
        return hotWaterTargetTempRangeStart;
    }

    public void setHotWaterTargetTempRangeStart(String hotWaterTargetTempRangeStart) {
        this.hotWaterTargetTempRangeStart = hotWaterTargetTempRangeStart;
    }

    public String getHotWaterTargetTempRangeEnd() {
        return hotWaterTargetTempRangeEnd;
    }

    public void setHotWaterTargetTempRangeEnd(String hotWaterTargetTempRangeEnd) {
        this.hotWaterTargetTempRangeEnd = hotWaterTargetTempRangeEnd;
    }

    /**
     * The range and target fields are declared here, below their accessors, and moving them does
     * not change behavior.
     */
    private String coolTargetTempRangeStart;
    private String coolTargetTempRangeEnd;
    private String heatTargetTemp;
    private String heatTargetTempRangeStart;
    private String heatTargetTempRangeEnd;
    private String hotWaterTargetTemp;
    private String hotWaterTargetTempRangeStart;
    private String hotWaterTargetTempRangeEnd;
    private String hpPower;
    /**
     * powerStatus and hpPower are plain strings, so comparisons against status codes must be
     * string comparisons or must parse first.
     */
    private String powerStatus;

    public String getHpPower() {
        return hpPower;
    }

    public void setHpPower(String hpPower) {
        this.hpPower = hpPower;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(String targetTemp) {
        this.targetTemp = targetTemp;
    }

    /**
     * targetTemp is a single target kept alongside the per-mode cool, heat and hot water targets,
     * and nothing here keeps them in sync.
     */
    private String targetTemp;
    /**
     * The accessors are isSelected and setSelected, so bean tools see a property called selected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the field directly, and no other field or listener reacts.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The accessors are isManager and setManager, so bean tools see a property called manager. It
     * is false until set.
     */
    private boolean isManager;

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }


    /**
     * 是否绑定
     */
    private boolean bound;

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public String getBufferTankTemp() {
        return bufferTankTemp;
    }

    public void setBufferTankTemp(String bufferTankTemp) {
        this.bufferTankTemp = bufferTankTemp;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * deviceName and deviceNickName are independent fields. Setting one does not fill the other,
     * so display code must choose which to show and handle null.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDischarge() {
        return discharge;
    }

    public void setDischarge(String discharge) {
        this.discharge = discharge;
    }

    public boolean isHasMes() {
        return hasMes;
    }

    public void setHasMes(boolean hasMes) {
        this.hasMes = hasMes;
    }

    public String getHeatMode() {
        return heatMode;
    }

    public void setHeatMode(String heatMode) {
        this.heatMode = heatMode;
    }

    public String getIndoorTemp() {
        return indoorTemp;
    }

    public void setIndoorTemp(String indoorTemp) {
        this.indoorTemp = indoorTemp;
    }

    public String getInletWaterTemp() {
        return inletWaterTemp;
    }

    public void setInletWaterTemp(String inletWaterTemp) {
        this.inletWaterTemp = inletWaterTemp;
    }

    /**
     * This pair and isFault/setFault below read and write the same isFault field, so a value set
     * through either pair is seen by both. Bean tools see two properties, isFault and fault.
     */
    public boolean isIsFault() {
        return isFault;
    }

    public void setIsFault(boolean isFault) {
        this.isFault = isFault;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOutdoorTemp() {
        return outdoorTemp;
    }

    public void setOutdoorTemp(String outdoorTemp) {
        this.outdoorTemp = outdoorTemp;
    }

    public String getOutletWaterTemp() {
        return outletWaterTemp;
    }

    public void setOutletWaterTemp(String outletWaterTemp) {
        this.outletWaterTemp = outletWaterTemp;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * productMessageType, productId and model are free strings passed through untouched.
     */
    public String getProductMessageType() {
        return productMessageType;
    }

    public void setProductMessageType(String productMessageType) {
        this.productMessageType = productMessageType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getWaterTankTemp() {
        return waterTankTemp;
    }

    public void setWaterTankTemp(String waterTankTemp) {
        this.waterTankTemp = waterTankTemp;
    }

    /**
     * This is the second accessor pair for isFault; see isIsFault above.
     */
    public boolean isFault() {
        return isFault;
    }

    public void setFault(boolean fault) {
        isFault = fault;
    }

    /**
     * The identity and status fields are declared after all their accessors, and deviceStatus is a
     * String, not an int.
     */
    private String deviceCode;
    private String deviceName;
    private String deviceNickName;
    private String deviceSn;
    private String deviceStatus;
    private String deviceType;
    private String discharge;
    private boolean hasMes;
    private String heatMode;
    private String indoorTemp;
    private String inletWaterTemp;
    private boolean isFault;
    private String model;
    private String outdoorTemp;
    private String outletWaterTemp;
    /**
     * plantUid and projectId tie the device to a plant and a project by string id, and no format
     * is checked.
     */
    private String plantUid;
    private String productId;
    private String productMessageType;
    private String projectId;
    /**
     * 水箱温度
     */
    private String waterTankTemp;

    /**
     * 电源权限
     */
    private boolean powerPermission;

    /**
     * 模式权限
     */
    private boolean heatModePermission;

    /**
     * 静音权限
     */
    private boolean mutePermission;

    /**
     * Each permission is a separate boolean with no link to the others, so granting power does not
     * grant mode or mute. All read false until set.
     */
    public boolean isPowerPermission() {
        return powerPermission;
    }

    public void setPowerPermission(boolean powerPermission) {
        this.powerPermission = powerPermission;
    }

    public boolean isHeatModePermission() {
        return heatModePermission;
    }

    public void setHeatModePermission(boolean heatModePermission) {
        this.heatModePermission = heatModePermission;
    }

    public boolean isMutePermission() {
        return mutePermission;
    }

    public void setMutePermission(boolean mutePermission) {
        this.mutePermission = mutePermission;
    }
}
