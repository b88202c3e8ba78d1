/*
 * Builds the battery wake-up settings screen, showing the four editable wake-up conditions from
 * BatteryWakeupUsMenuModel followed by a manual wake-up button. Reading and writing the conditions
 * goes through BatteryWakeupUsViewModel via the BaseSendFragment base. The button sends its own
 * one-off command after the user confirms, choosing the command by the view model's device-type
 * flag.
 */
package com.norverio.connection.ble.fragment.store.battery.wake_up;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BatteryWakeupUsFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, BatteryWakeupUsMenuModel, BatteryWakeupUsViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_battery_wake_up;
    }

    @Override
    protected void getItemList(List<InfoItem> list, BatteryWakeupUsMenuModel dataModel) {
        // The base items go in first, so the wake-up rows come after them, in the order added
        // below.
        super.getItemList(list, dataModel);
        list.add(dataModel.voltMin.toEditItem());
        list.add(dataModel.voltMax.toEditItem());
        list.add(dataModel.batTime.toEditItem());
        list.add(dataModel.pvVolt.toEditItem());

        list.add(InfoItem.actionStrokeButton(
                getString(R.string.local_manual_battery_wake_up),
                getString(R.string.local_battery_manual_wake_up_tip),
                getString(R.string.local_wake_up_immediately),
                view -> {
                    // The cancel callback is empty, so only confirming sends anything.
                    new EmsConfirmTipDialog(requireContext())
                            .setTitleText(getString(R.string.local_confirm_wake_up))
                            .setCancelString(getString(R.string.local_cancel), v -> {
                            })
                            .setConfirmString(getString(R.string.local_confirm), v -> {
                                // Builds a single write command whose payload is the command key
                                // followed by the encoded value 1.
                                List<SendDataBean> writeItem = new ArrayList<>();
                                // The key depends on isAsiaAfricaDevice, which the view model sets
                                // once when it is created.
                                if (mViewModel.isAsiaAfricaDevice) {
                                    writeItem.add(new SendDataBean("01103643000102", "01103643000102" + LocalUtils.tenTo16(1)));
                                } else {
                                    writeItem.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_WAKE_UP_US, BleStoreParam.STORE_SET_BATTERY_WAKE_UP_US + LocalUtils.tenTo16(1)));
                                }
                                writeData(writeItem);
                            })
                            .show();
                }));
    }
}
