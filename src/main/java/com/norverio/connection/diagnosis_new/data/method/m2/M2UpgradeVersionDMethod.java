/*
 * Gathers version data for a device by sending a raw hex read and an AT info query, then reports
 * meter, control and LoRa versions. Both replies land in one VersionCacheData. The AT reply fills
 * mainInfo and the module fields of deviceInfoBean, and the hex reply fills basic info through
 * setBasicInfo2. setResultData reads those fields afterwards, so it depends on both replies having
 * been parsed.
 */
package com.norverio.connection.diagnosis_new.data.method.m2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {
    public M2UpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The hex frame is sent as written, unlike the AT query, which is built with
        // SendDataBean.at.
        list.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        list.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(receiveDataBean.getFunKey())) {
            String json = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
            data.mainInfo = new Gson().fromJson(json, new TypeToken<BluFiMainInfo>() {
            }.getType());
            // These lines call getModuleinformation() on the parsed record without a check, so the
            // AT reply must contain that section. They copy the module serial, firmware version
            // and hardware version into deviceInfoBean.
            data.deviceInfoBean.setSN_MOD(data.mainInfo.getModuleinformation().getSerialnumber());
            data.deviceInfoBean.setMOD_Version(data.mainInfo.getModuleinformation().getFirmwareversion());
            data.deviceInfoBean.setMOD_HWVersion(data.mainInfo.getModuleinformation().getHardwareversion());
        } else if ("diagnosis_version_info_1".equals(receiveDataBean.getFunKey())) {
            // The whole data string of the hex reply is handed to deviceInfoBean, which decodes it
            // there.
            data.deviceInfoBean.setBasicInfo2(receiveDataBean.getData(), false);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean bean = new ResultBean();
        ResultBean.VersionBean versionBean = new ResultBean.VersionBean();
        // The entry is added before its fields are set. The list holds the same object, so the
        // assignments below still appear in the result.
        bean.versionBeanList.add(versionBean);
        versionBean.sn = param.deviceSn;
        // The meter version is the module firmware version stored from the AT reply. Every version
        // has uppercase V turned into v.
        versionBean.meterVersion = data.deviceInfoBean.getMOD_Version().replace("V", "v");
        versionBean.controlVersion = data.deviceInfoBean.getMCV().replace("V", "v");
        versionBean.loraVersion = data.getLoraVersion(param.deviceSn).replace("V", "v");
        return bean;
    }
}
