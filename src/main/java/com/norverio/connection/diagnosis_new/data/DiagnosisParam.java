/*
 * Holds the state that diagnosis steps read: the device's type code, address and SN, an EMS
 * configuration and meter-check helper, device-type maps keyed by SN, and the BluFi info. Setters
 * fill the shared emsConfigBean in place or swap the BluFi info, and the query methods derive
 * their results from whatever was last stored. Set the fields before querying them, because
 * nothing here loads them on demand.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterCheckHelper;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagnosisParam {

    public String deviceTypeCode; // 设备型号code, 如0B22
    public int deviceAddr;
    public String deviceSn;
    /**
     * The field is final, so setEmsParam and setEmsDevices change this one instance rather than
     * replace it, and any reference taken earlier sees their updates.
     */
    public final EmsConfigBean emsConfigBean = new EmsConfigBean();
    public EmsMeterCheckHelper emsMeterCheckHelper = new EmsMeterCheckHelper(); // emanager专用（记录表诊断）
    public Map<String, String> diagnosisDeviceTypeMap = new HashMap<>(); // emanager采集设备类型信息 <sn,type>
    public Map<String, String> emsRealDataDeviceTypeMap = new HashMap<>(); // 一次ems业务-点击实时数据和设备管理时，需要拿到设备key和type
    /**
     * Only the reference is final: callers add to and clear this list itself.
     */
    public final List<String> snListFromNet = new ArrayList<>(); // 一次ems业务-点击实时数据和设备管理时，需要拿到已添加的设备sn列表，用于获取设备状态

    public BluFiMainInfo bluFiMainInfo = new BluFiMainInfo();

    public int getPvNum() {
        return DeviceTypeUtil.getPvNum(deviceTypeCode, deviceSn, 2);
    }

    /**
     * Reads deviceTypeCode as hexadecimal, so "0B22" gives 0x0B22 = 2850. A null, empty or non-hex
     * code makes parseInt throw, which is caught and returns 0, so 0 also means "unknown".
     */
    public int getDeviceTypeCodeInt() {
        try {
            return Integer.parseInt(deviceTypeCode, 16);
        } catch (Exception e) {
            return 0;
        }
    }


    // 是否ems业务
    private boolean isEmsDiagnosis;
    // 电源模块sn
    private String emsModuleSn;

    public boolean isEmsDiagnosis() {
        return isEmsDiagnosis;
    }

    public void setEmsDiagnosis(boolean emsDiagnosis) {
        isEmsDiagnosis = emsDiagnosis;
    }

    public String getEmsModuleSn() {
        return emsModuleSn;
    }

    public void setEmsModuleSn(String emsModuleSn) {
        this.emsModuleSn = emsModuleSn;
    }

    public void setEmsParam(EmsParamBean emsParamBean) {
        this.emsConfigBean.setParam(emsParamBean);
    }

    public void setEmsDevices(List<EmsDeviceBean> emsDevices) {
        this.emsConfigBean.setDevices(emsDevices);
    }

    public void setBluFiMainInfo(BluFiMainInfo bluFiMainInfo) {
        this.bluFiMainInfo = bluFiMainInfo;
    }

    /**
     * Scans the inverter list in order and returns the first entry whose SN equals sn. It returns
     * null when the BluFi info or its list is missing, or when no entry matches.
     */
    public InverterlistBean getBluFiInverterInfoBySn(String sn) {
        if (this.bluFiMainInfo == null) {
            return null;
        }
        if (this.bluFiMainInfo.getInverterlist() == null) {
            return null;
        }
        for (InverterlistBean info : this.bluFiMainInfo.getInverterlist()) {
            if (info.getSn().equals(sn)) {
                return info;
            }
        }
        return null;
    }

    /**
     * The result depends on emsModuleSn, so setEmsModuleSn must be called first or the check runs
     * against null.
     */
    public boolean isSec_cModule() {
        return DeviceTypeUtil.isSec_CModule(getEmsModuleSn());
    }

    // 是否支持外接负载
    private boolean supportDisconnectLoad;
    // 是否进入外接负载模式
    private boolean disconnectLoad;

    public boolean isSupportDisconnectLoad() {
        return supportDisconnectLoad;
    }

    public void setSupportDisconnectLoad(boolean supportDisconnectLoad) {
        this.supportDisconnectLoad = supportDisconnectLoad;
    }

    public boolean isDisconnectLoad() {
        return disconnectLoad;
    }

    public void setDisconnectLoad(boolean disconnectLoad) {
        this.disconnectLoad = disconnectLoad;
    }
}
