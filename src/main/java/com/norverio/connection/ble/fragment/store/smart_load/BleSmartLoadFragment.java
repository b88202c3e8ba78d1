/*
 * Builds the smart-load rows in stages: the function switch, then the output switch, then the
 * control mode followed by either the three time windows or the three thresholds. Each switch and
 * selector calls refreshData on change, because which rows follow depends on its value.
 */
package com.norverio.connection.ble.fragment.store.smart_load;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Smart load output: by time windows, by surplus power or by battery SOC.
 */
@ReceiveBinding
public class BleSmartLoadFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, BleSmartLoadModel, BleSmartLoadViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, BleSmartLoadModel m) {
        list.add(m.funEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        // With the function off, nothing else is listed. The output switch below stops the list in
        // the same way.
        if (!m.funEnable.isEnable()) {
            return;
        }
        list.add(m.outputEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (!m.outputEnable.isEnable()) {
            return;
        }
        list.add(m.controlMode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        if (m.isTimeMode()) {
            for (MultiSelectTimeValue time : m.timeValues) {
                list.add(time.toMultiTimeSelectItem(v -> mViewModel.refreshData()));
            }
        } else {
            list.add(m.onPower.toEditItem());
            list.add(m.offPower.toEditItem());
            list.add(m.onSoc.toEditItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_smart_load;
    }
}
