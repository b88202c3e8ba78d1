/*
 * Describes an energy-flow snapshot for a plant and device. The source and target lists of
 * EnergyFlowView.EnergyNode feed the flow view, realtime marks whether the data is live, tips
 * carries a message, and energyFlowDataFirstValidTime holds a time as text.
 */
package com.norverio.common.net.response;

import com.norverio.common.widget.EnergyFlowView;

import java.util.List;

public class SankeyFlowBean {

    /**
     * plantUid : 2948
     * realtime : true
     * sn : Y88Y00121409399
     * source : [{"name":"pv_power2","value":0},{"name":"pv_power1","value":300},{"name":"grid_power","value":0},{"name":"battery_power2","value":0},{"name":"battery_power1","value":0}]
     * target : [{"name":"load_power","value":0},{"name":"grid_power","value":0},{"name":"battery_power2","value":0},{"name":"battery_power1","value":0}]
     * tips :
     */

    private String plantUid;
    /**
     * A primitive boolean, so a missing value reads as false, meaning not realtime.
     */
    private boolean realtime;
    private String sn;
    private String tips;

    /**
     * Stored as received; nothing here parses or checks it as a time.
     */
    private String energyFlowDataFirstValidTime;//数据有效时间
    /**
     * The source and target lists are separate, and one name can appear in both, as the grid and
     * battery entries do in the sample. A node is therefore identified by its list and its name
     * together, not by its name alone.
     */
    private List<EnergyFlowView.EnergyNode> source;
    private List<EnergyFlowView.EnergyNode> target;

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<EnergyFlowView.EnergyNode> getSource() {
        return source;
    }

    public void setSource(List<EnergyFlowView.EnergyNode> source) {
        this.source = source;
    }

    public List<EnergyFlowView.EnergyNode> getTarget() {
        return target;
    }

    public void setTarget(List<EnergyFlowView.EnergyNode> target) {
        this.target = target;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getEnergyFlowDataFirstValidTime() {
        return energyFlowDataFirstValidTime;
    }

    public void setEnergyFlowDataFirstValidTime(String energyFlowDataFirstValidTime) {
        this.energyFlowDataFirstValidTime = energyFlowDataFirstValidTime;
    }
}
