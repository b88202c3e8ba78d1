/*
 * Holds the state of the LoRa search screen: every device found with its bind status, the SNs the
 * user selected, and the counters for one round of bind commands. The bound and unbound views are
 * rebuilt from the single master list on each call.
 */
package com.norverio.connection.loar.add_device.scan;

import com.norverio.connection.loar.data.LoraDeviceBindStatusBean;

import java.util.ArrayList;
import java.util.List;

public class LoraScanDeviceModel {
    /**
     * Master list filled by search replies; the bound and unbound views are derived from it and
     * never stored.
     */
    public final List<LoraDeviceBindStatusBean> deviceBindStatusList = new ArrayList<>();
    public String moduleSn = "";
    /**
     * SNs picked for binding; they are kept by SN, so the entries survive a list refresh.
     */
    public List<String> selectDeviceList = new ArrayList<>();
    /**
     * Number of bind commands sent in the current round; bindSuccessCount counts the replies that
     * reported success.
     */
    public int bindDeviceCount;
    public int bindSuccessCount;
    /**
     * Set when a search starts so that the first reply clears the old list.
     */
    public boolean isRefresh = false;

    public boolean isHasBindDevice() {
        for (LoraDeviceBindStatusBean bean : deviceBindStatusList) {
            if (bean.isBind()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除该设备的绑定状态
     */
    public void setDeviceUnbind(String deviceSn) {
        // Clears bindStatus on every entry with this SN, including duplicates; an SN that is not
        // in the list changes nothing.
        for (LoraDeviceBindStatusBean bean : deviceBindStatusList) {
            if (deviceSn.equals(bean.deviceSn)) {
                bean.bindStatus = "";
            }
        }
    }

    public List<LoraDeviceBindStatusBean> getUnbindList() {
        // Returns a new list on each call, in master-list order, so callers can't change the
        // master list through it.
        List<LoraDeviceBindStatusBean> list = new ArrayList<>();
        for (LoraDeviceBindStatusBean bean : deviceBindStatusList) {
            if (!bean.isBind()) {
                list.add(bean);
            }
        }
        return list;
    }

    public List<LoraDeviceBindStatusBean> getBindList() {
        List<LoraDeviceBindStatusBean> list = new ArrayList<>();
        for (LoraDeviceBindStatusBean bean : deviceBindStatusList) {
            if (bean.isBind()) {
                list.add(bean);
            }
        }
        return list;
    }
}
