package com.norverio.connection.common.event;

import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;

/**
 * Status reply of a BluFi device; result is false when the status could not be read.
 */
public class OnDeviceStatusResponseEvent {
    private final boolean result;
    private final BlufiStatusResponse blufiStatusResponse;

    public OnDeviceStatusResponseEvent(boolean result, BlufiStatusResponse blufiStatusResponse) {
        this.result = result;
        this.blufiStatusResponse = blufiStatusResponse;
    }

    public boolean isResult() {
        return result;
    }

    public BlufiStatusResponse getBlufiStatusResponse() {
        return blufiStatusResponse;
    }
}
