/*
 * Value with no setters holding a device's name, key and rssi, carried inside scan result events.
 */
package com.norverio.esolarhome.plugin.data;

public class BleFlutterDevice {
    private String name;
    private String key;
    private int rssi;

    public BleFlutterDevice(String name, String key, int rssi) {
        this.name = name;
        this.key = key;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getRssi() {
        return rssi;
    }
}
