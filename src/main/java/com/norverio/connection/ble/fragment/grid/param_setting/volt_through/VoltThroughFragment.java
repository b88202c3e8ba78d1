/*
 * Builds the voltage ride-through rows from NewVoltThroughModel: a switch for each of the high,
 * low and zero-voltage curves, followed by that curve's edit rows while its switch is on. Each
 * switch calls refreshData, so toggling it adds or removes the rows below it. The high curve has
 * three time and voltage pairs, the low curve has six, and the zero-voltage point has one value.
 * VoltThroughViewModel reads and writes these same fields.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.volt_through;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.param_settings.volt_through.NewVoltThroughModel;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * C6 voltage ride-through page, laid out as the other grid types' page.
 */
@ReceiveBinding
public class VoltThroughFragment extends BaseCertificationFragment<
        LocalActivityBleStoreUsFunListBinding,
        NewVoltThroughModel,
        VoltThroughViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_volt_ridethrough;
    }

    /**
     * Rows depend on packed bits in the model. Each curve's points appear only when the inverter
     * reports support and that curve's switch is on. The list is rebuilt on every refreshData.
     */
    @Override
    protected void getItemList(List<InfoItem> list, NewVoltThroughModel newVoltThroughModel) {
        // Without high-voltage support, neither the switch nor the points are shown.
        if (newVoltThroughModel.isSupportHighVolt()) {
            list.add(newVoltThroughModel.highVoltEnable.toSwitchItem(aBoolean -> mViewModel.refreshData()));
            if (newVoltThroughModel.highVoltEnable.isEnable()) {
                // Rows alternate time and voltage for each point: T1, then V1, then T2, and so on.
                list.add(newVoltThroughModel.highT1.toEditItem());
                list.add(newVoltThroughModel.highV1.toEditItem());
                list.add(newVoltThroughModel.highT2.toEditItem());
                list.add(newVoltThroughModel.highV2.toEditItem());
                list.add(newVoltThroughModel.highT3.toEditItem());
                list.add(newVoltThroughModel.highV3.toEditItem());
            }
        }

        if (newVoltThroughModel.isSupportLowVolt()) {
            list.add(newVoltThroughModel.lowVoltEnable.toSwitchItem(aBoolean -> mViewModel.refreshData()));
            if (newVoltThroughModel.lowVoltEnable.isEnable()) {
                list.add(newVoltThroughModel.lowT1.toEditItem());
                list.add(newVoltThroughModel.lowV1.toEditItem());
                list.add(newVoltThroughModel.lowT2.toEditItem());
                list.add(newVoltThroughModel.lowV2.toEditItem());
                list.add(newVoltThroughModel.lowT3.toEditItem());
                list.add(newVoltThroughModel.lowV3.toEditItem());
                list.add(newVoltThroughModel.lowT4.toEditItem());
                list.add(newVoltThroughModel.lowV4.toEditItem());
                list.add(newVoltThroughModel.lowT5.toEditItem());
                list.add(newVoltThroughModel.lowV5.toEditItem());
                list.add(newVoltThroughModel.lowT6.toEditItem());
                list.add(newVoltThroughModel.lowV6.toEditItem());
            }
        }
        // Unlike the high and low curves, the zero-voltage switch is added without a support
        // check.
        list.add(newVoltThroughModel.zeroVoltEnable.toSwitchItem(aBoolean -> mViewModel.refreshData()));
        if (newVoltThroughModel.zeroVoltEnable.isEnable()) {
            list.add(newVoltThroughModel.zeroV7.toEditItem());
        }
    }
}
