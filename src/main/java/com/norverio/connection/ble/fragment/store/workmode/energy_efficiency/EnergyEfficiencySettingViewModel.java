/*
 * Reads the device's energy efficiency mode into the model, tracks the user's choice and builds
 * the command that writes it back. isSelect and setSelect serve the fragment's list; getReadCmd
 * and parseReadData fill the model from a reply, and getWriteCmd turns the stored value into a set
 * command.
 */
package com.norverio.connection.ble.fragment.store.workmode.energy_efficiency;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class EnergyEfficiencySettingViewModel extends BaseSendViewModel<EnergyEfficiencySettingModel> {

    public boolean isSelect(int value) {
        // True only for the row whose value equals the mode currently held in the model.
        return dataModel.energyEfficiencyMode.getValue() == value;
    }

    public void setSelect(int value) {
        // Changes only the local model; nothing is sent until the base class asks getWriteCmd for
        // the write commands.
        dataModel.energyEfficiencyMode.setValue(value);
        refreshData();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_ENERGY_EFFICIENCY_MODE));

        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(EnergyEfficiencySettingModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        // The payload is the set key followed directly by the value's send encoding from
        // getSendValue.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_ENERGY_EFFICIENCY_MODE, BleStoreParam.STORE_SET_ENERGY_EFFICIENCY_MODE + dataModel.energyEfficiencyMode.getSendValue()));

        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Replies for any other key are ignored.
        if (BleStoreParam.STORE_GET_ENERGY_EFFICIENCY_MODE.equals(receiveDataBean.getFunKey())) {
            // skip the response header before the register value
            parasStringData(receiveDataBean.getData().substring(6), dataModel.energyEfficiencyMode);
            refreshData();
        }
    }
}
