package com.norverio.connection.bsaj.lib.listener;

/**
 * A BSaj session's steps: GATT ready, security, and custom data sent and received (as text: Modbus
 * answers as hex, AT answers as they are).
 */
public interface OnDataChangeListener {
    void onGattPreparedSuccess(boolean success, int mtu);

    void onNegotiateSecurityResult(boolean success);

    void onPostCustomDataResult(boolean success, String data);

    void onReceiveCustomData(boolean success, String data);

    void onError(int code);
}
