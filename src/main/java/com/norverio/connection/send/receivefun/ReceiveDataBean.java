/*
 * Carries one device response to its caller: the function key, the raw data string, the target sn
 * and address, optional reading or Modbus setting beans, and optional EMS multi-device results.
 * Error and timeout each have a raw flag and an ignore flag. isErrorCode and isTimeOut report the
 * raw flag only when it is not ignored, and isActualError and isActualTimeout always return the
 * raw value.
 */
package com.norverio.connection.send.receivefun;

import com.norverio.connection.ems.data.setting.SettingDeviceBean;

import java.util.List;

public class ReceiveDataBean {
    private String funKey;

    private String data;

    /**
     * Raw error flag; callers should read it through isErrorCode, which also applies ignoreError.
     */
    private boolean isErrorCode;

    /**
     * Raw timeout flag, masked by ignoreTimeout in isTimeOut.
     */
    private boolean isTimeOut;

    private boolean isResend;

    private boolean read;

    private boolean showErrorToast;

    private SettingDeviceBean.ContextBean.ReadingDeviceBean readingDeviceBean;

    private SettingDeviceBean.ContextBean.TransModbusBean transModbusBean;

    private boolean multiSendResult;

    private String sn;

    private int address;

    private boolean multiSendError;

    private boolean ignoreError;

    private boolean ignoreTimeout;

    /// ems 多机功能的数据
    private List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList;

    /**
     * Only the key, data and resend flag are set here; isResend has no setter, so it stays fixed
     * for the life of the object.
     */
    public ReceiveDataBean(String funKey, String data, boolean isResend) {
        this.funKey = funKey;
        this.data = data;
        this.isResend = isResend;
    }

    public String getFunKey() {
        return funKey;
    }

    public void setFunKey(String funKey) {
        this.funKey = funKey;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isTimeOut() {
        // Example: timeout set true with ignoreTimeout true returns false, while isActualTimeout
        // still returns true.
        return isActualTimeout() && !ignoreTimeout;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    public boolean isErrorCode() {
        // Example: error set true with ignoreError true returns false, while isActualError still
        // returns true.
        return isActualError() && !ignoreError;
    }

    public void setErrorCode(boolean errorCode) {
        isErrorCode = errorCode;
    }

    public boolean isResend() {
        return isResend;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public SettingDeviceBean.ContextBean.ReadingDeviceBean getReadingDeviceBean() {
        return readingDeviceBean;
    }

    public void setReadingDeviceBean(SettingDeviceBean.ContextBean.ReadingDeviceBean readingDeviceBean) {
        this.readingDeviceBean = readingDeviceBean;
    }

    public SettingDeviceBean.ContextBean.TransModbusBean getTransModbusBean() {
        return transModbusBean;
    }

    public void setTransModbusBean(SettingDeviceBean.ContextBean.TransModbusBean transModbusBean) {
        this.transModbusBean = transModbusBean;
    }

    public boolean isMultiSendResult() {
        return multiSendResult;
    }

    public void setMultiSendResult(boolean multiSendResult) {
        this.multiSendResult = multiSendResult;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public boolean isMultiSendError() {
        return multiSendError;
    }

    public void setMultiSendError(boolean multiSendError) {
        this.multiSendError = multiSendError;
    }

    public boolean isIgnoreError() {
        return ignoreError;
    }

    public void setIgnoreError(boolean ignoreError) {
        this.ignoreError = ignoreError;
    }

    public boolean isActualError() {
        return isErrorCode;
    }

    public boolean isIgnoreTimeout() {
        return ignoreTimeout;
    }

    public void setIgnoreTimeout(boolean ignoreTimeout) {
        this.ignoreTimeout = ignoreTimeout;
    }

    public boolean isActualTimeout() {
        return isTimeOut;
    }

    public List<EmsMultiSnRespDataBean> getEmsMultiSnRespDataBeanList() {
        return emsMultiSnRespDataBeanList;
    }

    public void setEmsMultiSnRespDataBeanList(List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList) {
        this.emsMultiSnRespDataBeanList = emsMultiSnRespDataBeanList;
    }

    public boolean isEmsMultiSnResponse() {
        // Null or empty lists both count as no multi-device response.
        return emsMultiSnRespDataBeanList != null && !emsMultiSnRespDataBeanList.isEmpty();
    }
}
