/*
 * Read-only holder for one smart socket. Nothing in the class writes its fields, so any field the
 * reply omits stays null for text or 0 for the status, signal and type ints.
 */
package com.norverio.common.data.module;

/**
 * Smart socket as the device list sends it. Energies are kWh text; smartDeviceType 1 is a storage
 * socket, 0 a plain one.
 */
public class SmartSocketListBean {
    private String deviceSn;
    private String deviceName;
    private String devicePic;
    /**
     * deviceState is a raw code and deviceStateName is the server's wording for it. This class
     * converts neither into the other.
     */
    private int deviceState;
    private String deviceStateName;
    private int wifiStatus;
    private int bluetoothStatus;
    /**
     * Power is text like the energies, so it must be parsed before any arithmetic.
     */
    private String power;
    private String bluetoothId;
    private String onlineStatusName;
    private int wifiSignal;
    /**
     * An absent smartDeviceType reads 0, which the rule above takes as a plain socket. The status
     * and type fields below are separate ints and do not change it.
     */
    private int smartDeviceType;
    private int status;
    private int type;
    private String todayEnergy;
    private String totalEnergy;
    private String monthEnergy;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public String getDeviceStateName() {
        return deviceStateName;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public int getBluetoothStatus() {
        return bluetoothStatus;
    }

    public String getPower() {
        return power;
    }

    public String getBluetoothId() {
        return bluetoothId;
    }

    public String getOnlineStatusName() {
        return onlineStatusName;
    }

    public int getWifiSignal() {
        return wifiSignal;
    }

    public int getSmartDeviceType() {
        return smartDeviceType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public String getMonthEnergy() {
        return monthEnergy;
    }
}
