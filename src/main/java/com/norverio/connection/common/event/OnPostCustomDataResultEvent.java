package com.norverio.connection.common.event;

/**
 * Whether custom data was posted to a BluFi device, with the data posted.
 */
public class OnPostCustomDataResultEvent {
    private final boolean result;
    private final String data;

    public OnPostCustomDataResultEvent(boolean result, String data) {
        this.result = result;
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
