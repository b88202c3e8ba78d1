package com.norverio.connection.ble.fragment.store.afci;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * AFCI page of the other storage families: the enable switch writes at once, the channel switches
 * are saved from the title bar, and the alarm can be cleared while AFCI is on.
 */
@ReceiveBinding
public class AfciSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, AfciSettingModel, AfciSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, AfciSettingModel data) {
        boolean enable = data.afciEnable.isEnable();
        mViewBinding.layoutTitle.tvEnd.setVisibility(enable ? View.VISIBLE : View.GONE);
        list.add(data.afciEnable.toSwitchItem(isEnable -> writeData(mViewModel.getSwitchCmd())));
        if (enable) {
            for (SwitchValue channel : data.channelList) {
                list.add(channel.toSwitchItem());
            }
            list.add(InfoItem.actionItem(getString(R.string.local_clear_afci_alarm), view -> writeData(mViewModel.getClearAfciAlarmCmd())));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_afci_setting;
    }
}
