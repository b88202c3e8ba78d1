package com.norverio.connection.m2.over_volt;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Over-voltage load reduction of the M2: the switch, then, while it is on, the response delay and
 * the P(U) curve of eight voltage and eight power points.
 */
@ReceiveBinding
public class M2OverVoltFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, M2OverVoltModel, M2OverVoltViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_over_volt_power_resp;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2OverVoltModel model) {
        itemList.add(model.overVoltEnable.toSwitchItem(v -> mViewModel.refreshData()));
        if (!model.overVoltEnable.isEnable()) {
            return;
        }
        itemList.add(model.respDelayTime.toEditItem());
        for (int i = 0; i < M2OverVoltModel.POINTS; i++) {
            itemList.add(model.voltPoint[i].toEditItem());
            itemList.add(model.powerPoint[i].toEditItem());
        }
    }
}
