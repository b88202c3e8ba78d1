/*
 * Reads and writes the single PV disable register for PvDisableSettingModel. One read command
 * fills disableValue from its reply, and one write command is built from that value.
 */
package com.norverio.connection.ble.fragment.store.pv_disable;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The PV disable word of the CH2 storage inverters (0x36EF), offered when function flag 5 bit 14
 * is set.
 */
public class PvDisableSettingViewModel extends BaseSendViewModel<PvDisableSettingModel> {
    /**
     * Built once and reused in two ways: as the key that matches replies in parseReadData, and as
     * the prefix of the write command.
     */
    static final String GET_PV_DISABLE = ModbusCmdFactory.readCmd("36EF", 1);
    static final String SET_PV_DISABLE = ModbusCmdFactory.writeCmd("36EF", 1);

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(GET_PV_DISABLE));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (GET_PV_DISABLE.equals(receiveDataBean.getFunKey())) {
            // Skips the first six characters of the reply, then parses the rest into disableValue.
            // refreshData follows so the switches redraw.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.disableValue);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(PvDisableSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The bare command is the key. The sent text is the command followed by the encoded word,
        // which carries every bit at once.
        list.add(new SendDataBean(SET_PV_DISABLE, SET_PV_DISABLE + model.disableValue.getSendValue()));
        return list;
    }
}
