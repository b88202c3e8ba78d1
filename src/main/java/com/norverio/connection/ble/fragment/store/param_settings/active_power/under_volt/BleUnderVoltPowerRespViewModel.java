/*
 * Loads and saves the under-voltage response settings in two parts. One part is a control word,
 * whose bit 14 is the enable switch. The other is a parameter block holding the voltage and power
 * points. A read issues both get commands, each reply is matched by function key, and the screen
 * refreshes after each one. A write always sends the control word, and sends the two point frames
 * only while the switch is on.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_volt;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleUnderVoltPowerRespViewModel extends BaseCertificationViewModel<BleUnderVoltPowerRespModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The control word is requested first, so the enable state can arrive before the points.
        // Each reply still refreshes on its own.
        list.add(new SendDataBean(BleStoreParam.STORE_GET_P_CTRL_SET));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_UNDER_VOLT_POWER_PARAM));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleUnderVoltPowerRespModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The whole word is written back, so bits other than 14 go out as they were last read.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_P_CTRL_SET, BleStoreParam.STORE_SET_P_CTRL_SET + dataModel.underVoltPowerRespValue.getSendValue()));
        // When the feature is off, the list holds only the control-word frame, and no point values
        // are sent.
        if (dataModel.underVoltPowerRespEnable.isEnable()) {
            // The points are split across two set frames: V1 to V4 in this frame, then P1 to P4 in
            // the next, each in ascending order.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_UNDER_VOLT_POWER_PARAM_1, BleStoreParam.STORE_SET_UNDER_VOLT_POWER_PARAM_1 +
                    dataModel.voltNode1.getSendValue() +
                    dataModel.voltNode2.getSendValue() +
                    dataModel.voltNode3.getSendValue() +
                    dataModel.voltNode4.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_UNDER_VOLT_POWER_PARAM_2, BleStoreParam.STORE_SET_UNDER_VOLT_POWER_PARAM_2 +
                    dataModel.powerChangeNode1.getSendValue() +
                    dataModel.powerChangeNode2.getSendValue() +
                    dataModel.powerChangeNode3.getSendValue() +
                    dataModel.powerChangeNode4.getSendValue()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_GET_P_CTRL_SET.equals(receiveDataBean.getFunKey())) {
            parasStringData(
                    receiveDataBean.getData().substring(6),
                    dataModel.underVoltPowerRespValue
            );
            refreshData();
        } else if (BleStoreParam.STORE_GET_UNDER_VOLT_POWER_PARAM.equals(receiveDataBean.getFunKey())) {
            // The arguments line up with sixteen slots in the reply: four voltages, four null
            // slots, four power points and four null slots. The nulls stand at positions that no
            // field uses, and removing them would shift every value after them.
            parasStringData(
                    receiveDataBean.getData().substring(6),
                    dataModel.voltNode1,
                    dataModel.voltNode2,
                    dataModel.voltNode3,
                    dataModel.voltNode4,
                    null,
                    null,
                    null,
                    null,
                    dataModel.powerChangeNode1,
                    dataModel.powerChangeNode2,
                    dataModel.powerChangeNode3,
                    dataModel.powerChangeNode4,
                    null,
                    null,
                    null,
                    null
            );
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Every write reply, including the one for the control word, fires the success event and
        // returns true. With the feature on, a save therefore fires the event once for each reply
        // that comes back.
        saveSuccessEvent.call();
        return true;
    }

}
