/*
 * Builds the Bluetooth command lists that read and write reactive power settings, and parses read
 * replies into the shared dataModel. Each dataModel field object supplies a value to send and
 * receives a parsed value. Reads go out as three commands. Their replies come back through
 * parseReadData, which matches the function key and fills the matching fields. Writes are grouped
 * per control mode: each builder sends the selected mode first, then that mode's parameters only
 * when the model reports the mode enabled.
 */
package com.norverio.connection.ble.fragment.store.param_settings.reactive_power;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class NewReactivePowerViewModel extends BaseCertificationViewModel<NewReactivePowerModel> {


    /**
     * Three read commands, each using the same constant as both key and payload; the replies are
     * matched against these same constants in parseReadData.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1, BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_21, BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_21));
        cmdList.add(new SendDataBean(BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6, BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6));
        return cmdList;
    }

    /**
     * Writes only the reactive power enable flag; the payload is the set key with the flag's send
     * value appended.
     */
    public List<SendDataBean> getEnableCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1 + dataModel.reactivePowerEnableValue.getSendValue()));
        return cmdList;
    }

    /**
     * The mode is always sent first. The power factor, delay and time constant follow only when
     * isCosModeEnable is true, so with that mode off the list holds just the mode command.
     */
    public List<SendDataBean> getCosFixCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + dataModel.mode.getSendValue()));
        if (dataModel.isCosModeEnable()) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7 + dataModel.cosPowerFactorSetting.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21 + dataModel.cosDelayTime.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8 + dataModel.cosTauValue.getSendValue()));
        }
        return cmdList;
    }

    /**
     * Same pattern as getCosFixCmd for fixed reactive power: the mode command is always sent, and
     * the three parameter commands are added only when isFixModeEnable holds.
     */
    public List<SendDataBean> getFixQCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + dataModel.mode.getSendValue()));
        if (dataModel.isFixModeEnable()) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10 + dataModel.fixSettingReactivePower.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11 + dataModel.fixTauValue.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20 + dataModel.fixDelayTime.getSendValue()));
        }
        return cmdList;
    }

    /**
     * The mode command is always sent. When volt-reactive response is enabled, two curve commands
     * plus the delay and time constant commands are added.
     */
    public List<SendDataBean> getQuCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + dataModel.mode.getSendValue()));
        if (dataModel.isVoltReactiveRespEnable()) {
            // All four voltage node values are concatenated into one payload, node 1 first, so
            // swapping terms changes which value lands in which slot of the command.
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12
                    + dataModel.voltNode1.getSendValue()
                    + dataModel.voltNode2.getSendValue()
                    + dataModel.voltNode3.getSendValue()
                    + dataModel.voltNode4.getSendValue()));

            // The four reactive power points are packed the same way, in the same node order as
            // the voltage payload above.
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13
                    + dataModel.qUReactivePowerNode1.getSendValue()
                    + dataModel.qUReactivePowerNode2.getSendValue()
                    + dataModel.qUReactivePowerNode3.getSendValue()
                    + dataModel.qUReactivePowerNode4.getSendValue()));

            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5 + dataModel.quDelayTime.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16 + dataModel.quTauValue.getSendValue()));
        }
        return cmdList;
    }

    /**
     * The mode command is always sent. When isPowerFactorEnable holds, the three power factor
     * nodes and the three power nodes each go out as one concatenated payload, followed by the
     * response time constant.
     */
    public List<SendDataBean> getCosPCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + dataModel.mode.getSendValue()));
        if (dataModel.isPowerFactorEnable()) {

            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_22, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_22
                    + dataModel.pfNode1.getSendValue()
                    + dataModel.pfNode2.getSendValue()
                    + dataModel.pfNode3.getSendValue()));

            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_23, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_23
                    + dataModel.powerNode1.getSendValue()
                    + dataModel.powerNode2.getSendValue()
                    + dataModel.powerNode3.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_9, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_9 + dataModel.powerFactorRespTimeConstant.getSendValue()));
        }
        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {

        // Each reply has its first six characters dropped before the rest goes to parasStringData.
        // refreshData runs after each of the three replies, not once at the end.
        if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.reactivePowerEnableValue);
            refreshData();
        } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_21.equals(bean.getFunKey())) {
            // Fields are passed in a fixed sequence interleaved with nulls. Adding or removing any
            // entry, null or not, shifts every field after it. The max reactive powers and min
            // factors are read here but written by none of the builders above.
            parasStringData(bean.getData().substring(6),
                    dataModel.mode,
                    dataModel.fixSettingReactivePower,
                    dataModel.maxInductiveReactivePower,
                    dataModel.maxCapacitiveReactivePower,
                    dataModel.cosPowerFactorSetting,
                    dataModel.minPerceptualFactor,
                    dataModel.minCapacitiveFactor,
                    dataModel.fixTauValue,
                    dataModel.cosTauValue,
                    null,
                    dataModel.quTauValue,
                    null,
                    null,
                    null,

                    dataModel.voltNode1, dataModel.voltNode2, dataModel.voltNode3, dataModel.voltNode4,
                    null, null, null, null,
                    dataModel.qUReactivePowerNode1, dataModel.qUReactivePowerNode2, dataModel.qUReactivePowerNode3, dataModel.qUReactivePowerNode4,
                    null, null, null, null, null,
                    dataModel.quDelayTime,
                    null,null,null,null,null,
                    dataModel.powerFactorRespTimeConstant,
                    dataModel.powerNode1, dataModel.powerNode2, dataModel.powerNode3, null, null,
                    null, null, null,
                    dataModel.pfNode1, dataModel.pfNode2, dataModel.pfNode3);
            refreshData();
        } else if (BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6.equals(bean.getFunKey())) {
            // The fixed-mode and cos-mode delay times arrive in their own reply, in that order. On
            // the write side each one is sent with its own mode.
            parasStringData(bean.getData().substring(6),
                    dataModel.fixDelayTime,
                    dataModel.cosDelayTime
            );
            refreshData();
        }
    }

    /**
     * Reports success for every write reply without inspecting the bean.
     */
    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {
        saveSuccessEvent.call();
        return true;
    }
}
