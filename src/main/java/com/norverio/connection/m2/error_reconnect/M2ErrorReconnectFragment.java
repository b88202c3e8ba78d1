/*
 * Builds the list of M2 connection and fault reconnection settings from the model, in display
 * order: two slope switches, the rise slope unit, then the normal and fault connection values as
 * edit fields.
 */
package com.norverio.connection.m2.error_reconnect;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Connection and fault reconnection conditions of the M2.
 */
@ReceiveBinding
public class M2ErrorReconnectFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, M2ErrorReconnectModel, M2ErrorReconnectViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_m2_fault_reconnection_slope_enable;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2ErrorReconnectModel model) {
        // Only the two switches and the unit list pass a callback, and each callback just calls
        // refreshData on the view model. The edit fields below take none, so typing in them does
        // not call it.
        itemList.add(model.powerOnSlopeEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.faultReconnectionSlopeEnable.toSwitchItem(v -> mViewModel.refreshData()));
        itemList.add(model.powerRiseSlopeUnit.toSingleSelectListItem(v -> mViewModel.refreshData()));
        // Display order differs from register order: the normal connection delay is shown before
        // the voltage and frequency limits, which precede it in the register block.
        itemList.add(model.nmlConnectDownSecond.toEditItem());
        itemList.add(model.nmlConnectVoltHi.toEditItem());
        itemList.add(model.nmlConnectVoltLo.toEditItem());
        itemList.add(model.nmlConnectFreqHi.toEditItem());
        itemList.add(model.nmlConnectFreqLo.toEditItem());
        itemList.add(model.nmlConnectPowerRise.toEditItem());
        itemList.add(model.reConnectVoltHi.toEditItem());
        itemList.add(model.reConnectVoltLo.toEditItem());
        itemList.add(model.reConnectFreqHi.toEditItem());
        itemList.add(model.reConnectFreqLo.toEditItem());
        itemList.add(model.faultReConnectDownSecond.toEditItem());
        itemList.add(model.faultReConnectPowerRise.toEditItem());
    }
}
