/*
 * Abstract base for outgoing commands: subclasses supply the payload as bytes and as text, and
 * each command can carry a device serial and a reason string.
 */
package com.norverio.connection.message.cmd;

public abstract class BaseCmd {

    private String deviceSn;
    private String reason;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public abstract byte[] byteData();

    public abstract String stringData();

}
