/*
 * Builds the read and write command lists for the M2 reactive power settings and fills the shared
 * dataModel from the replies. getReadCmd queues four parameter-group reads plus one
 * safety-function read. parseReadData matches each reply by its fun key, spreads its payload over
 * the model fields in a fixed order, and then calls refreshData. getWriteCmd always sends the
 * control/mode group and the safety function, then at most one further group chosen by the model's
 * current mode.
 */
package com.norverio.connection.m2.reactive_power;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2ReactivePowerViewModel extends BaseSendViewModel<M2ReactivePowerModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        // There are five reads in this order: the four reactive power parameter groups, then the
        // safety function. Each reply is handled on its own in parseReadData.
        List<SendDataBean> sendCmdList = new ArrayList<>();

        sendCmdList.add(new SendDataBean(M2Param.M2_GET_REACTIVE_POWER_PARAM_1));
        sendCmdList.add(new SendDataBean(M2Param.M2_GET_REACTIVE_POWER_PARAM_2));
        sendCmdList.add(new SendDataBean(M2Param.M2_GET_REACTIVE_POWER_PARAM_3));
        sendCmdList.add(new SendDataBean(M2Param.M2_GET_REACTIVE_POWER_PARAM_4));

        sendCmdList.add(new SendDataBean(M2Param.M2_GET_SAFETY_FUN));
        return sendCmdList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2ReactivePowerModel dataModel) {
        // Field values are read from this.dataModel, while the mode checks and syncData use the
        // dataModel argument. Each payload is the command key followed by the send values joined
        // with no separator, so their order sets the field layout.
        List<SendDataBean> cmdList = new ArrayList<>();
        // The control value comes first, then the reactive mode, both taken as they stand before
        // syncData runs.
        cmdList.add(new SendDataBean(M2Param.M2_SET_REACTIVE_POWER_PARAM_1,
                M2Param.M2_SET_REACTIVE_POWER_PARAM_1 + this.dataModel.controlValue.getSendValue()
                        + this.dataModel.reactiveModeValue.getSendValue()));

        // syncData runs between the first command and the rest. The safety-function and
        // mode-specific payloads below are built after it, so only they reflect whatever it
        // changes.
        dataModel.syncData();

        cmdList.add(new SendDataBean(M2Param.M2_SET_SAFETY_FUN,
                M2Param.M2_SET_SAFETY_FUN + this.dataModel.safetyFunValue.getSendValue()));
        // Only one mode group is written. Capacitive or inductive reactive power is checked first,
        // then power factor, then the voltage curve, then the power factor curve. If no check
        // matches, the list holds only the first two commands.
        if (dataModel.isCapacitiveReactivePower() || dataModel.isInductiveReactivePower()) {
            // qFixedSet and the two capability limits are written under PARAM_5, although these
            // three fields arrive through the PARAM_2 read.
            cmdList.add(new SendDataBean(M2Param.M2_SET_REACTIVE_POWER_PARAM_5,
                    M2Param.M2_SET_REACTIVE_POWER_PARAM_5
                            + this.dataModel.qFixedSet.getSendValue()
                            + this.dataModel.qIndCabilityMax.getSendValue()
                            + this.dataModel.qCapCabilityMax.getSendValue())
            );
        } else if (dataModel.isCapacitivePowerFactor() || dataModel.isInductivePowerFactor()) {
            // These three cos fields are the other half of what the PARAM_2 read fills.
            cmdList.add(new SendDataBean(M2Param.M2_SET_REACTIVE_POWER_PARAM_2,
                    M2Param.M2_SET_REACTIVE_POWER_PARAM_2
                            + this.dataModel.cosFixedSet.getSendValue()
                            + this.dataModel.cosIndMin.getSendValue()
                            + this.dataModel.cosCapMin.getSendValue())
            );
        } else if (dataModel.isVoltageReactivePowerCurve()) {
            // This group has 21 values: quRefenceVolt through quVarBias, then quVoltX1 to quVoltX8
            // and quVarY1 to quVarY8. This is the same order parseReadData assigns for the PARAM_3
            // reply.
            cmdList.add(new SendDataBean(M2Param.M2_SET_REACTIVE_POWER_PARAM_3,
                    M2Param.M2_SET_REACTIVE_POWER_PARAM_3
                            + this.dataModel.quRefenceVolt.getSendValue()
                            + this.dataModel.quResponseTime.getSendValue()
                            + this.dataModel.quEnablePower.getSendValue()
                            + this.dataModel.quDisablePower.getSendValue()
                            + this.dataModel.quVarBias.getSendValue()
                            + this.dataModel.quVoltX1.getSendValue()
                            + this.dataModel.quVoltX2.getSendValue()
                            + this.dataModel.quVoltX3.getSendValue()
                            + this.dataModel.quVoltX4.getSendValue()
                            + this.dataModel.quVoltX5.getSendValue()
                            + this.dataModel.quVoltX6.getSendValue()
                            + this.dataModel.quVoltX7.getSendValue()
                            + this.dataModel.quVoltX8.getSendValue()
                            + this.dataModel.quVarY1.getSendValue()
                            + this.dataModel.quVarY2.getSendValue()
                            + this.dataModel.quVarY3.getSendValue()
                            + this.dataModel.quVarY4.getSendValue()
                            + this.dataModel.quVarY5.getSendValue()
                            + this.dataModel.quVarY6.getSendValue()
                            + this.dataModel.quVarY7.getSendValue()
                            + this.dataModel.quVarY8.getSendValue())
            );
        } else if (dataModel.isPowerFactorCurve()) {
            // This group has 20 values: the four cosP header fields, then cosPWattX1 to cosPWattX8
            // and cosPpfY1 to cosPpfY8. This matches the order parseReadData uses for the PARAM_4
            // reply.
            cmdList.add(new SendDataBean(M2Param.M2_SET_REACTIVE_POWER_PARAM_4,
                    M2Param.M2_SET_REACTIVE_POWER_PARAM_4
                            + this.dataModel.cosPEnVolt.getSendValue()
                            + this.dataModel.cosPDisVolt.getSendValue()
                            + this.dataModel.cosPEnPower.getSendValue()
                            + this.dataModel.cosPResponseTime.getSendValue()
                            + this.dataModel.cosPWattX1.getSendValue()
                            + this.dataModel.cosPWattX2.getSendValue()
                            + this.dataModel.cosPWattX3.getSendValue()
                            + this.dataModel.cosPWattX4.getSendValue()
                            + this.dataModel.cosPWattX5.getSendValue()
                            + this.dataModel.cosPWattX6.getSendValue()
                            + this.dataModel.cosPWattX7.getSendValue()
                            + this.dataModel.cosPWattX8.getSendValue()
                            + this.dataModel.cosPpfY1.getSendValue()
                            + this.dataModel.cosPpfY2.getSendValue()
                            + this.dataModel.cosPpfY3.getSendValue()
                            + this.dataModel.cosPpfY4.getSendValue()
                            + this.dataModel.cosPpfY5.getSendValue()
                            + this.dataModel.cosPpfY6.getSendValue()
                            + this.dataModel.cosPpfY7.getSendValue()
                            + this.dataModel.cosPpfY8.getSendValue())
            );
        }
        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Each branch skips the first six characters of the reply data, then splits the rest
        // across the listed fields in argument order. A reply shorter than six characters makes
        // substring throw, and a fun key matching none of the five branches is ignored.
        if (M2Param.M2_GET_REACTIVE_POWER_PARAM_1.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.controlValue, dataModel.reactiveModeValue);

            // refreshData runs after every matched reply, so it runs once per group rather than
            // once after all five reads.
            refreshData();
        } else if (M2Param.M2_GET_REACTIVE_POWER_PARAM_2.equals(receiveDataBean.getFunKey())) {
            // The PARAM_2 reply carries six fields: the Q settings and the cos settings, which are
            // written back as two separate commands.
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.qFixedSet, dataModel.qIndCabilityMax, dataModel.qCapCabilityMax,
                    dataModel.cosFixedSet, dataModel.cosIndMin, dataModel.cosCapMin);

            refreshData();
        } else if (M2Param.M2_GET_REACTIVE_POWER_PARAM_3.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.quRefenceVolt, dataModel.quResponseTime,
                    dataModel.quEnablePower, dataModel.quDisablePower,
                    dataModel.quVarBias, dataModel.quVoltX1,
                    dataModel.quVoltX2, dataModel.quVoltX3,
                    dataModel.quVoltX4, dataModel.quVoltX5, dataModel.quVoltX6,
                    dataModel.quVoltX7, dataModel.quVoltX8, dataModel.quVarY1, dataModel.quVarY2,
                    dataModel.quVarY3, dataModel.quVarY4, dataModel.quVarY5, dataModel.quVarY6,
                    dataModel.quVarY7, dataModel.quVarY8);

            refreshData();
        } else if (M2Param.M2_GET_REACTIVE_POWER_PARAM_4.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.cosPEnVolt, dataModel.cosPDisVolt, dataModel.cosPEnPower,
                    dataModel.cosPResponseTime, dataModel.cosPWattX1, dataModel.cosPWattX2,
                    dataModel.cosPWattX3, dataModel.cosPWattX4, dataModel.cosPWattX5,
                    dataModel.cosPWattX6, dataModel.cosPWattX7, dataModel.cosPWattX8,
                    dataModel.cosPpfY1, dataModel.cosPpfY2, dataModel.cosPpfY3, dataModel.cosPpfY4,
                    dataModel.cosPpfY5, dataModel.cosPpfY6, dataModel.cosPpfY7, dataModel.cosPpfY8);

            refreshData();
        } else if (M2Param.M2_GET_SAFETY_FUN.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.safetyFunValue);

            refreshData();
        }
    }

}
