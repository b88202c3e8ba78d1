package com.norverio.connection.ble.bean.AcDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * Characteristic parameters of the AC-coupled inverter, shared by the Bluetooth and Wi-Fi
 * screens: the function mask (0x3309) and safety curve word (0x3376) as the 4 hex characters read,
 * and from the block at 0x3311 the maximum DC component (word 0), reconnection time (word 9) and
 * error clear time (word 10), with the ranges the screens check them against.
 */
public class BleAcCharacteParamBean implements Serializable {
    private static BleAcCharacteParamBean instance;

    private String FunMask;
    private String safetyModeCtrl;
    private String DCIMax;
    private String ReConnTime;
    private String ErrClrTime;
    private final String DCIMaxMin = "0", DCIMaxMax = "1000";
    private final String reConnTimeMin = "5", reConnTimeMax = "600";
    private final String errClrTimeMin = "0", errClrTimeMax = "1000";

    public static synchronized BleAcCharacteParamBean getInstance() {
        if (instance == null) {
            instance = new BleAcCharacteParamBean();
        }
        return instance;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
    }

    public void setSafetyModeCtrl(String safetyModeCtrl) {
        this.safetyModeCtrl = safetyModeCtrl;
    }

    public void setAcCharacterParam(String data) {
        DCIMax = LocalUtils.unit16TO10_int(data.substring(6, 10));
        ReConnTime = LocalUtils.unit16TO10_int(data.substring(42, 46));
        ErrClrTime = LocalUtils.unit16TO10_int(data.substring(46, 50));
    }

    public String getFunMask() {
        return FunMask;
    }

    public String getSafetyModeCtrl() {
        return safetyModeCtrl;
    }

    public String getDCIMax() {
        return DCIMax;
    }

    public String getReConnTime() {
        return ReConnTime;
    }

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public String getDCIMaxMin() {
        return DCIMaxMin;
    }

    public String getDCIMaxMax() {
        return DCIMaxMax;
    }

    public String getReConnTimeMin() {
        return reConnTimeMin;
    }

    public String getReConnTimeMax() {
        return reConnTimeMax;
    }

    public String getErrClrTimeMin() {
        return errClrTimeMin;
    }

    public String getErrClrTimeMax() {
        return errClrTimeMax;
    }
}
