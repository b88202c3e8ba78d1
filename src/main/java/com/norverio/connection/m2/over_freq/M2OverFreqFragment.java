package com.norverio.connection.m2.over_freq;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Over-frequency load reduction of the M2: the switch, then, while it is on, the frequency point,
 * the power droop, the response delay and the return after the frequency has fallen.
 */
@ReceiveBinding
public class M2OverFreqFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, M2OverFreqModel, M2OverFreqViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_over_freq_power_resp;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2OverFreqModel model) {
        itemList.add(model.overFreqEnable.toSwitchItem(v -> mViewModel.refreshData()));
        if (!model.overFreqEnable.isEnable()) {
            return;
        }
        itemList.add(model.freqPoint.toEditItem());
        itemList.add(model.powerDroop.toEditItem());
        itemList.add(model.delayTime.toEditItem());
        itemList.add(model.returnWaitTime.toEditItem());
        itemList.add(model.returnGradient.toEditItem());
    }
}
