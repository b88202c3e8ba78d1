/*
 * Holds one energy value with its key, time and date type, all as strings, so no parsing or
 * validation happens here.
 */
package com.norverio.common.net.response;

public class DeviceEnergyDataBean {

    private String calibrationKey;
    /**
     * Kept as text; its format is whatever the producer supplies.
     */
    private String dataTime;
    private String dateType;
    /**
     * A string rather than a number, so callers must parse it and handle text that is not numeric.
     */
    private String value;

    public DeviceEnergyDataBean() {
    }

    /**
     * Fills all four fields at once; the no-arg constructor leaves them null so setters can fill
     * them later.
     */
    public DeviceEnergyDataBean(String calibrationKey, String dataTime, String dateType, String value) {
        this.calibrationKey = calibrationKey;
        this.dataTime = dataTime;
        this.dateType = dateType;
        this.value = value;
    }

    public String getCalibrationKey() {
        return calibrationKey;
    }

    public void setCalibrationKey(String calibrationKey) {
        this.calibrationKey = calibrationKey;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
