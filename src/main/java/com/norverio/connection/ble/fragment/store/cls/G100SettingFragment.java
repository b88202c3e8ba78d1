/*
 * Changing the mode or either enable switch calls the view model's refreshData so the rows are
 * built again from the new state. Each limit row therefore appears or disappears as soon as its
 * switch changes.
 */
package com.norverio.connection.ble.fragment.store.cls;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * G100 export/import limit: the mode, and each power limit shown while its enable switch is on.
 */
@ReceiveBinding
public class G100SettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, G100SettingModel, G100SettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, G100SettingModel data) {
        list.add(data.selectMode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        list.add(data.outputPowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        // While the switch is off, the limit row is not in the list at all, so its value cannot be
        // edited.
        if (data.outputPowerEnable.isEnable()) {
            list.add(data.maxOutputPower.toEditItem());
        }
        list.add(data.inputPowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (data.inputPowerEnable.isEnable()) {
            list.add(data.maxInputPower.toEditItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_g100_setting;
    }
}
