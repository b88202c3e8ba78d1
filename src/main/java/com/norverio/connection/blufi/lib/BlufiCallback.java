/*
 * Receives the results of a BlufiClient's operations; every method has an empty body, so a
 * subclass overrides only what it needs. BlufiClientImpl posts these calls to the main looper,
 * with status 0 on success and -1 on failure. onError carries -1000 for a received frame that is
 * too short, truncated or fails its checksum, or otherwise the first byte of a device error
 * message.
 */
package com.norverio.connection.blufi.lib;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.norverio.connection.blufi.lib.response.BlufiScanResult;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.lib.response.BlufiVersionResponse;

import java.util.List;

/**
 * What a BlufiClient reports, on the main thread. Status 0 is success.
 */
public abstract class BlufiCallback {

    /**
     * Called after each service discovery, successful or not; the service or a characteristic is
     * null when it was not found or discovery failed.
     */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    public void onConfigureResult(BlufiClient client, int status) {
    }

    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
    }

    public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
    }

    /**
     * data is the same array that was posted, handed back whether the write succeeded or not.
     */
    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }

    public void onError(BlufiClient client, int errCode) {
    }
}
