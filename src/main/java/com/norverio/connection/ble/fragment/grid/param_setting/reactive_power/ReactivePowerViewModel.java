/*
 * Builds the reactive power read commands, one write list per page section, and the parsing of
 * replies into the shared NewReactivePowerModel. Each mode section's write list starts with the
 * mode word from modeCmd. That section's values are added only when the model reports its mode as
 * enabled, so a save with the mode off sends the mode command alone. The fragment calls the
 * section getters at save time. A matched read reply refreshes the page, and replies with other
 * keys are ignored.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.reactive_power;

import com.norverio.connection.ble.fragment.store.param_settings.reactive_power.NewReactivePowerModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * C6 reactive power: one 32-register read from 0x4858 covers the mode, the fixed values and the
 * Q(U) curve (C6 has no power factor curve); the delays come from 0x491E.
 */
public class ReactivePowerViewModel extends BaseCertificationViewModel<NewReactivePowerModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.GET_REACTIVE_POWER_PARAM_C6));
        list.add(new SendDataBean(BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6));
        return list;
    }

    /**
     * Writes the mode field. The fixed power factor, fixed reactive power and Q(U) lists all start
     * with it, so each of those section saves also sets the mode chosen on the page.
     */
    private SendDataBean modeCmd() {
        return new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + dataModel.mode.getSendValue());
    }

    /**
     * The enable switch sends a single command carrying reactivePowerEnableValue, with no mode
     * word.
     */
    public List<SendDataBean> getEnableCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1 + dataModel.reactivePowerEnableValue.getSendValue()));
        return list;
    }

    public List<SendDataBean> getCosFixCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (dataModel.isCosModeEnable()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7 + dataModel.cosPowerFactorSetting.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21 + dataModel.cosDelayTime.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8 + dataModel.cosTauValue.getSendValue()));
        }
        return list;
    }

    public List<SendDataBean> getFixQCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (dataModel.isFixModeEnable()) {
            // The order here is reactive power, tau, then delay, which differs from the row order
            // on the page. Each value goes in its own command, so the order only sets the send
            // sequence.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10 + dataModel.fixSettingReactivePower.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11 + dataModel.fixTauValue.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20 + dataModel.fixDelayTime.getSendValue()));
        }
        return list;
    }

    public List<SendDataBean> getQuCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (dataModel.isVoltReactiveRespEnable()) {
            // The four voltage nodes go in one command, concatenated in node order 1 to 4 after
            // the function key. The four reactive power nodes follow in the next command the same
            // way.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12
                    + dataModel.voltNode1.getSendValue() + dataModel.voltNode2.getSendValue()
                    + dataModel.voltNode3.getSendValue() + dataModel.voltNode4.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13
                    + dataModel.qUReactivePowerNode1.getSendValue() + dataModel.qUReactivePowerNode2.getSendValue()
                    + dataModel.qUReactivePowerNode3.getSendValue() + dataModel.qUReactivePowerNode4.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5 + dataModel.quDelayTime.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16 + dataModel.quTauValue.getSendValue()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        String key = bean.getFunKey();
        // The first six characters of the reply data are dropped before any branch runs, even for
        // keys that are then ignored.
        String data = bean.getData().substring(6);
        if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1.equals(key)) {
            parasStringData(data, dataModel.reactivePowerEnableValue);
        } else if (BleStoreParam.GET_REACTIVE_POWER_PARAM_C6.equals(key)) {
            // Values are assigned by position across 32 entries, and null fills each position this
            // model does not keep so later fields stay aligned. For example, voltNode1 is the 15th
            // entry, qUReactivePowerNode1 the 23rd and quDelayTime the 32nd. Adding or removing an
            // entry shifts every field after it.
            parasStringData(data, dataModel.mode, dataModel.fixSettingReactivePower, dataModel.maxInductiveReactivePower,
                    dataModel.maxCapacitiveReactivePower, dataModel.cosPowerFactorSetting, dataModel.minPerceptualFactor,
                    dataModel.minCapacitiveFactor, dataModel.fixTauValue, dataModel.cosTauValue, null, dataModel.quTauValue,
                    null, null, null,
                    dataModel.voltNode1, dataModel.voltNode2, dataModel.voltNode3, dataModel.voltNode4,
                    null, null, null, null,
                    dataModel.qUReactivePowerNode1, dataModel.qUReactivePowerNode2, dataModel.qUReactivePowerNode3, dataModel.qUReactivePowerNode4,
                    null, null, null, null, null,
                    dataModel.quDelayTime);
        } else if (BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6.equals(key)) {
            // The 0x491E reply gives the fixed reactive power delay first and the fixed power
            // factor delay second.
            parasStringData(data, dataModel.fixDelayTime, dataModel.cosDelayTime);
        } else {
            return;
        }
        refreshData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {
        // Any write reply counts as success, and its content is not checked.
        saveSuccessEvent.call();
        return true;
    }
}
