/*
 * Holds PV mode settings in boxed fields whose getters turn null into 0 and false, so an absent
 * value cannot be told apart from an explicit zero or false.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargerPvModeBean implements Serializable {

    private Integer chgPower;// 充电优先能量
    private Boolean minPowerMode; // 逆控模式

    public Integer getChgPower() {
        return chgPower == null ? 0 : chgPower;
    }

    public void setChgPower(int chgPower) {
        this.chgPower = chgPower;
    }

    public boolean isMinPowerMode() {
        return minPowerMode == null ? false : minPowerMode;
    }

    public void setMinPowerMode(boolean minPowerMode) {
        this.minPowerMode = minPowerMode;
    }
}
