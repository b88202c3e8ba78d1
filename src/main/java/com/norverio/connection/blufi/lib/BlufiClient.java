/*
 * Exposes the BluFi link to callers. Every method forwards to one BlufiClientImpl created in the
 * constructor, which does the GATT and frame work on its own single worker thread. The expected
 * order is connect, then waiting for onGattPrepared, optionally negotiateSecurity, and then
 * configure, the requests or posts. Calling connect after close throws.
 */
package com.norverio.connection.blufi.lib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;

/**
 * A BluFi module link: connects, negotiates the encryption key, configures the module's Wi-Fi,
 * asks its status, version and Wi-Fi list, and exchanges custom data. The work is done by
 * BlufiClientImpl.
 */
public class BlufiClient {
    private final BlufiClientImpl mImpl;

    public BlufiClient(Context context, BluetoothDevice device) {
        mImpl = new BlufiClientImpl(this, context, device);
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        mImpl.setGattCallback(callback);
    }

    public void setBlufiCallback(BlufiCallback callback) {
        mImpl.setBlufiCallback(callback);
    }

    /**
     * A positive limit below 20 is raised to 20; zero or a negative value goes back to using the
     * MTU the link reports.
     */
    public void setPostPackageLengthLimit(int lengthLimit) {
        mImpl.setPostPackageLengthLimit(lengthLimit);
    }

    public void connect() {
        mImpl.connect();
    }

    public void close() {
        mImpl.close();
    }

    public void requestCloseConnection() {
        mImpl.requestCloseConnection();
    }

    public void negotiateSecurity() {
        mImpl.negotiateSecurity();
    }

    public void configure(BlufiConfigureParams params) {
        mImpl.configure(params);
    }

    public void requestDeviceStatus() {
        mImpl.requestDeviceStatus();
    }

    public void requestDeviceVersion() {
        mImpl.requestDeviceVersion();
    }

    public void requestDeviceWifiScan() {
        mImpl.requestDeviceWifiScan();
    }

    public void postCustomData(byte[] data) {
        mImpl.postCustomData(data);
    }

    /**
     * Sends upgrade bytes exactly as custom data, so the result also arrives through
     * onPostCustomDataResult.
     */
    public void postUpgradeData(byte[] data) {
        mImpl.postCustomData(data);
    }
}
