/*
 * Wraps a list of bind-status entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.norverio.connection.loar.data;

import java.util.List;

public class LoraInverterListBean {
    private List<LoraDeviceBindStatusBean> inverter;

    public List<LoraDeviceBindStatusBean> getInverter() {
        return inverter;
    }

    public void setInverter(List<LoraDeviceBindStatusBean> inverter) {
        this.inverter = inverter;
    }
}
