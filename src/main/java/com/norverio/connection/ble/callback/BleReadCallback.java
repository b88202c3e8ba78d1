/*
 * Receives the result of one characteristic read: the bytes, or a BleException.
 */
package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.exception.BleException;

public abstract class BleReadCallback {

    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
