/*
 * Models one entry of the EMS device list as parsed from JSON, and derives answers from its raw
 * strings. State codes "0"/"1"/"2" give added and locked status, devicetype strings give the
 * device kind, port strings give an RS485 channel or a LAN address, and ddf gives a four-character
 * type code. Static helpers classify serial numbers by prefix, and equality uses sn and uuid
 * together.
 */
package com.norverio.connection.ems.data.ems;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.norverio.connection.R;

import java.util.Objects;

/**
 * <p>
 * <p>
 * "sn": "Ch262402050744",
 * "label": "ChargingPile1",
 * "devicetype": "evc",
 * "port": ""
 * }
 */
public class EmsDeviceBean {
    public static final String STATE_NOT_ADD = "0";            //未添加
    public static final String STATE_ADD_UNLOCK = "1";         //已添加未锁定
    public static final String STATE_ADD_LOCK = "2";           //已添加且锁定

    //状态
    private String state;
    //接口
    private String port;
    //sn号
    private String sn;
    //名称
    private String label;
    //设备类型
    private String devicetype;
    //ddf
    private String ddf;
    //并机
    private String pc;
    //唯一标识
    private String uuid;

    private String slave;

    /**
     * With both flags false, Gson skips this field only when it is built with
     * excludeFieldsWithoutExposeAnnotation; without that option the annotation has no effect. The
     * same holds for showError below.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isInnerMeter;

    @Expose(deserialize = false, serialize = false)
    private boolean showError;

    /**
     * Only uuid is set here; other fields stay null until set or parsed, and string comparisons
     * against constants then return false.
     */
    public EmsDeviceBean(String uuid) {
        this.uuid = uuid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDdf() {
        return ddf;
    }

    public void setDdf(String ddf) {
        this.ddf = ddf;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSlave() {
        return slave;
    }

    public void setSlave(String slave) {
        this.slave = slave;
    }

    public void setInnerMeter(boolean isInnerMeter) {
        this.isInnerMeter = isInnerMeter;
    }

    /**
     * 是否已经被添加
     *
     * @return true = 已添加了的
     */
    public boolean isAdd() {
        // A null or unknown state counts as not added.
        return STATE_ADD_LOCK.equals(state) || STATE_ADD_UNLOCK.equals(state);
    }

    /**
     * Passing true writes "1" even if the device was locked, so it also unlocks; passing false
     * writes "0".
     */
    public void setAdd(boolean isAdd) {
        this.state = isAdd ? STATE_ADD_UNLOCK : STATE_NOT_ADD;
    }

    /**
     * Tests the argument passed in, not this bean's own state.
     */
    public boolean isLocked(String state) {
        return STATE_ADD_LOCK.equals(state);
    }

    /**
     * Passing false writes "1", so unlocking keeps the device added.
     */
    public void setLock(boolean isLock) {
        this.state = isLock ? STATE_ADD_LOCK : STATE_ADD_UNLOCK;
    }



    /**
     * 是否逆变器
     *
     * @return true = 是
     */
    public boolean isInverter() {
        // Exact, case-sensitive match; EmsDataManager.isWithH1 relies on "pcs" marking inverters.
        return "pcs".equals(devicetype);
    }

    /**
     * 是否是电表
     *
     * @return true = 电表
     */
    public boolean isMeter() {
        return "meter".equals(devicetype);
    }

    public boolean isSgReady() {
        return "sg_ready".equals(devicetype);
    }

    public boolean isDryContact() {
        return "dry_contact".equals(devicetype);
    }

    public boolean isDryContactSgReady() {
        return "dry_contact_sg_ready".equals(devicetype);
    }

    public boolean isChargePile() {
        return "evc".equals(devicetype);
    }

    public boolean isPortRs485_1() {
        return "485_1".equals(port);
    }

    public boolean isPortRs485_2() {
        return "485_2".equals(port);
    }

    public boolean isPortRs485_3() {
        return "485_3".equals(port);
    }

    public boolean isPortRs485_4() {
        return "485_4".equals(port);
    }

    public boolean isPortLan() {
        // "ETH" may appear anywhere in the port; a null or empty port gives false.
        return !TextUtils.isEmpty(port) && port.contains("ETH");
    }

    public String getIpAddress(){
        if(isPortLan()){
            return port.replaceAll("ETH","").replaceAll("_","");
        }
        return "";
    }

    public boolean isInnerMeter() {
        // A meter on "485_4" counts as inner whatever the flag says; otherwise the flag from
        // setInnerMeter decides.
        if (isMeter() && isPortRs485_4()) {
            return true;
        } else {
            return isInnerMeter;
        }
    }

    public boolean isOuterMeter() {
        // Checks the third character of sn against 'E', ignoring case, so "XXE01" gives true; an
        // sn shorter than three characters gives false.
        if(isMeter() && sn.length() >= 3) {
           return "E".equalsIgnoreCase(sn.substring(2, 3));
        }
        return false;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public String getDeviceTypeCode() {
        // Needs more than four characters, so "2G32A1" gives "2G32" but a ddf of exactly four
        // characters gives "".
        if (!TextUtils.isEmpty(ddf) && ddf.length() > 4) {
            return ddf.substring(0, 4);
        }
        return "";
    }

    public String getDeviceTypeName(Context context) {
        // Only "evc" and "pcs" have display names; every other type gets "".
        if ("evc".equals(devicetype)) {
            return context.getString(R.string.local_charging_piles);
        } else if ("pcs".equals(devicetype)) {
            return context.getString(R.string.local_inverter);
        } else {
            return "";
        }
    }

    public static boolean isCh2(String sn) {
        // PC and PT prefixes are accepted before the CH and CS checks. The sn is upper-cased, so
        // "ch…" also matches, and null or empty gives false.
        if (isSpecialCh2(sn)) return true;
        if (!TextUtils.isEmpty(sn)) {
            return sn.toUpperCase().startsWith("CH") || sn.toUpperCase().startsWith("CS");
        }
        return false;
    }

    public static boolean isSpecialCh2(String sn) {
        if (!TextUtils.isEmpty(sn)) {
            return sn.toUpperCase().startsWith("PC") || sn.toUpperCase().startsWith("PT");
        }
        return false;
    }

    public static boolean isC6(String sn) {
        if (!TextUtils.isEmpty(sn)) {
            return sn.toUpperCase().startsWith("C6");
        }
        return false;
    }

    public static boolean isCMDevice(String sn) {
        // True for a CM1 or CM2 prefix, ignoring case.
        return isCM1(sn) || isCM2(sn);
    }

    public static boolean isCM1(String sn) {
        if (!TextUtils.isEmpty(sn)) {
            return sn.toUpperCase().startsWith("CM1");
        }
        return false;
    }

    public static boolean isCM2(String sn) {
        if (!TextUtils.isEmpty(sn)) {
            return sn.toUpperCase().startsWith("CM2");
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmsDeviceBean that = (EmsDeviceBean) o;
        // Two beans are equal only when both sn and uuid match, with nulls matching nulls;
        // hashCode uses the same fields, so beans behave consistently as set or map keys.
        return Objects.equals(sn, that.sn) && Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sn, uuid);
    }
}
