/*
 * Gson-mapped bind status of one device. Its status string is tested for "1" by isBind and for
 * "-1" by isDeviceNotExist, so any other value, null included, makes both false. Equality and
 * hashCode use only the serial, so hash sets treat entries with the same SN but different statuses
 * as duplicates.
 */
package com.norverio.connection.loar.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LoraDeviceBindStatusBean {
    @SerializedName("SN")
    public String deviceSn;

    @SerializedName("bindstatus")
    public String bindStatus;

    //已绑定
    public boolean isBind() {
        return "1".equals(bindStatus);
    }

    //设备不存在
    public boolean isDeviceNotExist() {
        return "-1".equals(bindStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoraDeviceBindStatusBean that = (LoraDeviceBindStatusBean) o;
        return Objects.equals(deviceSn, that.deviceSn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceSn);
    }
}
