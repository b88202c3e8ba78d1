package com.norverio.common.net.response;

import java.util.List;

/**
 * Collects a diagnosis power snapshot: four int show flags, battery power and batSoc strings, four
 * total-power strings, and child lists of device, grid, PV and generator records. The lists are
 * stored by reference and returned unchanged, so a caller that adds to a returned list changes
 * this bean. A list whose setter was never called is null, not empty. Nothing computes the totals
 * from the lists, so each total is only what its setter last received.
 */
public class EmsDiagnosisPowerBean {

    /**
     * The show flags are ints that start at 0, and their setters accept any value.
     */
    private int enableShowAntiMeter;
    private int enableShowDiesel;
    private int enableShowPvMeter;
    private int enableShowStorageMeter;
    private String batPower;
    private String batSoc;
    /**
     * Totals are strings, so summing or comparing them needs parsing. They are not checked against
     * the per-entry power values in gridList, pvList or genList.
     */
    private String totalGenPower;
    private String totalGridPower;
    private String totalLoadPower;
    private String totalPvPower;
    /**
     * The element type is EmsDeviceDiagnosisBean, not EmsDeviceItemBean; the two classes are
     * unrelated, so one cannot be cast to the other.
     */
    private List<EmsDeviceDiagnosisBean> emsDeviceDiagnosisBeans;
    private List<EmsDiagnosisGridBean> gridList;
    private List<EmsDiagnosisPvListBean> pvList;
    private List<EmsDiagnosisGenBean> genList;

    /**
     * Returns the stored list itself, which is null when setGenList was never called, so check for
     * null before iterating.
     */
    public List<EmsDiagnosisGenBean> getGenList() {

        return genList;
    }

    public void setGenList(List<EmsDiagnosisGenBean> genList) {
        this.genList = genList;
    }

    public String getBatPower() {
        return batPower;
    }

    public void setBatPower(String batPower) {
        this.batPower = batPower;
    }

    public String getBatSoc() {
        return batSoc;
    }

    public void setBatSoc(String batSoc) {
        this.batSoc = batSoc;
    }

    public int getEnableShowAntiMeter() {
        return enableShowAntiMeter;
    }

    public void setEnableShowAntiMeter(int enableShowAntiMeter) {
        this.enableShowAntiMeter = enableShowAntiMeter;
    }

    public int getEnableShowDiesel() {
        return enableShowDiesel;
    }

    public void setEnableShowDiesel(int enableShowDiesel) {
        this.enableShowDiesel = enableShowDiesel;
    }

    public int getEnableShowPvMeter() {
        return enableShowPvMeter;
    }

    public void setEnableShowPvMeter(int enableShowPvMeter) {
        this.enableShowPvMeter = enableShowPvMeter;
    }

    public int getEnableShowStorageMeter() {
        return enableShowStorageMeter;
    }

    public void setEnableShowStorageMeter(int enableShowStorageMeter) {
        this.enableShowStorageMeter = enableShowStorageMeter;
    }

    public String getTotalGenPower() {
        return totalGenPower;
    }

    public void setTotalGenPower(String totalGenPower) {
        this.totalGenPower = totalGenPower;
    }

    public String getTotalGridPower() {
        return totalGridPower;
    }

    public void setTotalGridPower(String totalGridPower) {
        this.totalGridPower = totalGridPower;
    }

    public String getTotalLoadPower() {
        return totalLoadPower;
    }

    public void setTotalLoadPower(String totalLoadPower) {
        this.totalLoadPower = totalLoadPower;
    }

    public String getTotalPvPower() {
        return totalPvPower;
    }

    public void setTotalPvPower(String totalPvPower) {
        this.totalPvPower = totalPvPower;
    }

    public List<EmsDeviceDiagnosisBean> getEmsDeviceDiagnosisBeans() {
        return emsDeviceDiagnosisBeans;
    }

    public void setEmsDeviceDiagnosisBeans(List<EmsDeviceDiagnosisBean> emsDeviceDiagnosisBeans) {
        this.emsDeviceDiagnosisBeans = emsDeviceDiagnosisBeans;
    }

    public List<EmsDiagnosisGridBean> getGridList() {
        return gridList;
    }

    public void setGridList(List<EmsDiagnosisGridBean> gridList) {
        this.gridList = gridList;
    }

    public List<EmsDiagnosisPvListBean> getPvList() {
        return pvList;
    }

    public void setPvList(List<EmsDiagnosisPvListBean> pvList) {
        this.pvList = pvList;
    }
}
