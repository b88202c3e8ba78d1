/*
 * Aggregates a secondary diagnosis's energy data: total grid, load and PV power as strings, a
 * per-phase gridList of SecDiagnosisGridBean, and a per-inverter list of SecDeviceDiagnosisBean.
 */
package com.norverio.common.net.response;

import java.util.List;

public class SecEnergyPowerBean{

    /**
     * gridList :
     * totalGridPower : 1711.06
     * totalLoadPower : 374.81
     * totalPvPower : 0.00
     */

    private String totalGridPower;	//电网总功率
    /**
     * The totals are not computed from the lists here. In the sample, the grid total of 1711.06
     * exceeds the load of 374.81 while PV is 0.00, so no sum rule between them can be assumed.
     */
    private String totalLoadPower;	//负载总功率
    private String totalPvPower;	//组件总功率
    /**
     * Null when the response leaves it out; iterate only after a null check.
     */
    private List<SecDiagnosisGridBean> gridList;
    /**
     * Each element describes one inverter. The list is null until set, so check it before
     * iterating.
     */
    private List<SecDeviceDiagnosisBean> secDeviceDiagnosisList;	//二次诊断逆变器信息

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

    public List<SecDiagnosisGridBean> getGridList() {
        return gridList;
    }

    public void setGridList(List<SecDiagnosisGridBean> gridList) {
        this.gridList = gridList;
    }

    public List<SecDeviceDiagnosisBean> getSecDeviceDiagnosisList() {
        return secDeviceDiagnosisList;
    }

    public void setSecDeviceDiagnosisList(List<SecDeviceDiagnosisBean> secDeviceDiagnosisList) {
        this.secDeviceDiagnosisList = secDeviceDiagnosisList;
    }
}
