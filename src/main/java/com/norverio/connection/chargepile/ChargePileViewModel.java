/*
 * Starts with the enable read. As each reply arrives, getExReadCmd picks the next reads from the
 * reply's key; parsed replies are stored in the helper and refresh the screen.
 */
package com.norverio.connection.chargepile;

import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chargers of the connected storage inverter over Bluetooth: the helper's read chain (enable,
 * pile index, then each pile's info and run info) and the enable switch.
 */
public class ChargePileViewModel extends BaseEmsViewModel<ChargePileHelper> {

    @Override
    public List<SendDataBean> getReadCmd() {
        return dataModel.getChargePileEnableCmd();
    }

    @Override
    protected void parseReadData(ReceiveDataBean readData) {
        // parseHex returns false for keys the helper does not own, so unrelated replies cause no
        // refresh.
        if (dataModel.parseHex(readData.getFunKey(), readData.getData())) {
            refreshData();
        }
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean readData) {
        // The enable reply leads to the index read, which the helper leaves empty when disabled.
        // The index reply leads to info and run info for every listed pile at once. Any other key
        // ends the chain with null.
        if (dataModel.getChangePileEnableKey().equals(readData.getFunKey())) {
            return dataModel.getChargeIndexCmd();
        }
        if (dataModel.getChargeIndexKey().equals(readData.getFunKey())) {
            List<SendDataBean> list = new ArrayList<>(dataModel.getChargePileInfoCmd());
            list.addAll(dataModel.getChargePileRunInfoCmd());
            return list;
        }
        return null;
    }

    public List<SendDataBean> getEnableCmd(boolean enable) {
        return dataModel.setChangePileEnableCmd(enable);
    }
}
