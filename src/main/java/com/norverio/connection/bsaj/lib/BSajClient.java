package com.norverio.connection.bsaj.lib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

/**
 * A BSaj module link (protocol "protocol_emanager" or "protocol_smart_socket"): connects, reads the
 * module's key, and sends and receives encrypted custom data. The work is done by BSajClientImpl.
 */
public class BSajClient {
    private final BSajClientImpl mImpl;

    public BSajClient(Context context, BluetoothDevice device, String protocol) {
        mImpl = new BSajClientImpl(this, context, device, protocol);
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        mImpl.setGattCallback(callback);
    }

    public void setBSajCallback(BSajCallback callback) {
        mImpl.setBSajCallback(callback);
    }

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

    public void postCustomData(byte[] data) {
        mImpl.postCustomData(data);
    }

    public void postUpgradeData(byte[] data) {
        mImpl.postUpgradeData(data);
    }
}
