/*
 * Reads and writes the single feature register that holds the GFCI switches. The address is worked
 * out again on every call from the connected device's type. That one address builds the read
 * command, the key a reply is matched against and the write command, so the three agree for a
 * given device. A read reply fills controlValue and refreshes the page, and a save sends
 * controlValue back as the register's one value.
 */
package com.norverio.connection.ble.fragment.store.gfci;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The GFCI switches are bits 2 and 3 of the feature (function mask) register, which sits at a
 * different address per protocol family, as on the function mask screen.
 */
public class GfciSettingViewModel extends BaseSendViewModel<GfciSettingModel> {

    /**
     * Store H2 devices use 0x370C under the US protocol, 0x366E under the new single-phase
     * protocol and 0x3408 otherwise, and every other device uses 0x3209. The US test runs first,
     * so a type that would pass both tests gets 0x370C.
     */
    private String getFeatureAddress() {
        String typeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isUsProtocol(typeCode)) {
                return "370C";
            } else if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(typeCode)) {
                return "366E";
            }
            return "3408";
        }
        return "3209";
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(ModbusCmdFactory.readCmd(getFeatureAddress(), 1)));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // The expected key is rebuilt from the current address, so a reply for any other register
        // is ignored. The 6 characters dropped are the reply header in front of the register
        // value.
        if (ModbusCmdFactory.readCmd(getFeatureAddress(), 1).equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.controlValue);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(GfciSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        String cmd = ModbusCmdFactory.writeCmd(getFeatureAddress(), 1);
        // The write command text is the key, and the payload is that key plus controlValue's send
        // value.
        list.add(new SendDataBean(cmd, cmd + model.controlValue.getSendValue()));
        return list;
    }
}
