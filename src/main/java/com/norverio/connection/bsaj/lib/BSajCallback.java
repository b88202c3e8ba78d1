/*
 * Receives BSajClient events; every method has an empty body, so a subclass overrides only the
 * events it handles.
 */
package com.norverio.connection.bsaj.lib;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

/**
 * What a BSajClient reports, on the main thread. Status 0 is success.
 */
public abstract class BSajCallback {

    /**
     * Passes the write and notify characteristics that the client uses for custom data.
     */
    public void onGattPrepared(BSajClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BSajClient client, int status) {
    }

    public void onPostCustomDataResult(BSajClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(BSajClient client, int status, byte[] data) {
    }

    public void onError(BSajClient client, int errCode) {
    }
}
