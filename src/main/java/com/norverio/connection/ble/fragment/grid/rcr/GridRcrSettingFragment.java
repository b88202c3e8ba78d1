/*
 * Shows the four RCR levels of RcrSettingModel as editable rows in level order under the RCR power
 * setting title. GridRcrSettingViewModel reads the four levels in one command and writes them back
 * in one.
 */
package com.norverio.connection.ble.fragment.grid.rcr;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.rcr.RcrSettingModel;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class GridRcrSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, RcrSettingModel, GridRcrSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, RcrSettingModel data) {
        // Row order matches the order in which the four levels are parsed from the read reply.
        list.add(data.level1.toEditItem());
        list.add(data.level2.toEditItem());
        list.add(data.level3.toEditItem());
        list.add(data.level4.toEditItem());
    }

    @Override
    protected int getTitle() {
        return R.string.local_rcr_power_setting;
    }
}
