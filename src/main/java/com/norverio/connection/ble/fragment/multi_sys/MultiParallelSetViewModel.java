/*
 * Builds the parallel setup save as two writes, inverter count first and then mode. Each write is
 * a command prefix with the selection's send value appended. The read side is empty, so the page
 * shows only the model's presets.
 */
package com.norverio.connection.ble.fragment.multi_sys;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Written to every inverter through the broadcast address, so nothing is read back.
 */
public class MultiParallelSetViewModel extends BaseSendViewModel<MultiParallelSetModel> {
    /**
     * A one-register write command for 0x3662, built once. It serves both as the bean key and as
     * the prefix of the payload.
     */
    private static final String SET_PARALLEL_NUM = ModbusCmdFactory.writeCmd("3662", 1);

    @Override
    public List<SendDataBean> getReadCmd() {
        return new ArrayList<>();
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }

    @Override
    protected List<SendDataBean> getWriteCmd(MultiParallelSetModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(SET_PARALLEL_NUM, SET_PARALLEL_NUM + model.parallelNum.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.STORE_H2_HIGH_SET_PARALLEL_MODE, BleStoreParam.STORE_H2_HIGH_SET_PARALLEL_MODE + model.parallelMode.getSendValue()));
        return list;
    }
}
