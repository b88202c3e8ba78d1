/*
 * Groups the three charging strategies: a PV mode bean, a standard mode bean and a list of time
 * mode entries. Each is returned as stored, so any of them can be null when absent from the
 * received data.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 充电策略
 */
public class ChargerStrategiesBean implements Serializable {

    /**
     * PV模式
     */
    private ChargerPvModeBean pvMode;

    /**
     * 标准模式
     */
    private ChargerStandrdModeBean standrdMode;

    /**
     * 计划任务
     */
    private List<ChargerTimeModeBean> timeMode;

    public ChargerPvModeBean getPvMode() {
        return pvMode;
    }

    public void setPvMode(ChargerPvModeBean pvMode) {
        this.pvMode = pvMode;
    }

    public ChargerStandrdModeBean getStandrdMode() {
        return standrdMode;
    }

    public void setStandrdMode(ChargerStandrdModeBean standrdMode) {
        this.standrdMode = standrdMode;
    }

    /**
     * The getter hands out the list itself, so edits made through it change this bean.
     */
    public List<ChargerTimeModeBean> getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(List<ChargerTimeModeBean> timeMode) {
        this.timeMode = timeMode;
    }

}
