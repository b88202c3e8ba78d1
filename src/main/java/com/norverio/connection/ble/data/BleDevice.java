/*
 * Holds one scan result: the Android device, its name and address taken from it once at
 * construction, and the RSSI, advertisement bytes and timestamp passed in with it.
 */
package com.norverio.connection.ble.data;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * A device found by a scan: the Android device, its signal strength and advertisement.
 */
public class BleDevice implements Serializable {
    /**
     * Transient, so a deserialized copy returns null from getDevice but keeps name and mac.
     */
    private final transient BluetoothDevice device;
    private final String name;
    private final String mac;
    private int rssi;
    private byte[] scanRecord;
    private long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        // A null device leaves both name and mac null.
        this.name = device == null ? null : device.getName();
        this.mac = device == null ? null : device.getAddress();
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Name and address together: the key of a connection.
     */
    public String getKey() {
        // String concatenation turns a null part into the text "null", so a null device gives
        // "nullnull" and an unnamed one gives "null" followed by the address.
        return name + mac;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Only rssi can change after construction.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }
}
