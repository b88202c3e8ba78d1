package com.norverio.connection.ble.bean.GridDataBean;

import java.io.Serializable;

/**
 * The energy (kWh) produced in one period (a day, month or year) named by time.
 */
public class BleGridPowerBean implements Serializable {
    private String time;
    private String power;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
