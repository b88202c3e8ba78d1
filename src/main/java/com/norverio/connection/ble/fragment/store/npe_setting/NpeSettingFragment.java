/*
 * Builds the NPE settings list from the model. The manual control switch is always added. The NPE
 * on/off select is added only while the model reports manual control as enabled. Both callbacks
 * refresh the view model after a change.
 */
package com.norverio.connection.ble.fragment.store.npe_setting;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class NpeSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding,NpeSettingModel, NpeSettingViewModel> {
    @Override
    protected void getItemList(List<InfoItem> itemList, NpeSettingModel dataModel) {
        itemList.add(dataModel.npeManualControlEnable.toSwitchItem(enable->{
            mViewModel.refreshData();
        }));
        // isEnable reads bit 1 of the manual control value, so the NPE select is hidden whenever
        // that bit is clear.
        if(dataModel.npeManualControlEnable.isEnable()){
            itemList.add(dataModel.npeSwitch.toSingleSelectListItem(bean -> {
                mViewModel.refreshData();
            }));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_npe_setting;
    }
}
