/*
 * Lists the device's two GFCI switches, self-test and check, on a settings page titled from
 * local_gfci_setting. GfciSettingViewModel reads, parses and saves the register behind them, and
 * this class only chooses the rows and the title.
 */
package com.norverio.connection.ble.fragment.store.gfci;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class GfciSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, GfciSettingModel, GfciSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, GfciSettingModel data) {
        list.add(data.gfciDeviceSelfTestEnable.toSwitchItem());
        list.add(data.gfciCheckEnable.toSwitchItem());
    }

    @Override
    protected int getTitle() {
        return R.string.local_gfci_setting;
    }
}
