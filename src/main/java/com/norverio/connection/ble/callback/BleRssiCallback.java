/*
 * Receives the result of one signal-strength read: the RSSI, or a BleException.
 */
package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.exception.BleException;

public abstract class BleRssiCallback {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
