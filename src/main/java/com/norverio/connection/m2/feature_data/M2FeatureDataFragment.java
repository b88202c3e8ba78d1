/*
 * Lists the M2 feature data: seven switches, then a gradient field shown only while its switch is
 * on, then seven PV and inverter limit fields.
 */
package com.norverio.connection.m2.feature_data;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Feature data of the M2: the grid function switches, then the PV and inverter limits.
 */
@ReceiveBinding
public class M2FeatureDataFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2FeatureDataModel, M2FeatureDataViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_characteristic_parameters;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2FeatureDataModel model) {
        // Each switch calls refreshData after a change. The list itself is fixed at build time, so
        // which fields appear depends on the switch states read when getItemList runs.
        itemList.add(model.remoteOnOff.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.reconnectEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.hlvrtEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.ofpEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.qCtrlEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.pCtrlEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.pSetGradientEnable.toSwitchItem(v -> mViewModel.refreshData()));
        // The check reads bit 11 of the safety function word. The field therefore follows whatever
        // that bit holds when the list is built, whether the value came from the device or from
        // the switch above.
        if (model.isPSetGradientEnable()) {
            itemList.add(model.pSetGradient.toEditItem());
        }
        itemList.add(model.pvVoltHigh.toEditItem());
        itemList.add(model.pvVoltLow.toEditItem());
        itemList.add(model.pvCurrMax.toEditItem());
        itemList.add(model.pvStartVolt.toEditItem());
        itemList.add(model.invCurrMax.toEditItem());
        itemList.add(model.maxDciVla.toEditItem());
        itemList.add(model.maxIsoVla.toEditItem());
    }
}
