package com.norverio.connection.common.event;

/**
 * Error code reported by the BluFi connection.
 */
public class OnErrorEvent {
    private final int error;

    public OnErrorEvent(int error) {
        this.error = error;
    }
}
