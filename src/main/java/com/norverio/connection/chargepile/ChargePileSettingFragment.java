/*
 * Sends the view model's chained reads as soon as the view is built and lists the result as rows:
 * the enable switch first, then two rows per pile. Flipping the switch writes the enable command
 * over Bluetooth. The setup subclass reuses these rows and only changes the bottom buttons.
 */
package com.norverio.connection.chargepile;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The chargers of the connected inverter over Bluetooth: the enable switch, and each charger's
 * basic and run info once enabled.
 */
@ReceiveBinding
public class ChargePileSettingFragment extends BaseEmsFragment<LocalFragmentCommunicationSettingBinding, ChargePileHelper, ChargePileViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_charge_pile_basic_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tip and bottom buttons are hidden here; a subclass that wants the buttons shows them
        // again after calling this.
        mViewBinding.layoutTip.setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        refreshData();
    }

    @Override
    protected void refreshData() {
        readData(mViewModel.getReadCmd());
    }

    @Override
    protected void getItemList(List<InfoItem> items, ChargePileHelper model) {
        items.add(InfoItem.switchItem(getString(R.string.local_charge_battery_enable), model.enableChargePile,
                on -> writeData(mViewModel.getEnableCmd(on))));
        // The loop also checks the flag, so a disabled function shows only the switch. Rows are
        // numbered from 1, and every pile after the first passes true as the third argument.
        for (int i = 0; model.enableChargePile && i < model.basicInfoList.size(); i++) {
            ChargePileBasicInfo info = model.basicInfoList.get(i);
            items.add(InfoItem.chargePileBasicInfo(info, i + 1, i > 0));
            items.add(InfoItem.chargePileRunInfo(info));
        }
    }
}
