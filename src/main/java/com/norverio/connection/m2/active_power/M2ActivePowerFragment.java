/*
 * Page listing the two M2 limits, output power limit and export limit, each as an edit row;
 * reading and writing them belong to M2ActivePowerViewModel.
 */
package com.norverio.connection.m2.active_power;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Output power limit and export power limit of the M2.
 */
@ReceiveBinding
public class M2ActivePowerFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2ActivePowerModel, M2ActivePowerViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_policy_power_limit;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2ActivePowerModel model) {
        // Rows appear in this order: power limit first, then export limit.
        itemList.add(model.powerLimit.toEditItem());
        itemList.add(model.exportLimit.toEditItem());
    }
}
