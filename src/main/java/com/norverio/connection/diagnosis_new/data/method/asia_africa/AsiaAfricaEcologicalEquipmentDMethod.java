/*
 * Checks the generator start port by reading the port setting and a generator fault word, then
 * reporting the port value and any faults. parseReceiveReadData stores both replies in the shared
 * cache, and setResultData builds two result items from it.
 */
package com.norverio.connection.diagnosis_new.data.method.asia_africa;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.AsiaAfricaEcologicalEquipmentCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class AsiaAfricaEcologicalEquipmentDMethod extends BaseDiagnosisMethod<AsiaAfricaEcologicalEquipmentCacheData> {

    public AsiaAfricaEcologicalEquipmentDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // CH2 devices send a different command, but the reply uses the same key, so parsing does
        // not depend on the device type.
        if (DeviceTypeUtil.isCh2Device(param.deviceTypeCode)) {
            sendDataBeanList.add(new SendDataBean("diagnosis_gen_enable", BleStoreParam.GET_DIESEL_PORT));
        } else {
            sendDataBeanList.add(new SendDataBean("diagnosis_gen_enable", BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
        }
        sendDataBeanList.add(new SendDataBean("diagnosis_gen_error", BleStoreParam.GET_DIESEL_ERROR_INFO));
        return sendDataBeanList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean rbd, AsiaAfricaEcologicalEquipmentCacheData data) {
        if ("diagnosis_gen_enable".equals(rbd.getFunKey())) {
            String value = rbd.getData().substring(6);
            parasStringData(value, data.portValue);
        } else if ("diagnosis_gen_error".equals(rbd.getFunKey())) {
            // The eight hex characters after the response header, which is two registers, are
            // parsed as one non-negative 32-bit fault word.
            String value = rbd.getData().substring(6, 14);
            data.genErrorCode = Long.parseLong(value, 16);
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The port item always passes; it only reports the stored value.
        ResultBean.ResultData genStartupPort = new ResultBean.ResultData("81");
        genStartupPort.addValue(String.valueOf(data.portValue.getValue()));
        genStartupPort.setStatus(true);

        ResultBean.ResultData genStartupPortError = new ResultBean.ResultData("82");
        // The fault item passes only when getGenFaultList returns an empty list; otherwise each
        // listed fault becomes a solution id.
        List<String> genFaultList = data.getGenFaultList();
        if (!genFaultList.isEmpty()) {
            genStartupPortError.solutionId.addAll(genFaultList);
        }
        genStartupPortError.setStatus(genFaultList.isEmpty());

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(genStartupPort);
        resultBean.results.add(genStartupPortError);

        return resultBean;
    }
}
