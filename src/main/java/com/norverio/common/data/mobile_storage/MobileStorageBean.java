/*
 * Read-only holder for one portable storage unit. Nothing in the class writes its fields, so any
 * field the reply omits stays null for text and 0 for the status codes.
 */
package com.norverio.common.data.mobile_storage;

/**
 * Portable storage as the device list sends it; batEnergyPercent is the state of charge in percent.
 */
public class MobileStorageBean {
    private String mobileStorageSn;
    private String mobileStorageModel;
    private int connectStatus;
    private int chargeStatus;
    private String chargeStatusName;
    private String bluetoothUid;
    /**
     * A reply without batEnergyPercent leaves 0.0, which reads the same as an empty battery.
     */
    private double batEnergyPercent;

    public String getMobileStorageSn() {
        return mobileStorageSn;
    }

    public String getMobileStorageModel() {
        return mobileStorageModel;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public String getChargeStatusName() {
        return chargeStatusName;
    }

    public String getBluetoothUid() {
        return bluetoothUid;
    }

    public double getBatEnergyPercent() {
        return batEnergyPercent;
    }
}
