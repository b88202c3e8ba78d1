/*
 * Gson model of the "ble" object inside module information, with two 0/1 flags: the password
 * switch and password reset permission. Each is read through an is-method that treats only PSW_ON
 * (1) as enabled. It also supplies the PSW_OFF and PSW_ON constants that BleBean compares against.
 */
package com.norverio.connection.blufi.model;

import com.google.gson.annotations.SerializedName;

public class BleInfo {
    public static final int PSW_OFF = 0;
    public static final int PSW_ON = 1;
    public static final int PSW_LENGTH = 6;
    @SerializedName("ble_psw_switch")
    private int blePswSwitch;
    @SerializedName("ble_psw_reset_enable")
    private int blePswResetEnable;

    public int getBlePswSwitch() {
        return blePswSwitch;
    }

    public void setBlePswSwitch(int blePswSwitch) {
        this.blePswSwitch = blePswSwitch;
    }

    public boolean isEnablePsw() {
        return BleInfo.PSW_ON == blePswSwitch;
    }

    public int getBlePswResetEnable() {
        return blePswResetEnable;
    }

    public void setBlePswResetEnable(int blePswResetEnable) {
        this.blePswResetEnable = blePswResetEnable;
    }

    public boolean isBlePswResetEnable() {
        return BleInfo.PSW_ON == blePswResetEnable;
    }
}
