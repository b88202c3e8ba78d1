/*
 * Lists one on/off row per PV input under the PV disable title. The rows come from the model's
 * pvList in input order. Reading and writing the disable word are left to
 * PvDisableSettingViewModel through BaseSendFragment.
 */
package com.norverio.connection.ble.fragment.store.pv_disable;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class PvDisableSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, PvDisableSettingModel, PvDisableSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, PvDisableSettingModel data) {
        for (SwitchValue pv : data.pvList) {
            list.add(pv.toSwitchItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_pv_disable_setting;
    }
}
