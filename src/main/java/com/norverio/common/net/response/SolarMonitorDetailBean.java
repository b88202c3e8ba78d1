/*
 * Holds one inverter's monitoring summary: its serial number, whether any warning exists, and the
 * list of transceivers under it.
 */
package com.norverio.common.net.response;

import java.util.List;

public class SolarMonitorDetailBean {

    /**
     * 逆变器SN
     */
    private String deviceSn;
    /**
     * 是否存在告警
     */
    private boolean existsWarn;
    /**
     * The same list reference is stored and returned. It is null until set, so callers should
     * check it before iterating.
     */
    private List<MonitorTransceiverListBean> transceiverList;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public boolean isExistsWarn() {
        return existsWarn;
    }

    public void setExistsWarn(boolean existsWarn) {
        this.existsWarn = existsWarn;
    }

    public List<MonitorTransceiverListBean> getTransceiverList() {
        return transceiverList;
    }

    public void setTransceiverList(List<MonitorTransceiverListBean> transceiverList) {
        this.transceiverList = transceiverList;
    }
}
