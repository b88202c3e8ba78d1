/*
 * Reads one module's information record over an AT query and reports it as a single version entry.
 * getReadCmdList supplies the query. parseReceiveReadData decodes the reply into the shared
 * VersionCacheData, and setResultData then builds the result from that cache, so it relies on the
 * reply having been parsed first.
 */
package com.norverio.connection.diagnosis_new.data.method.lora;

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

public class LoraUpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public LoraUpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The fun key tags the request so that its reply is routed back to the matching branch in
        // parseReceiveReadData.
        list.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(receiveDataBean.getFunKey())) {
            // The reply text and the "0JSON=" marker go to BluFiUtils, and the JSON it returns is
            // deserialized into BluFiMainInfo, replacing any earlier mainInfo.
            String json = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
            data.mainInfo = new Gson().fromJson(json, new TypeToken<BluFiMainInfo>() {
            }.getType());
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean bean = new ResultBean();
        ResultBean.VersionBean versionBean = new ResultBean.VersionBean();

        // The serial comes from the EMS module SN rather than the device SN, and the entry is
        // flagged as a module.
        versionBean.sn = param.getEmsModuleSn();
        // An empty key is passed here, while the M2 step passes the device SN. Each uppercase V
        // becomes lowercase, e.g. "V1.2" gives "v1.2".
        versionBean.loraVersion = data.getLoraVersion("").replace("V", "v");
        versionBean.isModule = true;
        versionBean.isLinkUp = data.isLinkUp();

        bean.versionBeanList.add(versionBean);

        return bean;
    }
}
