/*
 * Reads a block of grid error event bits from the device, turns each set bit into an event code
 * from the CH2 event table, keeps only the codes that Ch2DiagnosisUtils classes as grid errors in
 * GridCacheData.errorCodeList, and reports them as one pass or fail result.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.GridCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class Ch2GridDMethod extends BaseDiagnosisMethod<GridCacheData>{

    private static final String KEY_ERROR_EVENT = "diagnosis_grid_error_event";

    public Ch2GridDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(KEY_ERROR_EVENT, ModbusCmdFactory.readCmd("7B05", 6)));
        return cmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, GridCacheData data) {
        if (KEY_ERROR_EVENT.equals(bean.getFunKey())) {
            // The twelve two-character hex slices after the six-character reply header are each
            // turned into a binary string; the first four form the display part, the next four the
            // host part and the last four the slave part.
            String data006 = LocalUtils.two16ToBinary4String(bean.getData().substring(6 , 8));
            String data007 = LocalUtils.two16ToBinary4String(bean.getData().substring(8 , 10));
            String data008 = LocalUtils.two16ToBinary4String(bean.getData().substring(10 , 12));
            String data009 = LocalUtils.two16ToBinary4String(bean.getData().substring(12 , 14));
            String data010 = LocalUtils.two16ToBinary4String(bean.getData().substring(14 , 16));
            String data011 = LocalUtils.two16ToBinary4String(bean.getData().substring(16 , 18));
            String data012 = LocalUtils.two16ToBinary4String(bean.getData().substring(18 , 20));
            String data013 = LocalUtils.two16ToBinary4String(bean.getData().substring(20 , 22));
            String data014 = LocalUtils.two16ToBinary4String(bean.getData().substring(22 , 24));
            String data015 = LocalUtils.two16ToBinary4String(bean.getData().substring(24 , 26));
            String data016 = LocalUtils.two16ToBinary4String(bean.getData().substring(26 , 28));
            String data017 = LocalUtils.two16ToBinary4String(bean.getData().substring(28 , 30));


            String displayData = data006 + data007 + data008 + data009;
            String hostData = data010 + data011 + data012 + data013;
            String slaveData = data014 + data015 + data016 + data017;

            AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);

            // The combined bit string is matched position by position against eventCodeData, so
            // position i across display, then host, then slave maps to the i-th table entry; the
            // table must have an entry for every position or get(i) throws.
            String allErrorCode = displayData + hostData  + slaveData ;
            char[] allArray = allErrorCode.toCharArray();


            //事件Code
            List<DataBean> eventCodeData = LocalUtils.getCh2EventDataList();
            // Cleared first so a repeated read replaces the previous codes instead of adding to
            // them.
            data.errorCodeList.clear();
            for (int i = 0 ; i < allArray.length ; i++) {
                if ("1".equals(String.valueOf(allArray[i]))) {
                    String errorCode = eventCodeData.get(i).getValue();
                    if (Ch2DiagnosisUtils.isGridError(errorCode)) {
                        data.errorCodeList.add(errorCode);
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The result id depends on whether this is an EMS diagnosis; every grid error code found
        // becomes a solution id, and the status passes only when none were found.
        ResultBean.ResultData dr = new ResultBean.ResultData(param.isEmsDiagnosis() ? "10101" : "31");
        if (!data.errorCodeList.isEmpty()) {
            dr.solutionId.addAll(data.errorCodeList);
        }
        dr.setStatus(data.errorCodeList.isEmpty());

        ResultBean result = new ResultBean();
        result.results.add(dr);
        result.setDiagnosisSn(param.deviceSn);
        return result;
    }
}
