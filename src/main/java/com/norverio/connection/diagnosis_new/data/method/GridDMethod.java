/*
 * Reads the six registers of the inverter error event block and turns their twelve bytes into one
 * bit string. It keeps the codes of set bits that count as grid errors, then reports a single
 * result item that passes only when no grid error code was found. The bit layout and event list
 * match the error-event handling in BatteryDMethod, but only grid codes are kept.
 */
package com.norverio.connection.diagnosis_new.data.method;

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

/**
 * 电网数据
 */
public class GridDMethod extends BaseDiagnosisMethod<GridCacheData> {
    public GridDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readCmdList = new ArrayList<>();
        // Only this one read is needed; no follow-up reads are chained from its reply.
        readCmdList.add(new SendDataBean("diagnosis_grid_error_event", ModbusCmdFactory.readCmd("4005", 6)));

        return readCmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, GridCacheData data) {
        if ("diagnosis_grid_error_event".equals(receiveDataBean.getFunKey())) {
            // Each hex byte after the six-character header becomes a bit string; three groups of
            // four bytes are labelled display, host and slave.
            String displayData = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(6, 8));
            String displayData1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(8, 10));
            String displayData2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(10, 12));
            String displayData3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(12, 14));

            String hostData = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(14, 16));
            String hostData1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(16, 18));
            String hostData2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(18, 20));
            String hostData3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(20, 22));

            String slaveData = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(22, 24));
            String slaveData1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(24, 26));
            String slaveData2 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(26, 28));
            String slaveData3 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(28, 30));

            String displayDataString = displayData + displayData1 + displayData2 + displayData3;
            String hostDataString = hostData + hostData1 + hostData2 + hostData3;
            String slaveDataString = slaveData + slaveData1 + slaveData2 + slaveData3;
            AppLog.d("==>>displayData:" + displayDataString + ";hostData:" + hostDataString
                    + ";slaveData:" + slaveDataString);

            // The concatenated order makes character i of the string match entry i of the store
            // event list, so that list must be at least as long as the bit string.
            String allData = displayDataString + hostDataString + slaveDataString;

            char[] values = allData.toCharArray();
            List<DataBean> h2EventDataList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);

            // Cleared so each reply replaces the earlier codes instead of adding to them.
            data.errorCodeList.clear();
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(String.valueOf(values[i]))) {

                    // Only codes accepted by isGridError are kept; for example, a set bit whose
                    // entry is "24" is kept, while one whose entry is "55" is not.
                    if (Hs2DiagnosisUtils.isGridError(h2EventDataList.get(i).getValue())) {
                        data.errorCodeList.add(h2EventDataList.get(i).getValue());
                    }
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The id is 10101 for an EMS diagnosis and 31 otherwise; the solution ids are the grid
        // error codes themselves.
        ResultBean.ResultData iem10101 = new ResultBean.ResultData(param.isEmsDiagnosis()?"10101":"31");
        if (!data.errorCodeList.isEmpty()) {
            iem10101.solutionId.addAll(data.errorCodeList);
        }
        // Passes exactly when no grid error code was collected.
        iem10101.setStatus(data.errorCodeList.isEmpty());

        ResultBean result = new ResultBean();
        result.results.add(iem10101);
        result.setDiagnosisSn(param.deviceSn);
        return result;
    }
}
