/*
 * Scan event payload pairing a device with an isFinished flag; both are fixed at construction and
 * have no setters.
 */
package com.norverio.esolarhome.plugin.data;

public class BleScanResult {

    private boolean isFinished;
    private BleFlutterDevice device;

    public BleScanResult(boolean isFinished, BleFlutterDevice device) {
        this.isFinished = isFinished;
        this.device = device;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public BleFlutterDevice getDevice() {
        return device;
    }
}
