/*
 * Moves the over-voltage power response between the device and BleOverVoltPowerRespModel over BLE
 * commands. A read sends one curve query. Its reply, minus the first six characters, is split by
 * parasStringData into the control word, the voltage nodes and the power nodes, and then the
 * screen is refreshed. A write always sends the control word and adds the two node commands only
 * while bit 15 is set. Any write reply is reported as a successful save.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.over_volt;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleOverVoltPowerRespViewModel extends BaseCertificationViewModel<BleOverVoltPowerRespModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataList = new ArrayList<>();
        // A single query returns the control word and all node values together.
        sendDataList.add(new SendDataBean(BleStoreParam.STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM));
        return sendDataList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleOverVoltPowerRespModel model) {
        List<SendDataBean> sendDataList = new ArrayList<>();
        // Each payload is the command key followed by the field's send value. The control word
        // goes first, so turning the feature off is still written even though no node commands
        // follow.
        sendDataList.add(new SendDataBean(BleStoreParam.STORE_SET_P_CTRL_SET, BleStoreParam.STORE_SET_P_CTRL_SET + dataModel.overVoltPowerRespValue.getSendValue()));
        // While disabled, only the control word is sent and the node fields are not written.
        if (dataModel.overVoltPowerRespEnable.isEnable()) {
            // The voltages are concatenated in V1 to V4 order, the same order in which the read
            // reply fills them.
            sendDataList.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_RESP_PARAM_2,
                    BleStoreParam.STORE_SET_OVER_VOLT_POWER_RESP_PARAM_2 +
                            dataModel.voltNode1.getSendValue() +
                            dataModel.voltNode2.getSendValue() +
                            dataModel.voltNode3.getSendValue() +
                            dataModel.voltNode4.getSendValue()
            ));
            sendDataList.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_RESP_PARAM_3,
                    BleStoreParam.STORE_SET_OVER_VOLT_POWER_RESP_PARAM_3 +
                            dataModel.powerChangeNode1.getSendValue() +
                            dataModel.powerChangeNode2.getSendValue() +
                            dataModel.powerChangeNode3.getSendValue() +
                            dataModel.powerChangeNode4.getSendValue()
            ));
        }
        return sendDataList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are dropped before parsing. A reply shorter
            // than six characters would make substring throw StringIndexOutOfBoundsException.
            String data = receiveDataBean.getData().substring(6);
            // Slots are filled in order and each null skips one position. The layout is: control
            // word, three skipped, V1 to V4, four skipped, P1 to P4, four skipped. That makes
            // twenty slots in all.
            parasStringData(data,
                    dataModel.overVoltPowerRespValue,
                    null, null, null,
                    dataModel.voltNode1,
                    dataModel.voltNode2,
                    dataModel.voltNode3,
                    dataModel.voltNode4,
                    null, null, null, null,
                    dataModel.powerChangeNode1,
                    dataModel.powerChangeNode2,
                    dataModel.powerChangeNode3,
                    dataModel.powerChangeNode4,
                    null, null, null, null
            );
            // Refreshing after parsing lets the fragment show or hide the node fields according to
            // the newly read bit 15.
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The reply contents are not inspected. Any write response fires saveSuccessEvent and
        // returns true.
        saveSuccessEvent.call();
        return true;
    }
}
