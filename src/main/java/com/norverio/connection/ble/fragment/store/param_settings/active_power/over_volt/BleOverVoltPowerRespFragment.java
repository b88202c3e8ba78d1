/*
 * Builds the item list for the over-voltage power response settings screen from a
 * BleOverVoltPowerRespModel. The switch item is always shown. The four voltage nodes and the four
 * power nodes are shown only while the switch reports enabled. Toggling the switch calls the view
 * model's refreshData.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.over_volt;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * 过电压功率响应
 */
@ReceiveBinding
public class BleOverVoltPowerRespFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, BleOverVoltPowerRespModel, BleOverVoltPowerRespViewModel> {

    @Override
    protected void getItemList(List<InfoItem> itemList, BleOverVoltPowerRespModel dataModel) {
        // The switch is added in every state. Its change callback asks the view model to refresh,
        // because whether the items below appear depends on this switch's state.
        itemList.add(dataModel.overVoltPowerRespEnable.toSwitchItem((v) -> mViewModel.refreshData()));
        // When the switch is off, the eight node fields are left out entirely. When it is on, V1
        // to V4 are listed before P1 to P4.
        if (dataModel.overVoltPowerRespEnable.isEnable()) {
            itemList.add(dataModel.voltNode1.toEditItem());
            itemList.add(dataModel.voltNode2.toEditItem());
            itemList.add(dataModel.voltNode3.toEditItem());
            itemList.add(dataModel.voltNode4.toEditItem());
            itemList.add(dataModel.powerChangeNode1.toEditItem());
            itemList.add(dataModel.powerChangeNode2.toEditItem());
            itemList.add(dataModel.powerChangeNode3.toEditItem());
            itemList.add(dataModel.powerChangeNode4.toEditItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_over_volt_power_resp;
    }

}
