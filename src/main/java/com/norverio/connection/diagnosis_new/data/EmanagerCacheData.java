/*
 * Caches what the EMS last reported so that diagnosis can read it without asking again. The cache
 * holds the network type and device list, the cached online status per SN and the raw signal
 * readings. Network-type checks read the stored param, and getModuleSignal picks one of three
 * signal calculations from them. The error-list and meter-type helpers filter SN lists against the
 * cached online status or the meter model.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterCheckHelper;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.sep.meter.business.EManagerBusinessMeterInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Emanager 缓存的数据，诊断流程中直接使用已缓存的组网状态和上报参数，
 * 不需要每次再去询问Ems
 */
public class EmanagerCacheData {

    public int server; // emanager和server连接情况
    public int router; // emanager和router连接情况
    /**
     * This is private and final, so setParam and setDevices are the only ways to fill it, and they
     * update this instance in place.
     */
    private final EmsConfigBean emsConfigBean = new EmsConfigBean();
    public EmsMeterCheckHelper emsMeterCheckHelper = new EmsMeterCheckHelper();

    public DataIdBean.IdBean signal4G = DataIdBean.IdBean.Builder.aIdBean("0").build();
    public DataIdBean.IdBean signalWifi = DataIdBean.IdBean.Builder.aIdBean("12").build();
    public boolean isSupportEth = true;
    public boolean isSupportWifi = true;
    public boolean isSupport4G = true;

    public void setParam(EmsParamBean emsParamBean) {
        this.emsConfigBean.setParam(emsParamBean);
    }

    public void setDevices(List<EmsDeviceBean> emsDevices) {
        this.emsConfigBean.setDevices(emsDevices);
    }

    /**
     * Returns false when the param or its base is missing. The comparison is exact and
     * case-sensitive, and a null network type gives false because the literal is the receiver.
     * isEth and isWifi follow the same rule.
     */
    public boolean is4G() {
        if (emsConfigBean.getParam() == null) return false;
        if (emsConfigBean.getParam().getBase() == null) return false;
        return "4G".equals(emsConfigBean.getParam().getBase().getNetworkType());
    }

    public boolean isEth() {
        if (emsConfigBean.getParam() == null) return false;
        if (emsConfigBean.getParam().getBase() == null) return false;
        return "ethernet".equals(emsConfigBean.getParam().getBase().getNetworkType());
    }

    public boolean isWifi() {
        if (emsConfigBean.getParam() == null) return false;
        if (emsConfigBean.getParam().getBase() == null) return false;
        return "wifi".equals(emsConfigBean.getParam().getBase().getNetworkType());
    }

    private int getEthSignal() {
        return 6;
    }

    /**
     * Maps the reading linearly, then buckets it, with a larger calculated value giving a smaller
     * level. For "-45": (750 - 450) / 4 = 75, which gives 3. For "-30": (750 - 300) / 4 = 112.5,
     * which gives 1. A value that is not a number makes parseFloat throw.
     */
    private int getWifiSignal() {
        float calcVal = ((750.0F + Float.parseFloat(signalWifi.getValue()) * 10.0F) / 4.0F);
        if (calcVal >= 90.0F) {
            return 1;
        } else if (calcVal >= 80.0F) {
            return 2;
        } else if (calcVal >= 60.0F) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Uses the same formula and thresholds as the Wi-Fi level, applied to the signal4G reading.
     */
    private int get4gSignal() {
        float calcVal = ((750.0F + Float.parseFloat(signal4G.getValue()) * 10.0F) / 4.0F);
        if (calcVal >= 90.0F) {
            return 1;
        } else if (calcVal >= 80.0F) {
            return 2;
        } else if (calcVal >= 60.0F) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * The order of the checks decides the result when more than one applies: ethernet first, which
     * always gives 6, then Wi-Fi, then 4G. If none matches, which includes a missing param or
     * base, the result is 0.
     */
    public int getModuleSignal() {
        if (isEth()) {
            return getEthSignal();
        } else if (isWifi()) {
            return getWifiSignal();
        } else if (is4G()) {
            return get4gSignal();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the input order and adds each SN whose cached status is not online. An empty input
     * gives an empty list.
     */
    public List<String> getErrorInverterList(List<String> inverterSnList) {
        List<String> errorInverterList = new ArrayList<>();
        for (String sn : inverterSnList) {
            if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(sn)) {
                errorInverterList.add(sn);
            }
        }
        return errorInverterList;
    }

    /**
     * Only devices that are both meters and added are checked. Other devices are skipped even when
     * offline.
     */
    public List<String> getErrorMeterList() {
        List<String> errorMeterList = new ArrayList<>();
        List<EmsDeviceBean> meterDeviceList = emsConfigBean.getDevices();
        for (EmsDeviceBean device : meterDeviceList) {
            if (device.isMeter()) {
                if (device.isAdd()) {
                    if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(device.getSn())) {
                        errorMeterList.add(device.getSn());
                    }
                }
            }
        }
        return errorMeterList;
    }

    /**
     * Stops at the first SN the meter model classifies as a grid meter, and an empty list gives
     * false. The PV and storage-meter variants below differ only in the predicate.
     */
    public boolean isContainGridMeter(List<String> offLineInverterList) {
        boolean isContainGridMeter = false;
        for (String sn : offLineInverterList) {
            if (EManagerBusinessMeterInfoModel.isContainGridMeter(sn)) {
                isContainGridMeter = true;
                break;
            }
        }
        return isContainGridMeter;
    }

    public boolean isContainPvMeter(List<String> offLineInverterList) {
        boolean isContainPvMeter = false;
        for (String sn : offLineInverterList) {
            if (EManagerBusinessMeterInfoModel.isContainPvMeter(sn)) {
                isContainPvMeter = true;
                break;
            }
        }
        return isContainPvMeter;
    }

    public boolean isContainStoreEnergyMeter(List<String> offLineInverterList) {
        boolean isContainStoreEnergyMeter = false;
        for (String sn : offLineInverterList) {
            if (EManagerBusinessMeterInfoModel.isStoreEnergyMeter(sn)) {
                isContainStoreEnergyMeter = true;
                break;
            }
        }
        return isContainStoreEnergyMeter;
    }
}
