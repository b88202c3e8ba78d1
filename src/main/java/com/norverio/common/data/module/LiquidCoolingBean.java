/*
 * Read-only holder for one liquid cooling unit. Nothing in the class writes its fields, so any
 * field the reply omits stays null, or 0 for workStatus and onlineStatus.
 */
package com.norverio.common.data.module;

/**
 * Liquid cooling unit of a battery cabinet as the device list sends it; temperatures are text in
 * tempUnit.
 */
public class LiquidCoolingBean {
    /**
     * Has the same identity, status, tempUnit and battery cluster fields as AirConditioningBean.
     * In place of its sensor, humidity and alarm fields it has a single ambient temperature
     * reading.
     */
    private String deviceSn;
    private String devicePic;
    private String deviceName;
    private int workStatus;
    private String workStatusText;
    private String tempUnit;
    private String lciAmbientTemperature;
    private String clusterBatSn;
    private String batClusterNum;
    private String batGroupNum;
    private int onlineStatus;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public String getWorkStatusText() {
        return workStatusText;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public String getLciAmbientTemperature() {
        return lciAmbientTemperature;
    }

    public String getClusterBatSn() {
        return clusterBatSn;
    }

    public String getBatClusterNum() {
        return batClusterNum;
    }

    public String getBatGroupNum() {
        return batGroupNum;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
