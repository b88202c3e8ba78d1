/*
 * Shows the C6 NS protection settings as 25 edit rows, each built by a model field's own
 * toEditItem, in the order listed. Fields the view model reads but never writes for C6 get no row:
 * voltProtect10Min, underFreqProtectV2, underFreqDisconnectTime2 and startUpTime.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.ns_protection;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.param_settings.ns.ns_protection.NewNsProtectionModel;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * C6 NS protection: the settings that GridNsProtectionViewModel writes.
 */
@ReceiveBinding
public class GridNsProtectionFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, NewNsProtectionModel, GridNsProtectionViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_ns_protect;
    }

    @Override
    protected void getItemList(List<InfoItem> list, NewNsProtectionModel m) {
        // Rows appear in this order, which differs from the register order that getWriteCmd
        // concatenates; reordering rows here does not change any frame.
        list.add(m.powerGradient.toEditItem());
        list.add(m.maxGridStartVolt.toEditItem());
        list.add(m.minGridStartVolt.toEditItem());
        list.add(m.maxGridStartFreq.toEditItem());
        list.add(m.minGridStartFreq.toEditItem());
        list.add(m.startUpTimeGridError.toEditItem());
        list.add(m.powerGradientGridError.toEditItem());
        list.add(m.maxReconnectVolt.toEditItem());
        list.add(m.minReconnectVolt.toEditItem());
        list.add(m.maxReconnectFreq.toEditItem());
        list.add(m.minReconnectFreq.toEditItem());
        list.add(m.overFreqProtectV1.toEditItem());
        list.add(m.overFreqDisconnectTime1.toEditItem());
        list.add(m.underFreqProtectV1.toEditItem());
        list.add(m.underFreqDisconnectTime1.toEditItem());
        list.add(m.overFreqProtectV2.toEditItem());
        list.add(m.overFreqDisconnectTime2.toEditItem());
        list.add(m.overVoltProtectV1.toEditItem());
        list.add(m.overVoltDisconnectTime1.toEditItem());
        list.add(m.overVoltProtectV2.toEditItem());
        list.add(m.overVoltDisconnectTime2.toEditItem());
        list.add(m.underVoltProtectV1.toEditItem());
        list.add(m.underVoltDisconnectTime1.toEditItem());
        list.add(m.underVoltProtectV2.toEditItem());
        // A row added here for a field that no write includes would show a value that is never
        // saved.
        list.add(m.underVoltDisconnectTime2.toEditItem());
    }
}
