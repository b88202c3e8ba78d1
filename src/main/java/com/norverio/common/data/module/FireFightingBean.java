/*
 * Groups one device's readings from several sources into plain fields with getters and setters.
 * These cover climate values, gas concentration, temperature and humidity sensors, smoke and
 * temperature sensor states, battery cluster and group identifiers, alarm count and work and
 * online status. No method holds logic, so every getter returns the last value its setter stored.
 * Int fields default to 0 and String fields to null.
 */
package com.norverio.common.data.module;

public class FireFightingBean {

    /**
     * existAc, ifCm2Device and ifCMPDevice are int switches that accept any value. When never set,
     * each reads 0, which cannot be told apart from a stored 0.
     */
    private int existAc;
    private String deviceName;
    private String devicePic;
    private String acHumidity;
    private String acTemp;
    /**
     * The alarm count is stored as given. It is not derived from smokeSensor, tempSensor or any
     * reading here.
     */
    private int alarmCount;
    /**
     * Cluster and group numbers are Strings, not ints. They are kept exactly as set, including any
     * leading zeros or non-digit text.
     */
    private String batClusterNum;
    private String batGroupNum;
    private String clusterBatSn;
    private String coConc;
    private String deviceSn;
    private int ifCm2Device;
    private int onlineStatus;
    private String sensorHumidity;
    private String sensorTemp;
    /**
     * smokeSensor and tempSensor are int states. The temperature readings (sensorTemp,
     * tempSensor1Value, tempSensor2Value, acTemp) are separate String fields, and nothing here
     * connects an int state to any reading.
     */
    private int smokeSensor;
    private int tempSensor;
    /**
     * The unit is kept apart from every temperature value and no conversion is applied. A reader
     * has to pair this unit with the readings, and must allow for it being null.
     */
    private String tempUnit;
    private int workStatus;
    /**
     * workStatus and workStatusText are independent, and setting one does not update the other. A
     * caller that changes the status code must also set the text if the two are to agree.
     */
    private String workStatusText;
    /**
     * The setter does not limit the value to 0 or 1, and any int is stored.
     */
    private int ifCMPDevice;//是否显示可燃气体模块 0 - 否 1 - 是
    /**
     * The value is kept as text. It sits beside coConc as a separate field, and neither is derived
     * from the other.
     */
    private String coSensorValue;//一氧化碳传感器
    private String tempSensor1Value;
    private String tempSensor2Value;

    public int getIfCm2Device() {
        return ifCm2Device;
    }

    public void setIfCm2Device(int ifCm2Device) {
        this.ifCm2Device = ifCm2Device;
    }

    public String getTempSensor1Value() {
        return tempSensor1Value;
    }

    public void setTempSensor1Value(String tempSensor1Value) {
        this.tempSensor1Value = tempSensor1Value;
    }

    public String getTempSensor2Value() {
        return tempSensor2Value;
    }

    public void setTempSensor2Value(String tempSensor2Value) {
        this.tempSensor2Value = tempSensor2Value;
    }

    public String getCoSensorValue() {
        return coSensorValue;
    }

    public void setCoSensorValue(String coSensorValue) {
        this.coSensorValue = coSensorValue;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public void setIfCMPDevice(int ifCMPDevice) {
        this.ifCMPDevice = ifCMPDevice;
    }

    public String getAcHumidity() {
        return acHumidity;
    }

    public void setAcHumidity(String acHumidity) {
        this.acHumidity = acHumidity;
    }

    public String getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(String acTemp) {
        this.acTemp = acTemp;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public String getBatClusterNum() {
        return batClusterNum;
    }

    public void setBatClusterNum(String batClusterNum) {
        this.batClusterNum = batClusterNum;
    }

    public String getBatGroupNum() {
        return batGroupNum;
    }

    public void setBatGroupNum(String batGroupNum) {
        this.batGroupNum = batGroupNum;
    }

    public String getClusterBatSn() {
        return clusterBatSn;
    }

    public void setClusterBatSn(String clusterBatSn) {
        this.clusterBatSn = clusterBatSn;
    }

    public String getCoConc() {
        return coConc;
    }

    public void setCoConc(String coConc) {
        this.coConc = coConc;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getExistAc() {
        return existAc;
    }

    public void setExistAc(int existAc) {
        this.existAc = existAc;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getSensorHumidity() {
        return sensorHumidity;
    }

    public void setSensorHumidity(String sensorHumidity) {
        this.sensorHumidity = sensorHumidity;
    }

    public String getSensorTemp() {
        return sensorTemp;
    }

    public void setSensorTemp(String sensorTemp) {
        this.sensorTemp = sensorTemp;
    }

    public int getSmokeSensor() {
        return smokeSensor;
    }

    public void setSmokeSensor(int smokeSensor) {
        this.smokeSensor = smokeSensor;
    }

    public int getTempSensor() {
        return tempSensor;
    }

    public void setTempSensor(int tempSensor) {
        this.tempSensor = tempSensor;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatusText() {
        return workStatusText;
    }

    public void setWorkStatusText(String workStatusText) {
        this.workStatusText = workStatusText;
    }
}
