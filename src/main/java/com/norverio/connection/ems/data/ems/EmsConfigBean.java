/*
 * Aggregates the configuration sections into one object: devices, parameters, energy,
 * user-defined, load, business, charger and anti-reflux settings. Each single-argument constructor
 * fills just its own section and leaves the rest null, so a caller can send or hold one section at
 * a time. The derived getters read the base section inside param. They fall back to an empty
 * string or false whenever param or its base is missing.
 */
package com.norverio.connection.ems.data.ems;

import android.text.TextUtils;

import java.util.List;

public class EmsConfigBean {
    private String version;
    private List<EmsDeviceBean> devices;
    private EmsParamBean param;
    private EmsEnergyBean energyManager;
    private EmsUserDefineBean userDefine;
    private EmsLoadBean loadManager;
    private EmsBusinessConfigBean business;
    private ChargerInfoBean chargerInfo;
    private EmsAntiRefluxConfigBean.AntiConfigBean antiConfig;

    public EmsConfigBean() {
    }

    /**
     * Only the given section is set, and every other field stays null, including version.
     */
    public EmsConfigBean(List<EmsDeviceBean> devices) {
        this.devices = devices;
    }

    public EmsConfigBean(EmsEnergyBean energyManager) {
        this.energyManager = energyManager;
    }

    public EmsConfigBean(EmsParamBean param) {
        this.param = param;
    }

    public EmsConfigBean(EmsLoadBean loadManager) {
        this.loadManager = loadManager;
    }

    public EmsConfigBean(EmsBusinessConfigBean business) {
        this.business = business;
    }

    public EmsConfigBean(EmsAntiRefluxConfigBean.AntiConfigBean antiConfig) {
        this.antiConfig = antiConfig;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<EmsDeviceBean> getDevices() {
        return devices;
    }

    public void setDevices(List<EmsDeviceBean> devices) {
        this.devices = devices;
    }

    public EmsParamBean getParam() {
        return param;
    }

    public void setParam(EmsParamBean param) {
        this.param = param;
    }

    public EmsEnergyBean getEnergyManager() {
        return energyManager;
    }

    public void setEnergyManager(EmsEnergyBean energyManager) {
        this.energyManager = energyManager;
    }

    public EmsUserDefineBean getUserDefine() {
        return userDefine;
    }

    public void setUserDefine(EmsUserDefineBean userDefine) {
        this.userDefine = userDefine;
    }

    public EmsLoadBean getLoadManager() {
        return loadManager;
    }

    public void setLoadManager(EmsLoadBean loadManager) {
        this.loadManager = loadManager;
    }

    public EmsBusinessConfigBean getBusiness() {
        return business;
    }

    public void setBusiness(EmsBusinessConfigBean business) {
        this.business = business;
    }

    public ChargerInfoBean getChargerInfo() {
        return chargerInfo;
    }

    public void setChargerInfo(ChargerInfoBean chargerInfo) {
        this.chargerInfo = chargerInfo;
    }

    public EmsAntiRefluxConfigBean.AntiConfigBean getAntiConfig() {
        return antiConfig;
    }

    public void setAntiConfig(EmsAntiRefluxConfigBean.AntiConfigBean antiConfig) {
        this.antiConfig = antiConfig;
    }

    /**
     * Returns an empty string when param or its base is missing; otherwise it returns whatever the
     * base model getter returns.
     */
    public String getEmsName() {
        if (null != param && null != param.getBase()) return param.getBase().getModel();
        else return "";
    }

    public String getEmsSn() {
        if (null != param && null != param.getBase()) return param.getBase().getSn();
        else return "";
    }

    /**
     * When the base reports isSupportPromate, the result is its isWithProMate flag. Otherwise the
     * method falls back to the serial number prefix, so a serial starting with M557 gives true,
     * while a null or empty serial gives false through TextUtils.isEmpty.
     */
    public boolean isEManagerSupport4G() {
        if (isSupportPromate()) {
            return isWithPromate();
        } else {
            String sn = getEmsSn();
            if (!TextUtils.isEmpty(sn)) return sn.startsWith("M557");
            else return false;
        }
    }

    /**
     * False when param or its base is missing.
     */
    public boolean isSupportPromate() {
        if (null != param && null != param.getBase()) {
            return param.getBase().isSupportPromate();
        } else return false;
    }

    /**
     * Checks support first, so a base that reports no support returns false even if its
     * isWithProMate flag is true.
     */
    public boolean isWithPromate() {
        if (null != param && null != param.getBase() && param.getBase().isSupportPromate()) {
            return param.getBase().isWithProMate();
        } else return false;
    }
}
