/*
 * Shows the temporary active power settings as an enable switch and an editable value row. The
 * switch's callback calls refreshData on the view model, so the page refreshes and the value row
 * follows the switch state straight away. Reading and writing the registers happen in
 * BleTemporaryActivePowerViewModel.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_power;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The value row is shown while its enable switch is on; save writes the enable word and, when on,
 * the value.
 */
@ReceiveBinding
public class BleTemporaryActivePowerFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, BleTemporaryActivePowerModel, BleTemporaryActivePowerViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_temporary_active_power_control;
    }

    @Override
    protected void getItemList(List<InfoItem> list, BleTemporaryActivePowerModel model) {
        list.add(model.temporaryActivePowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (model.temporaryActivePowerEnable.isEnable()) {
            list.add(model.temporaryActivePower.toEditItem());
        }
    }
}
