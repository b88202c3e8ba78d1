/*
 * Builds the battery brand page as one vertical single-select row. The row shows the current
 * protocol number as text and offers the storage brand list. Picking an option hands that option's
 * value to the view model's setBrand, which stores it and refreshes the page.
 */
package com.norverio.connection.ble.fragment.ac.battery;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Battery brand of the AC-coupled inverter, chosen from the storage brand list.
 */
@ReceiveBinding
public class BleAcBatteryBrandFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, IntValue, BleAcBatteryBrandViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, IntValue brand) {
        // Each option's value must be a decimal integer string, because setBrand parses it with
        // Integer.parseInt.
        list.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_battery_brand), String.valueOf(brand.getValue()),
                ConstantsData.getStoreBatteryBrandList(requireContext()), bean -> mViewModel.setBrand(bean.getValue())));
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_brand;
    }
}
