/*
 * Callback set that reports each stage of a device session to one receiver. It covers errors, GATT
 * preparation with its packet size, security negotiation, configuration, status, version and scan
 * replies, custom data sent or received, and connection failure.
 */
package com.norverio.esolarhome.plugin.connection.blufi.listener;

import com.norverio.connection.blufi.lib.response.BlufiScanResult;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;

import java.util.List;

public interface OnDataChangeListener {
    void onError(int errCode);

    void onGattPreparedSuccess(boolean prepareResult, int mtu);

    void onNegotiateSecurityResult(boolean success);

    void onConfigureResult(boolean success);

    void onDeviceStatusResponse(boolean success, BlufiStatusResponse response);

    void onDeviceVersionResponse(boolean success, String version);

    void onPostCustomDataResult(boolean success, String data);

    void onReceiveCustomData(boolean status, byte[] customData);

    void onDeviceScanResult(boolean success, List<BlufiScanResult> results);

    void onConnectFailed();
}
