/*
 * Shows the under-voltage power-response settings. A switch item turns the feature on or off, and
 * only while it is on does the list also carry the four voltage points V1 to V4 and the four power
 * points P1 to P4 as edit items. The switch callback asks the view model to refresh, and
 * getItemList checks the enable state each time it builds the list.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_volt;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class BleUnderVoltPowerRespFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, BleUnderVoltPowerRespModel, BleUnderVoltPowerRespViewModel> {
    @Override
    protected void getItemList(List<InfoItem> itemList, BleUnderVoltPowerRespModel dataModel) {
        // The switch ignores isChecked here. Its state is kept in the model's ISwitch, and the
        // refresh only has to rebuild the list.
        itemList.add(dataModel.underVoltPowerRespEnable.toSwitchItem(isChecked -> {
            mViewModel.refreshData();
        }));
        // isEnable reads bit 14 of the stored raw word. So the point items follow the value the
        // device reported, as well as the user's toggling.
        if (dataModel.underVoltPowerRespEnable.isEnable()) {
            //电压点V1
            itemList.add(dataModel.voltNode1.toEditItem());
            //电压点V2
            itemList.add(dataModel.voltNode2.toEditItem());
            //电压点V3
            itemList.add(dataModel.voltNode3.toEditItem());
            //电压点V4
            itemList.add(dataModel.voltNode4.toEditItem());

            //功率变化点P1
            itemList.add(dataModel.powerChangeNode1.toEditItem());
            //功率变化点P2
            itemList.add(dataModel.powerChangeNode2.toEditItem());
            //功率变化点P3
            itemList.add(dataModel.powerChangeNode3.toEditItem());
            //功率变化点P4
            itemList.add(dataModel.powerChangeNode4.toEditItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_under_volt_power_resp;
    }
}
