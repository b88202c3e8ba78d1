/*
 * Carries one energy-flow diagnosis result for a device. It holds four int switches for the grid,
 * load, PV and battery sections, one battery record, three total-power strings, and per-channel
 * lists of grid, load and PV readings. Every accessor only reads or replaces its own field, with
 * no checks, conversion or copying. Fields stay null or 0 until set, and no field is kept in step
 * with another.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * Totals and per-channel lists are stored apart, so a total string is never recomputed from its
 * list and the two can disagree.
 */
public class DeviceDiagnosisEnergyPowerData {

    //设备图片
    private String devicePic;
    //是否显示电表
    private int enableShowGridData;
    //是否显示负载
    private int enableShowLoadData;
    //是否显示PV
    private int enableShowPvData;
    //是否显示电池
    private int enableShowBattery;
    //电池数据
    private DiagnosisBatteryBeanBean batteryBean;
    //负载总功率
    private String sysTotalLoadWatt;
    //电表总功率
    private String totalGridPowerWatt;
    //PV总功率
    private String totalPVPower;
    //电表集合
    private List<DiagnosisGridListBean> gridList;
    //负载集合
    private List<DiagnosisLoadListBean> loadList;
    //pv集合
    private List<DiagnosisPvListBean> pvList;

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    /**
     * Returns the raw int; this class gives no meaning to any value, so callers decide which
     * numbers mean the section is shown.
     */
    public int getEnableShowGridData() {
        return enableShowGridData;
    }

    public void setEnableShowGridData(int enableShowGridData) {
        this.enableShowGridData = enableShowGridData;
    }

    public int getEnableShowLoadData() {
        return enableShowLoadData;
    }

    public void setEnableShowLoadData(int enableShowLoadData) {
        this.enableShowLoadData = enableShowLoadData;
    }

    public int getEnableShowPvData() {
        return enableShowPvData;
    }

    public void setEnableShowPvData(int enableShowPvData) {
        this.enableShowPvData = enableShowPvData;
    }

    /**
     * May return null even when the battery switch is set, since the setters do not tie the two
     * together.
     */
    public DiagnosisBatteryBeanBean getBatteryBean() {
        return batteryBean;
    }

    public void setBatteryBean(DiagnosisBatteryBeanBean batteryBean) {
        this.batteryBean = batteryBean;
    }

    public int getEnableShowBattery() {
        return enableShowBattery;
    }

    public void setEnableShowBattery(int enableShowBattery) {
        this.enableShowBattery = enableShowBattery;
    }

    public String getSysTotalLoadWatt() {
        return sysTotalLoadWatt;
    }

    public void setSysTotalLoadWatt(String sysTotalLoadWatt) {
        this.sysTotalLoadWatt = sysTotalLoadWatt;
    }

    public String getTotalGridPowerWatt() {
        return totalGridPowerWatt;
    }

    public void setTotalGridPowerWatt(String totalGridPowerWatt) {
        this.totalGridPowerWatt = totalGridPowerWatt;
    }

    public String getTotalPVPower() {
        return totalPVPower;
    }

    public void setTotalPVPower(String totalPVPower) {
        this.totalPVPower = totalPVPower;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes made through it alter
     * this object's data.
     */
    public List<DiagnosisGridListBean> getGridList() {
        return gridList;
    }

    public void setGridList(List<DiagnosisGridListBean> gridList) {
        this.gridList = gridList;
    }

    public List<DiagnosisLoadListBean> getLoadList() {
        return loadList;
    }

    public void setLoadList(List<DiagnosisLoadListBean> loadList) {
        this.loadList = loadList;
    }

    public List<DiagnosisPvListBean> getPvList() {
        return pvList;
    }

    public void setPvList(List<DiagnosisPvListBean> pvList) {
        this.pvList = pvList;
    }
}
