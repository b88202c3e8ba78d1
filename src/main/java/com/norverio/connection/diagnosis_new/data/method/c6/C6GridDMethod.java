/*
 * Reads six registers from 6014, turns their twelve data bytes into one bit string and maps each
 * set bit by position to an event code from LocalUtils.getGridR6EventDataList(). Codes that
 * C6DiagnosisUtils classes as grid errors are kept in C6GridCacheData and reported as a single
 * result whose solution ids are those codes.
 */
package com.norverio.connection.diagnosis_new.data.method.c6;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.C6GridCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class C6GridDMethod extends BaseDiagnosisMethod<C6GridCacheData> {
    public C6GridDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("diagnosis_grid_error_event", ModbusCmdFactory.readCmd("6014", 6)));//6014
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, C6GridCacheData data) {
        if ("diagnosis_grid_error_event".equals(bean.getFunKey())) {
            // The twelve bytes after the six-character Modbus header (characters 6 to 30) are
            // converted one byte at a time and joined in reply order, so a bit's index in endStr
            // is also its index in the event table.
            String s1 = LocalUtils.two16ToBinary4String(bean.getData().substring(6, 8));
            String s2 = LocalUtils.two16ToBinary4String(bean.getData().substring(8, 10));
            String s3 = LocalUtils.two16ToBinary4String(bean.getData().substring(10, 12));
            String s4 = LocalUtils.two16ToBinary4String(bean.getData().substring(12, 14));
            String s5 = LocalUtils.two16ToBinary4String(bean.getData().substring(14, 16));
            String s6 = LocalUtils.two16ToBinary4String(bean.getData().substring(16, 18));
            String s7 = LocalUtils.two16ToBinary4String(bean.getData().substring(18, 20));
            String s8 = LocalUtils.two16ToBinary4String(bean.getData().substring(20, 22));
            String s9 = LocalUtils.two16ToBinary4String(bean.getData().substring(22, 24));
            String s10 = LocalUtils.two16ToBinary4String(bean.getData().substring(24, 26));
            String s11 = LocalUtils.two16ToBinary4String(bean.getData().substring(26, 28));
            String s12 = LocalUtils.two16ToBinary4String(bean.getData().substring(28, 30));
            // The three four-byte groups are split out only for the log; the scan below uses them
            // in the same order.
            String displayData = s1 + s2 + s3 + s4;
            String hostData = s5 + s6 + s7 + s8;
            String slaveData = s9 + s10 + s11 + s12;
            AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
            String endStr = displayData + hostData + slaveData;
            char[] chars = endStr.toCharArray();
            // The table needs at least one entry per bit of endStr, or get(i) throws
            // IndexOutOfBoundsException.
            List<DataBean> beanList = LocalUtils.getGridR6EventDataList();
            // Cleared before each parse so a repeated read replaces the codes instead of appending
            // duplicates.
            data.errorCodeList.clear();

            for (int i = 0; i < chars.length; i++) {
                // Example: if endStr starts "0010", only index 2 of that prefix is checked, and
                // its table value is kept only if it is a grid code such as "24".
                if ("1".equals(String.valueOf(chars[i]))) {
                    if (C6DiagnosisUtils.isGridError(beanList.get(i).getValue())) {
                        data.errorCodeList.add(beanList.get(i).getValue());
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean.ResultData resultData = new ResultBean.ResultData("10101");

        if (!data.errorCodeList.isEmpty()) {
            resultData.solutionId.addAll(data.errorCodeList);
        }

        // Passes only when no grid code was found; each found code is also a solution id.
        resultData.setStatus(data.errorCodeList.isEmpty());

        ResultBean bean = new ResultBean();
        bean.results.add(resultData);
        bean.setDiagnosisSn(param.deviceSn);
        return bean;
    }
}
