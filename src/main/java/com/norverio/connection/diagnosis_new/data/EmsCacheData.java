/*
 * Caches an EMS configuration and raw signal readings and turns them into diagnosis answers.
 * setParam and setDevices fill a private EmsConfigBean. The network-type checks read its base
 * parameters, and getModuleSignal uses them to choose either a fixed Ethernet grade or a grade for
 * the stored Wi-Fi or 4G reading. Device and meter serial lists are checked against the online
 * state in emsMeterCheckHelper's phase check info and against EmsMeterInfoModel's meter classes.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterCheckHelper;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class EmsCacheData {

    /**
     * Written only through setParam and setDevices; the three network checks return false until a
     * parameter with a base section has been set.
     */
    private final EmsConfigBean emsConfigBean = new EmsConfigBean();

    public EmsMeterCheckHelper emsMeterCheckHelper = new EmsMeterCheckHelper();

    /**
     * Raw reading kept as a string; get4gSignal parses it as a float, so it must always hold a
     * number.
     */
    public DataIdBean.IdBean signal4G = DataIdBean.IdBean.Builder.aIdBean("0").build();

    public int router;

    public int server;

    public DataIdBean.IdBean signalWifi = DataIdBean.IdBean.Builder.aIdBean("12").build();

    public boolean isSupportEth = true;
    public boolean isSupportWifi = true;
    public boolean isSupport4G = true;

    public void setParam(EmsParamBean emsParamBean) {
        emsConfigBean.setParam(emsParamBean);
    }

    public void setDevices(List<EmsDeviceBean> devices) {
        emsConfigBean.setDevices(devices);
    }


    /**
     * Each network check compares the base network type case-sensitively with one literal, so any
     * other spelling matches none of them and getModuleSignal returns 0.
     */
    public boolean is4G() {
        if (emsConfigBean.getParam() == null || emsConfigBean.getParam().getBase() == null) {
            return false;
        }
        return "4G".equals(emsConfigBean.getParam().getBase().getNetworkType());
    }

    public boolean isEth() {
        if (emsConfigBean.getParam() == null || emsConfigBean.getParam().getBase() == null) {
            return false;
        }
        return "ethernet".equals(emsConfigBean.getParam().getBase().getNetworkType());

    }

    public boolean isWifi() {
        if (emsConfigBean.getParam() == null || emsConfigBean.getParam().getBase() == null) {
            return false;
        }
        return "wifi".equals(emsConfigBean.getParam().getBase().getNetworkType());
    }

    /**
     * Ethernet takes precedence over Wi-Fi, and Wi-Fi over 4G. The result is 6 for Ethernet, a
     * grade from 1 (best) to 4 for Wi-Fi or 4G, or 0 when there is no parameter, no base or no
     * known type.
     */
    public int getModuleSignal() {
        if (isEth()) {
            return getEthSignal();
        } else if (isWifi()) {
            return getWifiSignal();
        } else if (is4G()) {
            return get4gSignal();
        }
        return 0;
    }

    //网口信号强度，固定为6
    private int getEthSignal() {
        return 6;
    }

    //Wifi信号强度
    //value ≥ 90 ，Ε = 1，信号优秀
    //80 ≤ value < 90 ，Ε = 2，信号良好
    //60 ≤ value < 80 ，Ε = 3，信号一般
    //value < 60 ，Ε = 4，信号差
    private int getWifiSignal() {
        float valueF = Float.parseFloat(signalWifi.getValue());
        // The reading is mapped linearly before grading: -39 gives (-390+750)/4 = 90, grade 1; -43
        // gives 80, grade 2; -51 gives 60, grade 3; anything lower gives 4.
        float value = (valueF * 10 + 750f) / 4f;
        if (value >= 90) {
            return 1;
        } else if (value >= 80) {
            return 2;
        } else if (value >= 60) {
            return 3;
        } else {
            return 4;
        }
    }

    //蜂窝网信号强度
    //value ≥ 90 ，Ε = 1，信号优秀
    //80 ≤ value < 90 ，Ε = 2，信号良好
    //60 ≤ value < 80 ，Ε = 3，信号一般
    //value < 60 ，Ε = 4，信号差
    private int get4gSignal() {
        // Uses the same mapping and thresholds as the Wi-Fi grade, applied to signal4G; a
        // non-numeric value makes parseFloat throw NumberFormatException.
        float valueF = Float.parseFloat(signal4G.getValue());
        float value = (valueF * 10 + 750f) / 4f;
        if (value >= 90) {
            return 1;
        } else if (value >= 80) {
            return 2;
        } else if (value >= 60) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Returns, in input order, the given serials that the phase check info does not report as
     * online; an empty input gives an empty list.
     */
    public List<String> getErrorInverterList(List<String> inverterSnList) {
        List<String> errorList = new ArrayList<>();
        for (String sn : inverterSnList) {
            if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(sn)) {
                errorList.add(sn);
            }
        }
        return errorList;
    }

    /**
     * Only configured devices that are both meters and marked as added are checked, and each one
     * that is not online is returned by its serial.
     */
    public List<String> getErrorMeterList() {
        List<String> errorList = new ArrayList<>();
        for (EmsDeviceBean bean : emsConfigBean.getDevices()) {
            if (bean.isMeter() && bean.isAdd()) {
                if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(bean.getSn())) {
                    errorList.add(bean.getSn());
                }
            }
        }
        return errorList;
    }

    /**
     * This check and the two that follow return true at the first serial EmsMeterInfoModel puts in
     * the named meter class, and false for an empty list.
     */
    public boolean isContainGridMeter(List<String> meterSnList) {
        for (String meterSn : meterSnList) {
            if (EmsMeterInfoModel.isExportLimitMeter(meterSn)) {
                return true;
            }
        }
        return false;
    }

    public boolean isContainPvMeter(List<String> meterSnList) {
        for (String meterSn : meterSnList) {
            if (EmsMeterInfoModel.isPvtMeter(meterSn)) {
                return true;
            }
        }
        return false;
    }

    //储能表
    public boolean isContainStoreEnergyMeter(List<String> meterSnList) {
        for (String meterSn : meterSnList) {
            if (EmsMeterInfoModel.isStoreEnergyMeter(meterSn)) {
                return true;
            }
        }
        return false;
    }
}
