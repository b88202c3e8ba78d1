package com.norverio.connection.common.event;

/**
 * Asks the connection pages to leave; mode 2 closes them.
 */
public class ExitBleEvent {
    private final int mode;

    public ExitBleEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
