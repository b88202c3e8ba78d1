package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.exception.BleException;

/**
 * Notifications of one characteristic. Each packet is passed on as it comes; the packets are also
 * joined into Modbus frames, and each whole frame (as hex text) or a frame that fails its CRC is
 * reported.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);

    public abstract void onCharacteristicChangedDataError();

    public abstract void onCharacteristicChangedCompleted(String data);
}
