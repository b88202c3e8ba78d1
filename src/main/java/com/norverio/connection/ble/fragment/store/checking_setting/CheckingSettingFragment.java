/*
 * Lists the two detection settings from the model that its view model fills: the emergency alarm
 * check time as an editable row and the BMS anti-theft alarm as a switch.
 */
package com.norverio.connection.ble.fragment.store.checking_setting;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class CheckingSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, CheckingSettingModel, CheckingSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, CheckingSettingModel data) {
        list.add(data.emergencyAlarmCheckTime.toEditItem());
        // This switch is added without a callback, so toggling it does not trigger a list refresh.
        list.add(data.bmsAntiTheftAlarmEnable.toSwitchItem());
    }

    @Override
    protected int getTitle() {
        return R.string.local_detection_settings;
    }
}
