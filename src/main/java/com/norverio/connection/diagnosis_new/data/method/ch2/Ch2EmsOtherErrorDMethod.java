/*
 * Collects fault codes that fall outside the PV, grid, battery and BMS categories of
 * Ch2DiagnosisUtils and reports them as one result. The codes come from the inverter event words,
 * the AC and EXD alarm words and the diesel generator event word. getReadCmdList queues the reads,
 * and parseReceiveReadData decodes each reply by function key into the matching list in
 * OtherErrorCacheData. setResultData gathers those lists through data.getErrorList() into a single
 * ResultData whose status is true only when no code was found.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

import android.text.TextUtils;

import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceErrDataViewModel;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.OtherErrorCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: ch2 其他故障诊断
 */
public class Ch2EmsOtherErrorDMethod extends BaseDiagnosisMethod<OtherErrorCacheData> {

    public Ch2EmsOtherErrorDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean("diagnosis_grid_error_event", ModbusCmdFactory.readCmd("7B05", 6)));

        // Only this read is flagged to ignore errors and time-outs. The grid and AC/EXD reads keep
        // their default handling.
        SendDataBean dieselErrBean = new SendDataBean("diagnosis_diesel_error_event", BleStoreParam.GET_DIESEL_ERROR_INFO);
        dieselErrBean.setIgnoreError(true);
        dieselErrBean.setIgnoreTimeOut(true);
        cmdList.add(dieselErrBean);
        // The AC/EXD commands come from the view model. Their keys contain
        // AC_AND_EXD_ALARM_INFO_KEY followed by a suffix, which the parser relies on.
        cmdList.addAll(BleStoreDeviceErrDataViewModel.getAcAndExdAlarmInfoCmdList());
        return cmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, OtherErrorCacheData data) {
        if (receiveDataBean.getFunKey().contains("AC_AND_EXD_ALARM_INFO_KEY")) {
            // Only the reply whose suffix is "1" clears acErrorCodeList, so replies with other
            // suffixes append to it. If the "1" reply is not received, the list keeps codes from
            // earlier runs.
            if ("1".equals(receiveDataBean.getFunKey().replace("AC_AND_EXD_ALARM_INFO_KEY", ""))) {
                data.acErrorCodeList.clear();
            }
            List<DataBean> dataBeanList = LocalUtils.getAcAlarmInfoList();
            // Hex characters 6 to 14 form a 32-bit word, and bit n selects entry n of the AC alarm
            // list, walking from bit 31 down.
            String errorStr = receiveDataBean.getData().substring(6, 14);
            long errorValue = Long.parseLong(errorStr, 16);
            for (int index = 31; index >= 0; index--) {
                long tmpValue = 1L << index;
                if (tmpValue == (errorValue & tmpValue)) {
                    if (!TextUtils.isEmpty(dataBeanList.get(index).getValue())) {
                        if (Ch2DiagnosisUtils.isOtherError(dataBeanList.get(index).getValue())) {
                            data.acErrorCodeList.add(dataBeanList.get(index).getValue());
                        }
                    }
                }
            }
            // The next four hex characters (14 to 18) give a 16-bit word mapped onto the EXD list.
            // Its codes go into the same acErrorCodeList, so "0003" appends entry 1 and then entry
            // 0.
            dataBeanList = LocalUtils.getExdAlarmInfoList();
            String errorStr2 = receiveDataBean.getData().substring(14, 18);
            int errorValue2 = Integer.parseInt(errorStr2, 16);
            for (int index = 15; index >= 0; index--) {
                long tmpValue = 1L << index;
                if (tmpValue == (errorValue2 & tmpValue)) {
                    if (!TextUtils.isEmpty(dataBeanList.get(index).getValue())) {
                        if (Ch2DiagnosisUtils.isOtherError(dataBeanList.get(index).getValue())) {
                            data.acErrorCodeList.add(dataBeanList.get(index).getValue());
                        }
                    }
                }
            }

        } else if ("diagnosis_diesel_error_event".equals(receiveDataBean.getFunKey())) {
            // "010304".length() is 6, so this takes hex characters 6 to 14 as one 32-bit word.
            String error0Str = receiveDataBean.getData().substring("010304".length(), 6 + 8);
            long error1Value = Long.parseLong(error0Str, 16);
            List<DataBean> dataBeanList = LocalUtils.getDieselGeneratorEventDataList();
            data.dieselErrorCodeList.clear();
            int index = 31;
            while (index >= 0) {
                long tmpValue = 1L << index;
                if (tmpValue == (error1Value & tmpValue)) {
                    if (!TextUtils.isEmpty(dataBeanList.get(index).getValue())) {
                        if(Ch2DiagnosisUtils.isOtherError(dataBeanList.get(index).getValue())) {
                            data.dieselErrorCodeList.add(dataBeanList.get(index).getValue());
                        }
                    }
                }
                index--;
            }
            //根据移除列表移除部分不应该出现的故障
            List<String> removeList = LocalUtils.getDieselGeneratorRemoveList();
            // Removing at i shifts the next code into slot i, so i-- makes the loop re-check that
            // slot. For [a, b] with both in removeList, a is removed, i returns to 0, and b is
            // then removed too.
            for (int i = 0; i < data.dieselErrorCodeList.size(); i++) {
                if (removeList.contains(data.dieselErrorCodeList.get(i))) {
                    data.dieselErrorCodeList.remove(i);
                    i--;
                }
            }
        } else if ("diagnosis_grid_error_event".equals(receiveDataBean.getFunKey())) {
            // Uses the same three-word layout as the battery diagnosis, but keeps only codes
            // passing isOtherError. Codes such as 55 or 95, which the battery diagnosis collects,
            // are excluded here.
            String error4Str = receiveDataBean.getData().substring(6, 14);
            String error5Str = receiveDataBean.getData().substring(14, 22);
            String error6Str = receiveDataBean.getData().substring(22, 30);
            String error4Byte = LocalUtils.two16ToBinary4String(error4Str.substring(0, 2)) +
                    LocalUtils.two16ToBinary4String(error4Str.substring(2, 4)) +
                    LocalUtils.two16ToBinary4String(error4Str.substring(4, 6)) +
                    LocalUtils.two16ToBinary4String(error4Str.substring(6, 8));
            String error5Byte = LocalUtils.two16ToBinary4String(error5Str.substring(0, 2)) +
                    LocalUtils.two16ToBinary4String(error5Str.substring(2, 4)) +
                    LocalUtils.two16ToBinary4String(error5Str.substring(4, 6)) +
                    LocalUtils.two16ToBinary4String(error5Str.substring(6, 8));
            String error6Byte = LocalUtils.two16ToBinary4String(error6Str.substring(0, 2)) +
                    LocalUtils.two16ToBinary4String(error6Str.substring(2, 4)) +
                    LocalUtils.two16ToBinary4String(error6Str.substring(4, 6)) +
                    LocalUtils.two16ToBinary4String(error6Str.substring(6, 8));
            AppLog.d("==>>displayData:" + error4Byte + ";hostData:" + error5Byte + ";slaveData:" + error6Byte);
            String totalErrorStr = error4Byte + error5Byte + error6Byte;
            char[] binaryStrChars = totalErrorStr.toCharArray();
            List<DataBean> dataBeans = LocalUtils.getCh2EventDataList();
            data.inverterErrorCodeList.clear();
            for (int index = 0; index < binaryStrChars.length; index++) {
                if ("1".equals(String.valueOf(binaryStrChars[index]))) {
                    if (!TextUtils.isEmpty(dataBeans.get(index).getValue())) {
                        if (Ch2DiagnosisUtils.isOtherError(dataBeans.get(index).getValue())) {
                            data.inverterErrorCodeList.add(dataBeans.get(index).getValue());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The three lists are merged into one result with the fixed id "1011", whatever the EMS
        // mode.
        ResultBean.ResultData gridErrorData = new ResultBean.ResultData("1011");

        //所有故障汇聚成一个结果
        List<String> errorCodeList = data.getErrorList();
        gridErrorData.solutionId.addAll(data.getErrorList());
        // The status is true exactly when no fault code was collected from any of the three
        // sources.
        gridErrorData.setStatus(errorCodeList.isEmpty());

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(gridErrorData);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }

}
