/*
 * Reads the rated voltage, voltValue, zeroVoltValue and the C6 curve values, and writes them back
 * as one list per save. The rated voltage reply sets the display percent limit of every curve
 * voltage. The other replies fill model fields by position and refresh the page. A write always
 * includes voltValue and zeroVoltValue; it adds a curve's times and voltages only when that curve
 * is supported and switched on, and the zero-voltage point only when its switch is on. Every write
 * reply fires saveSuccessEvent.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.volt_through;

import com.norverio.connection.ble.fragment.store.param_settings.volt_through.NewVoltThroughModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * C6 voltage ride-through: the high curve at 0x48B0/0x48B8, the low curve at 0x48EF/0x48F7 and
 * the zero-voltage point at 0x48EC; the enables are the same words as on the other grid types.
 */
public class VoltThroughViewModel extends BaseCertificationViewModel<NewVoltThroughModel> {
    /**
     * These are the write prefixes for the six low-curve times and the six low-curve voltages. In
     * getWriteCmd, each prefix is followed by six send values in point order.
     */
    private static final String SET_LOW_T_C6 = ModbusCmdFactory.writeCmd("48EF", 6);
    private static final String SET_LOW_V_C6 = ModbusCmdFactory.writeCmd("48F7", 6);

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The rated voltage comes first in the list because its reply sets the percent display
        // limit that the voltage points use.
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3_C6));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4_C6));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_8_C6));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_9_C6));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_10_C6));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(NewVoltThroughModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // These two commands are sent on every save, whatever the curve switches show.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_1,
                BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_1 + model.voltValue.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_2,
                BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_2 + model.zeroVoltValue.getSendValue()));
        // These are the same conditions under which VoltThroughFragment shows the rows, so only
        // values that are on screen get written.
        if (model.isSupportHighVolt() && model.highVoltEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_3, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_3
                    + model.highT1.getSendValue() + model.highT2.getSendValue() + model.highT3.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_4, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_4
                    + model.highV1.getSendValue() + model.highV2.getSendValue() + model.highV3.getSendValue()));
        }
        if (model.isSupportLowVolt() && model.lowVoltEnable.isEnable()) {
            // Times and voltages go in separate commands, each concatenating points 1 to 6 in
            // order, which matches the order they are parsed from the reads.
            list.add(new SendDataBean(SET_LOW_T_C6, SET_LOW_T_C6 + model.lowT1.getSendValue() + model.lowT2.getSendValue()
                    + model.lowT3.getSendValue() + model.lowT4.getSendValue() + model.lowT5.getSendValue() + model.lowT6.getSendValue()));
            list.add(new SendDataBean(SET_LOW_V_C6, SET_LOW_V_C6 + model.lowV1.getSendValue() + model.lowV2.getSendValue()
                    + model.lowV3.getSendValue() + model.lowV4.getSendValue() + model.lowV5.getSendValue() + model.lowV6.getSendValue()));
        }
        if (model.zeroVoltEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_10_C6,
                    BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_10_C6 + model.zeroV7.getSendValue()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        String key = bean.getFunKey();
        String data = bean.getData().substring(6);
        if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT.equals(key)) {
            parasStringData(data, dataModel.ratedVolt);
            // The limit is read back through getValue after parsing, so it uses the rated voltage
            // as the model presents it.
            String rated = dataModel.ratedVolt.getValue();
            dataModel.highV1.setDisplayPercentRateMax(rated);
            dataModel.highV2.setDisplayPercentRateMax(rated);
            dataModel.highV3.setDisplayPercentRateMax(rated);
            dataModel.lowV1.setDisplayPercentRateMax(rated);
            dataModel.lowV2.setDisplayPercentRateMax(rated);
            dataModel.lowV3.setDisplayPercentRateMax(rated);
            dataModel.lowV4.setDisplayPercentRateMax(rated);
            dataModel.lowV5.setDisplayPercentRateMax(rated);
            dataModel.lowV6.setDisplayPercentRateMax(rated);
            // Returns without refreshData, because this reply only updates limits and adds no
            // rows.
            return;
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1.equals(key)) {
            parasStringData(data, dataModel.voltValue);
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2.equals(key)) {
            parasStringData(data, dataModel.zeroVoltValue);
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3_C6.equals(key)) {
            // Three values fill the high-curve times T1 to T3 in order, and the next branch does
            // the same for the voltages.
            parasStringData(data, dataModel.highT1, dataModel.highT2, dataModel.highT3);
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4_C6.equals(key)) {
            parasStringData(data, dataModel.highV1, dataModel.highV2, dataModel.highV3);
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_8_C6.equals(key)) {
            // Six values fill the low-curve times T1 to T6 in order, and the next branch does the
            // same for the voltages.
            parasStringData(data, dataModel.lowT1, dataModel.lowT2, dataModel.lowT3, dataModel.lowT4, dataModel.lowT5, dataModel.lowT6);
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_9_C6.equals(key)) {
            parasStringData(data, dataModel.lowV1, dataModel.lowV2, dataModel.lowV3, dataModel.lowV4, dataModel.lowV5, dataModel.lowV6);
        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_10_C6.equals(key)) {
            parasStringData(data, dataModel.zeroV7);
        } else {
            return;
        }
        refreshData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The reply is not inspected, and every write reply is reported as a successful save.
        saveSuccessEvent.call();
        return true;
    }
}
