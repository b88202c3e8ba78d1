/*
 * Immutable: the one flag is fixed at construction and read through isConnectSuccess.
 */
package com.norverio.connection.common.event;

/**
 * Result of reconnecting to the device.
 */
public class ReconnectResultEvent {
    private final boolean connectSuccess;

    public ReconnectResultEvent(boolean connectSuccess) {
        this.connectSuccess = connectSuccess;
    }

    public boolean isConnectSuccess() {
        return connectSuccess;
    }
}
