/*
 * Reports the generator control port type from the configuration and the generator fault state
 * read from the EMS module. The constructor stores the configured gen control type in the cache.
 * getReadCmdList requests the fault data id, parseReceiveReadData fills it in, and setResultData
 * emits one port result and one fault result.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmsEcologicalEquipmentCacheData;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class EmsEcologicalEquipmentDMethod extends BaseDiagnosisMethod<EmsEcologicalEquipmentCacheData> {

    public EmsEcologicalEquipmentDMethod(DiagnosisParam param) {
        super(param);
        // Both the param and its gen control are null-checked; if either is missing, portValue
        // keeps its default.
        if (param.emsConfigBean.getParam() != null && param.emsConfigBean.getParam().getGenControl() != null) {
            data.portValue.setValue(param.emsConfigBean.getParam().getGenControl().getType());
        }
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(SendDataBean.emsReadDataId("diagnosis_gen_fault", DataIdBean.as(param.getEmsModuleSn(), data.genFault)));
        return sendDataBeanList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, EmsEcologicalEquipmentCacheData cacheData) {
        if ("diagnosis_gen_fault".equals(receiveDataBean.getFunKey())) {
            // 故障码
            DataIdBean.IdBean.parseIdData(receiveDataBean.getReadingDeviceBean(), cacheData.genFault);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        // 端口检测
        ResultBean.ResultData packetResultData = new ResultBean.ResultData("1101");
        // The port result always passes, because it only reports the configured value.
        packetResultData.addValue(String.valueOf(data.portValue.getValue()));
        packetResultData.setStatus(true);
        resultBean.results.add(packetResultData);

        // 故障检测
        ResultBean.ResultData faultResultData = new ResultBean.ResultData("1102");
        // Each entry from getGenFaultList is used directly as a solution id. The fault check
        // passes only when that list is empty.
        List<String> genFaultList = data.getGenFaultList();
        if (!genFaultList.isEmpty()) {
            faultResultData.solutionId.addAll(genFaultList);
        }
        faultResultData.setStatus(genFaultList.isEmpty());
        resultBean.results.add(faultResultData);

        return resultBean;
    }
}
