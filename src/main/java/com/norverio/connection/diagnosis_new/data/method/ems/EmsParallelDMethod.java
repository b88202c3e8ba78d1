/*
 * Checks CH2 devices for parallel CAN faults. getReadCmdList sends one multi-serial Modbus read to
 * every CH2 serial in the diagnosis type map. parseReceiveReadData turns each device reply into a
 * bit string, maps the set bits to CH2 events, and sets isCanError at the first parallel CAN
 * event. setResultData reports only that flag.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmsParallelCacheData;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2DiagnosisUtils;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 并机CAN信息
 */
public class EmsParallelDMethod extends BaseDiagnosisMethod<EmsParallelCacheData> {

    public EmsParallelDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        List<String> ch2SnList = new ArrayList<>();
        // Only serials whose device type is CH2 are collected. If there are none, no command is
        // sent and isCanError keeps its default.
        for (Map.Entry<String, String> map : param.diagnosisDeviceTypeMap.entrySet()) {
            if (DeviceTypeUtil.isCh2Device(map.getValue())) {
                ch2SnList.add(map.getKey());
            }
        }
        if (!ch2SnList.isEmpty()) {
            // One request fans out to every collected serial. Toasts are suppressed and errors
            // ignored, and devices whose reply failed are skipped later through dataBean.error.
            SendDataBean sendDataBean = new SendDataBean("diagnosis_ems_ch2_parallel", ModbusCmdFactory.readCmd("7B05", 6));
            sendDataBean.setEmsControlSnList(ch2SnList);
            sendDataBean.setEmsMultiSendFun(true);
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
            sendDataBeanList.add(sendDataBean);
        }
        return sendDataBeanList;
    }


    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, EmsParallelCacheData cacheData) {
        if ("diagnosis_ems_ch2_parallel".equals(receiveDataBean.getFunKey()) && receiveDataBean.isEmsMultiSnResponse()) {
            // The flag is reset for each response. The check at the top of the loop stops scanning
            // further devices once any device has raised it.
            cacheData.isCanError = false;
            //发现异常后不再解析后续结果
            for (EmsMultiSnRespDataBean dataBean : receiveDataBean.getEmsMultiSnRespDataBeanList()) {
                if (cacheData.isCanError) {
                    break;
                }
                // A device whose reply failed is skipped, so it can never raise the flag.
                if (dataBean.error) {
                    continue;
                }
                // From offset 6, each two-hex-character slice is one byte that LocalUtils turns
                // into a bit string. Twelve slices cover characters 6 to 29, so a shorter recData
                // makes substring throw.
                String byte1Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(6, 8));
                String byte2Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(8, 10));
                String byte3Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(10, 12));
                String byte4Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(12, 14));
                String byte5Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(14, 16));
                String byte6Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(16, 18));
                String byte7Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(18, 20));
                String byte8Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(20, 22));
                String byte9Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(22, 24));
                String byte10Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(24, 26));
                String byte11Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(26, 28));
                String byte12Str = LocalUtils.two16ToBinary4String(dataBean.recData.substring(28, 30));

                String displayData = byte1Str + byte2Str + byte3Str + byte4Str;
                String hostData = byte5Str + byte6Str + byte7Str + byte8Str;
                String slaveData = byte9Str + byte10Str + byte11Str + byte12Str;
                AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
                // The three groups are joined back in their original order, so bit i of mergeData
                // lines up with entry i of the CH2 event list. For example, a '1' at index 5
                // checks event 5.
                String mergeData = displayData + hostData + slaveData;
                char[] res = mergeData.toCharArray();
                List<DataBean> eventList = LocalUtils.getCh2EventDataList();
                // This assumes eventList has at least as many entries as mergeData has bits;
                // otherwise get(i) throws.
                for (int i = 0; i < res.length; i++) {
                    if ("1".equals(String.valueOf(res[i]))) {
                        if (Ch2DiagnosisUtils.isInverterParallelCanError(eventList.get(i).getValue())) {
                            cacheData.isCanError = true;
                            // Stops at the first parallel CAN event, and the check at the top of
                            // the outer loop then ends the device scan.
                            break;
                        }
                    }
                }
            }
        }
    }


    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();
        ResultBean.ResultData resultData = new ResultBean.ResultData("1012");
        // A single result that passes unless any CH2 device reported a parallel CAN event.
        resultData.setStatus(!data.isCanError);
        if (data.isCanError) {
            resultData.solutionId.add("1028");
        }
        resultBean.results.add(resultData);
        return resultBean;
    }
}
