package com.norverio.connection.ems.net.response;

/**
 * EMS meter wiring as a bit set (see EmsWiringInfoModel), and whether a CM1 meter is fitted.
 */
public class GetEmsWiringModeResponse {
    private int type;
    private boolean hasCmFlag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasCmFlag() {
        return hasCmFlag;
    }

    public void setHasCmFlag(boolean hasCmFlag) {
        this.hasCmFlag = hasCmFlag;
    }
}
