/*
 * Shows the RS485 slave address as an edit row and the baud rate as a single-choice row; changing
 * the choice asks the view model to refresh the data.
 */
package com.norverio.connection.m2.rs_485;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * RS485 address and baud rate of the M2.
 */
@ReceiveBinding
public class M2Rs485SettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2Rs485SettingModel, M2Rs485SettingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_rs485_set;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2Rs485SettingModel model) {
        // Address edits are bounded to 1-247 by the model's StringValue.
        itemList.add(model.address.toEditItem());
        itemList.add(model.baudRate.toSingleSelectListItem(v -> mViewModel.refreshData()));
    }
}
