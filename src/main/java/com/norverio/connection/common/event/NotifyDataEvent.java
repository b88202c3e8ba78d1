/*
 * All four values are fixed in the constructor. The two flags tell how receiving went, and data
 * holds the text received.
 */
package com.norverio.connection.common.event;

/**
 * Custom data received from a BluFi device.
 */
public class NotifyDataEvent {
    private final boolean exception;
    private final boolean timeout;
    private final String key;
    private final String data;

    public NotifyDataEvent(boolean exception, boolean timeout, String key, String data) {
        this.exception = exception;
        this.timeout = timeout;
        this.key = key;
        this.data = data;
    }

    public boolean isException() {
        return exception;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public String getData() {
        return data;
    }
}
