/*
 * Collects load readings into LoadCacheData. It reads an EPS register, whose address depends on
 * whether the device uses the H2 single-phase new protocol, plus an on-grid block of eight
 * registers and an off-grid block of eighteen. Each reply is matched to its fields by fun key. No
 * result items are produced, since setResultData returns an empty ResultBean.
 */
package com.norverio.connection.diagnosis_new.data.method;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.LoadCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 负载数据
 */
public class LoadDMethod extends BaseDiagnosisMethod<LoadCacheData> {

    public LoadDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readCmdList = new ArrayList<>();
        // Both addresses use the same fun key, so parsing does not need to know which one was
        // read.
        if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(param.deviceTypeCode)) {
            readCmdList.add(new SendDataBean("diagnosis_load_eps", "010336680001"));
        } else {
            readCmdList.add(new SendDataBean("diagnosis_load_eps", "010334460001"));
        }
        readCmdList.add(new SendDataBean("diagnosis_load_on_grid_data", ModbusCmdFactory.readCmd("408D", 8)));
        readCmdList.add(new SendDataBean("diagnosis_load_off_grid_data", ModbusCmdFactory.readCmd("4055", 18)));
        return readCmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, LoadCacheData data) {
        if ("diagnosis_load_eps".equals(receiveDataBean.getFunKey())) {
            String substring = receiveDataBean.getData().substring(6);
            parasStringData(substring, data.esp);
        } else if ("diagnosis_load_on_grid_data".equals(receiveDataBean.getFunKey())) {
            String substring = receiveDataBean.getData().substring(6);
            // Eight fields are passed for the eight registers read at 408D.
            parasStringData(substring, data.rOnGridOutVolt, data.rOnGridOutCurr, data.rOnGridOutFreq, data.rOnGridOutPowerWatt,
                    data.sOnGridOutVolt, data.sOnGridOutPowerWatt, data.tOnGridOutVolt, data.tOnGridOutPowerWatt);
        } else if ("diagnosis_load_off_grid_data".equals(receiveDataBean.getFunKey())) {
            String substring = receiveDataBean.getData().substring(6);
            // Eighteen fields, six per phase for R, S and T, are passed for the eighteen registers
            // read at 4055.
            parasStringData(substring, data.rOutVolt, data.rOutCurr, data.rOutFreq, data.rOutDvi, data.rOutPowerWatt, data.rOutPowerVA,
                    data.sOutVolt, data.sOutCurr, data.sOutFreq, data.sOutDvi, data.sOutPowerWatt, data.sOutPowerVA,
                    data.tOutVolt, data.tOutCurr, data.tOutFreq, data.tOutDvi, data.tOutPowerWatt, data.tOutPowerVA);
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Returns an empty result, so the cached load readings add no entries to the diagnosis.
        return new ResultBean();
    }
}
