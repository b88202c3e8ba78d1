/*
 * One device to calibrate: its serial, remark, table type, master marker and a list of calibration
 * types, with getters only.
 */
package com.norverio.common.net.response;

import java.util.List;

public class CalibrationDeviceListBean {
    private String deviceSn;
    private String remark;
    private String tableType;
    /**
     * An int marker, not a boolean, so callers compare it with a number.
     */
    private int isMaster;
    private List<CalibrationTypeBean> calibrationType;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getRemark() {
        return remark;
    }

    public String getTableType() {
        return tableType;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public List<CalibrationTypeBean> getCalibrationType() {
        return calibrationType;
    }
}
