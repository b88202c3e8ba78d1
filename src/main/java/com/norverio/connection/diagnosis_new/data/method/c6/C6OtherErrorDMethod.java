/*
 * Reads the same event registers at 6014 as the grid check and decodes them the same way, but
 * keeps the set bits whose codes are non-empty and neither PV nor grid errors, storing them in
 * inverterErrorCodeList of OtherErrorCacheData. C6DiagnosisUtils thus splits the same event bits
 * between this check and the grid check. The result is then built from data.getErrorList().
 */
package com.norverio.connection.diagnosis_new.data.method.c6;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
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

public class C6OtherErrorDMethod extends BaseDiagnosisMethod<OtherErrorCacheData> {
    public C6OtherErrorDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("diagnosis_grid_error_event", ModbusCmdFactory.readCmd("6014", 6)));//6014
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, OtherErrorCacheData data) {
        if ("diagnosis_grid_error_event".equals(bean.getFunKey())) {
            // Characters 6 to 30 are the twelve data bytes after the header; their bit strings
            // joined in order give endStr, whose index i selects entry i of beanList.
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
            String displayData = s1 + s2 + s3 + s4;
            String hostData = s5 + s6 + s7 + s8;
            String slaveData = s9 + s10 + s11 + s12;
            AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
            String endStr = displayData + hostData + slaveData;
            char[] chars = endStr.toCharArray();
            List<DataBean> beanList = LocalUtils.getGridR6EventDataList();
            // Cleared first so a repeated read does not append the same codes twice.
            data.inverterErrorCodeList.clear();
            for (int i = 0; i < chars.length; i++) {
                if ("1".equals(String.valueOf(chars[i]))) {
                    // Empty table values are skipped here because isOtherError would accept them
                    // as neither PV nor grid.
                    if (!TextUtils.isEmpty(beanList.get(i).getValue())) {
                        // Example: a set bit whose value is "36" is a PV code and one whose value
                        // is "24" a grid code, so both are skipped; a code in neither list is
                        // kept.
                        if (C6DiagnosisUtils.isOtherError(beanList.get(i).getValue())) {
                            data.inverterErrorCodeList.add(beanList.get(i).getValue());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean.ResultData resultData = new ResultBean.ResultData("1011");
        // Solutions and status both come from data.getErrorList(); each entry is added as a
        // solution id and the result passes only when the list is empty.
        List<String> list = data.getErrorList();
        resultData.solutionId.addAll(data.getErrorList());
        resultData.setStatus(list.isEmpty());
        ResultBean bean = new ResultBean();
        bean.results.add(resultData);
        bean.setDiagnosisSn(param.deviceSn);
        return bean;
    }
}
