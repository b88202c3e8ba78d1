/*
 * Reads the parallel settings with two commands and writes them back with one command or three.
 * Read replies are matched on the command key and spread over the model's select values.
 * exCheckData rejects a parallel ID above the device count. getWriteCmd sends only the mode when
 * parallel is off and the full set when it is on.
 */
package com.norverio.connection.ble.fragment.store.parallel.yafeila;

import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class YaFeiLaParallelViewModel extends BaseSendViewModel<YaFeiLaParallelModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The first command covers the mode through the parallel ID, and the second covers the
        // master/slave register.
        list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO));
        list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO_2));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // The 6-character reply header is dropped before the values are handed to the parser.
        String data = receiveDataBean.getData().substring(6);
        YaFeiLaParallelModel m = dataModel;
        if (BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO.equals(receiveDataBean.getFunKey())) {
            // Values are taken in register order. The null slot stands for the register between
            // the device count and the parallel ID, which no value here takes.
            parasStringData(data, m.parallelMode, m.inverterParallelMode, m.parallelConnectPhase, m.batteryUseMode, m.parallelNum, null, m.parallelId);
        } else if (BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO_2.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, m.masterSlave);
        } else {
            // Any other reply leaves the page as it is, without a refresh.
            return;
        }
        refreshData();
    }

    /** The parallel ID cannot exceed the device count. */
    @Override
    protected boolean exCheckData() {
        // The check runs only while parallel is on, because the ID and count are not written
        // otherwise.
        if (dataModel.isOpenParallel()) {
            try {
                // For example, ID 5 with count 4 fails with a data error, while ID 4 with count 4
                // passes. An empty or null choice makes parseInt throw NumberFormatException,
                // which leads to the "please choose" message instead.
                if (Integer.parseInt(dataModel.parallelId.getValue()) > Integer.parseInt(dataModel.parallelNum.getValue())) {
                    ToastUtils.showShort(R.string.local_data_error);
                    return false;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showShort(R.string.local_please_choose);
                return false;
            }
        }
        return true;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(YaFeiLaParallelModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // With parallel off only the mode register is written, and the other registers keep their
        // device values.
        if (!m.isOpenParallel()) {
            list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_MODE, BleStoreParam.SET_YA_FEI_LA_PARALLEL_MODE + m.parallelMode.getSendValue()));
            return list;
        }
        // The mode through the device count go out in one command in register order, in the same
        // order the read reply filled them.
        list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO, BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO
                + m.parallelMode.getSendValue() + m.inverterParallelMode.getSendValue() + m.parallelConnectPhase.getSendValue()
                + m.batteryUseMode.getSendValue() + m.parallelNum.getSendValue()));
        // The ID and master/slave each get their own command, since the model places them at
        // 0x7F0F and 0x7F17, apart from the block above.
        list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_2, BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_2 + m.parallelId.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3, BleStoreParam.SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3 + m.masterSlave.getSendValue()));
        return list;
    }
}
