/*
 * Reads one block of fault-event registers, turns its bytes into one bit string and, for each set
 * bit, collects the matching event code when that code counts as an "other" error. getReadCmdList
 * issues the single read. parseReceiveReadData fills inverterErrorCodeList in the shared
 * OtherErrorCacheData. setResultData then turns the cached error list into result item 1011.
 */
package com.norverio.connection.diagnosis_new.data.method.emanager.hs2;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.OtherErrorCacheData;
import com.norverio.connection.diagnosis_new.data.method.Hs2DiagnosisUtils;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class Hs2EmsOtherErrorDMethod extends BaseDiagnosisMethod<OtherErrorCacheData> {
    public Hs2EmsOtherErrorDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        //故障事件
        list.add(new SendDataBean("diagnosis_grid_error_event",
                ModbusCmdFactory.readCmd("4005",6)));

        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, OtherErrorCacheData data) {
        // The payload starts after the first six hex characters of the reply. The twelve
        // two-character slices below need the data to be at least 30 characters long, or substring
        // throws.
        if ("diagnosis_grid_error_event".equals(bean.getFunKey())){
            String binary_1 = LocalUtils.two16ToBinary4String(bean.getData().substring(6, 8));
            String binary_2 = LocalUtils.two16ToBinary4String(bean.getData().substring(8, 10));
            String binary_3 = LocalUtils.two16ToBinary4String(bean.getData().substring(10, 12));
            String binary_4 = LocalUtils.two16ToBinary4String(bean.getData().substring(12, 14));
            String binary_5 = LocalUtils.two16ToBinary4String(bean.getData().substring(14, 16));
            String binary_6 = LocalUtils.two16ToBinary4String(bean.getData().substring(16, 18));
            String binary_7 = LocalUtils.two16ToBinary4String(bean.getData().substring(18, 20));
            String binary_8 = LocalUtils.two16ToBinary4String(bean.getData().substring(20, 22));
            String binary_9 = LocalUtils.two16ToBinary4String(bean.getData().substring(22, 24));
            String binary_10 = LocalUtils.two16ToBinary4String(bean.getData().substring(24, 26));
            String binary_11 = LocalUtils.two16ToBinary4String(bean.getData().substring(26, 28));
            String binary_12 = LocalUtils.two16ToBinary4String(bean.getData().substring(28, 30));

            // The slices are grouped in fours only for the log line. All three groups are joined
            // again in their original order before the bits are scanned.
            String displayData = binary_1+binary_2+binary_3+binary_4;
            String hostData = binary_5+binary_6+binary_7+binary_8;
            String slaveData = binary_9+binary_10+binary_11+binary_12;
            AppLog.d("==>>displayData:"+displayData+";hostData:"+hostData+";slaveData:"+slaveData);
            String allBinData = displayData+hostData+slaveData;
            char[] bitChar = allBinData.toCharArray();
            // Bit position i maps to entry i of the stored event list for this device type, so the
            // list must be at least as long as the bit string or get(i) throws.
            List<DataBean> eventList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);
            // Clearing first makes a repeated reply replace the previous set of codes instead of
            // adding to it.
            data.inverterErrorCodeList.clear();
            for (int i=0;i<bitChar.length;i++){
                // A code is kept only when its bit is '1', its value is non-empty and isOtherError
                // accepts it. A set bit whose entry has an empty value is skipped.
                if ("1".equals(String.valueOf(bitChar[i]))
                        && !TextUtils.isEmpty(eventList.get(i).getValue()) && Hs2DiagnosisUtils.isOtherError(eventList.get(i).getValue())){
                    data.inverterErrorCodeList.add(eventList.get(i).getValue());
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        String itemId = "1011";//其他故障异常
        ResultBean.ResultData otherError = new ResultBean.ResultData(itemId);
        // Status is true (no other error) only when getErrorList returns an empty list. Every code
        // it returns becomes a solution id.
        List<String> inverterErrorList = data.getErrorList();
        otherError.solutionId.addAll(data.getErrorList());
        otherError.setStatus(inverterErrorList.isEmpty());
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(otherError);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }
}
