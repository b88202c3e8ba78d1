/*
 * Pairs a device type code and a key with the method object that runs that diagnosis item.
 * setWrapperControlFun passes the wrapper on only when a method has been set.
 */
package com.norverio.connection.diagnosis_new.base;

/**
 * 定义详细诊断方法key及类（诊断项）封装类
 */
public class DiagnosisPackage {

    public String deviceTypeCode;//型号
    public String key;//标识
    public BaseDiagnosisMethod method; //封装类

    public DiagnosisPackage(String deviceTypeCode, String key) {
        this.deviceTypeCode = deviceTypeCode;
        this.key = key;
    }

    /**
     * 设置诊断分装类辅助方法回调
     */
    public void setWrapperControlFun(IWrapperControlFun iWrapperControlFun) {
        if (method != null) {
            method.setDiagnosisWrapperFun(iWrapperControlFun);
        }
    }
}
