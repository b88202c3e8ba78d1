/*
 * Builds the G100 page rows from G100SettingModel: a mode selector, then an output and an input
 * power switch. Each switch's maximum power editor is listed only while that switch is on. Any
 * selection or toggle calls refreshData so the list is rebuilt and the editor appears or
 * disappears at once.
 */
package com.norverio.connection.blufi.ui.fragment;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.cls.G100SettingModel;
import com.norverio.connection.ble.fragment.store.cls.G100SettingViewModel;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The module's classification standard (G100) limits: the mode, and each power limit while its
 * switch is on, read and written through G100SettingViewModel.
 */
@ReceiveBinding
public class BluFiModuleClsSetFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, G100SettingModel, G100SettingViewModel> {

    /**
     * The row order here is the order shown on the page.
     */
    @Override
    protected void getItemList(List<InfoItem> list, G100SettingModel data) {
        list.add(data.selectMode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        list.add(data.outputPowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        // While a switch is off its limit row is absent, though the value stays in the model.
        if (data.outputPowerEnable.isEnable()) {
            list.add(data.maxOutputPower.toEditItem());
        }
        list.add(data.inputPowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (data.inputPowerEnable.isEnable()) {
            list.add(data.maxInputPower.toEditItem());
        }
    }

    /**
     * Page title from the G100 setting string.
     */
    @Override
    protected int getTitle() {
        return R.string.local_g100_setting;
    }
}
