/*
 * Shows the safety-type setting for an M2 device as a single list item. Picking a value there
 * calls refreshData on M2InitViewModel, which redraws the list from M2InitModel.
 */
package com.norverio.connection.m2.init;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class M2InitFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2InitModel, M2InitViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_safty_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, M2InitModel m1M2Model) {
        // The callback ignores the chosen int. Only a refresh is triggered, so the selection must
        // already be stored in safeTypeValue.
        infoItemList.add(m1M2Model.safeTypeValue.toSafeTypeItem(intValue->{
            mViewModel.refreshData();
        }));
    }
}
