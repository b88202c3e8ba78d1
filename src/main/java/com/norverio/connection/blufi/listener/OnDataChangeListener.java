package com.norverio.connection.blufi.listener;

import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;

/**
 * A BluFi session's steps: GATT ready, version, security, Wi-Fi configuration, status and scan,
 * and custom data sent and received (Modbus answers as hex, AT answers as text).
 */
public interface OnDataChangeListener {
    void onDeviceScanResult(boolean success, String data);

    void onGattPreparedSuccess(boolean success, int mtu);

    void onNegotiateSecurityResult(boolean success);

    void onConfigureResult(boolean success);

    void onDeviceStatusResponse(boolean success, BlufiStatusResponse response);

    void onDeviceVersionResponse(boolean success, String version);

    void onPostCustomDataResult(boolean success, String data);

    void onReceiveCustomData(boolean success, String data);

    void onError(int code);
}
