/*
 * Payload with no setter, reporting whether a device connection succeeded; it is sent as JSON in
 * the connect result event.
 */
package com.norverio.esolarhome.plugin.data;

public class BleConnectDeviceResult {
    private boolean connectSuccess;

    public BleConnectDeviceResult(boolean connectSuccess) {
        this.connectSuccess = connectSuccess;
    }

    public boolean isConnectSuccess() {
        return connectSuccess;
    }
}
