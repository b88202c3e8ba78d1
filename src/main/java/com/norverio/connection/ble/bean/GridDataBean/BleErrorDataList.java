/*
 * Holds one event-log entry as six plain strings that callers fill through the setters and read
 * back through the getters, with no parsing, checks or defaults. Every field stays null until its
 * setter runs.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import java.io.Serializable;

/**
 * One event of the device's event log: when it happened, its code and name, and an optional
 * description (a battery cluster and the SN it concerns).
 */
public class BleErrorDataList implements Serializable {
    /**
     * Values are kept exactly as given, so the time is not parsed. Any ordering or date formatting
     * is left to whoever fills or shows the entry.
     */
    private String errorTime;
    private String errCode;
    private String errName;
    /**
     * The three description fields are separate from the code and name. Nothing here fills them
     * from those or requires them together.
     */
    private String clusterNumDescription;
    private String desTip;
    private String desContent;

    public String getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrName() {
        return errName;
    }

    public void setErrName(String errName) {
        this.errName = errName;
    }

    public String getClusterNumDescription() {
        return clusterNumDescription;
    }

    public void setClusterNumDescription(String clusterNumDescription) {
        this.clusterNumDescription = clusterNumDescription;
    }

    public String getDesTip() {
        return desTip;
    }

    public void setDesTip(String desTip) {
        this.desTip = desTip;
    }

    public String getDesContent() {
        return desContent;
    }

    public void setDesContent(String desContent) {
        this.desContent = desContent;
    }
}
