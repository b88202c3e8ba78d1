/*
 * Carries the VPP section of the working-mode payload: power limits, unit, and the charge and
 * discharge slot lists. The view model reads it into buy and sell schedules after a fetch and
 * builds a fresh one from those schedules before saving.
 */
package com.norverio.connection.net.us.workmode;

import java.util.List;

public class VppSettingsBean {

    /**
     * Copied into VppPowerSettingBean on fetch; the bean rebuilt for saving sets only the two
     * lists.
     */
    private int vppPowerMax;
    private int vppPowerMin;
    private String vppPowerUnit;
    /**
     * Charge slots map to the buy schedule list and discharge slots to the sell list.
     */
    private List<VppTimeSettingsBean> vppChargeTimeSettings;
    private List<VppTimeSettingsBean> vppDisChargeTimeSettings;

    public int getVppPowerMax() {
        return vppPowerMax;
    }

    public void setVppPowerMax(int vppPowerMax) {
        this.vppPowerMax = vppPowerMax;
    }

    public int getVppPowerMin() {
        return vppPowerMin;
    }

    public void setVppPowerMin(int vppPowerMin) {
        this.vppPowerMin = vppPowerMin;
    }

    public String getVppPowerUnit() {
        return vppPowerUnit;
    }

    public void setVppPowerUnit(String vppPowerUnit) {
        this.vppPowerUnit = vppPowerUnit;
    }

    public List<VppTimeSettingsBean> getVppChargeTimeSettings() {
        return vppChargeTimeSettings;
    }

    public void setVppChargeTimeSettings(List<VppTimeSettingsBean> vppChargeTimeSettings) {
        this.vppChargeTimeSettings = vppChargeTimeSettings;
    }

    public List<VppTimeSettingsBean> getVppDisChargeTimeSettings() {
        return vppDisChargeTimeSettings;
    }

    public void setVppDisChargeTimeSettings(List<VppTimeSettingsBean> vppDisChargeTimeSettings) {
        this.vppDisChargeTimeSettings = vppDisChargeTimeSettings;
    }

}
