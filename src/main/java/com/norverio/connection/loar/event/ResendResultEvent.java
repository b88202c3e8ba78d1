/*
 * Pairs a getSn value with a success flag; both are set once in the constructor and only read
 * afterwards.
 */
package com.norverio.connection.loar.event;

public class ResendResultEvent {
    private String sn;
    private boolean success;

    public ResendResultEvent(String sn, boolean success) {
        this.sn = sn;
        this.success = success;
    }

    public String getSn() {
        return sn;
    }

    public boolean isSuccess() {
        return success;
    }
}
