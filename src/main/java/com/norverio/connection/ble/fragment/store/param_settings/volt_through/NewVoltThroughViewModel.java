/*
 * Talks to the device for the voltage ride-through screen. It supplies the ordered read commands,
 * routes each reply into NewVoltThroughModel by its function key, and builds write commands from
 * the model's current state. Reads cover the rated voltage and seven parameter groups. Writes
 * always include the two status words and add the grouped T and V parameters only for sections
 * that are supported and switched on. Each parsed reply except the rated voltage calls
 * refreshData() after updating the model, and each write reply is reported as a save success.
 */
package com.norverio.connection.ble.fragment.store.param_settings.volt_through;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class NewVoltThroughViewModel extends BaseCertificationViewModel<NewVoltThroughModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // Rated voltage comes first in the list, ahead of the V groups whose display maximum it
        // sets. The seven parameter reads follow in order 1 to 7.
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_5));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_6));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_7));
        return cmdList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(NewVoltThroughModel newVoltThroughModel) {
        List<SendDataBean> cmdList = new ArrayList<>();

        // The two status words go out on every save, since the switch states live in them.
        // zeroVoltValue carries both the zero enable bit and the support bits read back from the
        // device.
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_1,
                BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_1 + dataModel.voltValue.getSendValue()));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_2,
                BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_2 + dataModel.zeroVoltValue.getSendValue()));

        // Each group is one command whose payload is its key followed by the fields' send values
        // concatenated in order: T1, T2, T3 here, then V1, V2, V3 in a second command. For
        // example, with high unsupported, low enabled and zero off, the list is PARAM_1, PARAM_2,
        // PARAM_5, PARAM_6.
        if (dataModel.isSupportHighVolt() && dataModel.highVoltEnable.isEnable()) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_3,
                    BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_3
                            + dataModel.highT1.getSendValue()
                            + dataModel.highT2.getSendValue()
                            + dataModel.highT3.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_4,
                    BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_4
                            + dataModel.highV1.getSendValue()
                            + dataModel.highV2.getSendValue()
                            + dataModel.highV3.getSendValue()));
        }

        if (dataModel.isSupportLowVolt() && dataModel.lowVoltEnable.isEnable()) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_5,
                    BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_5
                            + dataModel.lowT1.getSendValue()
                            + dataModel.lowT2.getSendValue()
                            + dataModel.lowT3.getSendValue()
                            + dataModel.lowT4.getSendValue()
                            + dataModel.lowT5.getSendValue()
                            + dataModel.lowT6.getSendValue()));
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_6,
                    BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_6
                            + dataModel.lowV1.getSendValue()
                            + dataModel.lowV2.getSendValue()
                            + dataModel.lowV3.getSendValue()
                            + dataModel.lowV4.getSendValue()
                            + dataModel.lowV5.getSendValue()
                            + dataModel.lowV6.getSendValue()));
        }

        // Zero ride-through has no support check. V7 is sent only while bit 8 of zeroVoltValue is
        // clear.
        if (dataModel.zeroVoltEnable.isEnable()) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_7,
                    BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_7
                            + dataModel.zeroV7.getSendValue()));
        }


        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // In every branch the first six characters of the reply data are skipped, and parsing
        // starts at index 6.
        if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.ratedVolt);
            // The rated voltage becomes the display percent maximum of the nine high and low V
            // fields. This branch does not call refreshData().
            dataModel.highV1.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.highV2.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.highV3.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.lowV1.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.lowV2.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.lowV3.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.lowV4.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.lowV5.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
            dataModel.lowV6.setDisplayPercentRateMax(dataModel.ratedVolt.getValue());
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1.equals(receiveDataBean.getFunKey())) {
            // The status words are parsed before refreshData(), so rows gated by the switches and
            // support bits reflect the new bits.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.voltValue);
            refreshData();
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.zeroVoltValue);
            refreshData();
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3.equals(receiveDataBean.getFunKey())) {
            // The field order here matches the order used in getWriteCmd, since both treat the
            // payload as the fields laid end to end. Reordering either side alone would shift
            // values between fields.
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.highT1, dataModel.highT2, dataModel.highT3);
            refreshData();
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.highV1, dataModel.highV2, dataModel.highV3);
            refreshData();
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_5.equals(receiveDataBean.getFunKey())) {
            // Six low T values arrive in one reply and six low V values in the next, mirroring
            // PARAM_5 and PARAM_6 in getWriteCmd.
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.lowT1, dataModel.lowT2, dataModel.lowT3, dataModel.lowT4, dataModel.lowT5, dataModel.lowT6);
            refreshData();
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_6.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    dataModel.lowV1, dataModel.lowV2, dataModel.lowV3, dataModel.lowV4, dataModel.lowV5, dataModel.lowV6);
            refreshData();
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_7.equals(receiveDataBean.getFunKey())) {
            // This is the last branch. A reply whose key matches none of the eight has no effect.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.zeroV7);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The reply's content is not inspected: each write reply fires saveSuccessEvent and
        // returns true.
        saveSuccessEvent.call();
        return true;
    }
}
