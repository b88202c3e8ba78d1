/*
 * Works like the other AFCI page but gates the channel switches on withFunPermission. The
 * title-bar save shows only when the user has that permission and AFCI is on, which is exactly
 * when the three channel switches are listed. The enable switch writes through getSwitchCmd
 * straight away. Clearing the alarm first asks for confirmation in a dialog.
 */
package com.norverio.connection.ble.fragment.store.afci.h2_15;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.List;

/**
 * AFCI page of the H2 15-30k family: the enable switch writes at once; with AFCI on, three channel
 * switches (saved from the title bar, with permission) and the clear-alarm action.
 */
@ReceiveBinding
public class AfciSettingFragmentH215 extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, AfciSettingModelH215, AfciSettingViewModelH215> {

    @Override
    protected void initView() {
        super.initView();
        // Lets the view model ask the fragment to read from the device again.
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), v -> readData());
    }

    @Override
    protected void getItemList(List<InfoItem> list, AfciSettingModelH215 data) {
        // Uses the same condition as the channel switches below, so the save button never appears
        // without channel switches to save.
        mViewBinding.layoutTitle.tvEnd.setVisibility(mViewModel.withFunPermission() && data.getAfciEnable() ? View.VISIBLE : View.GONE);
        list.add(data.afciEnable.toSwitchItem(enable -> writeData(mViewModel.getSwitchCmd())));
        if (data.getAfciEnable()) {
            if (mViewModel.withFunPermission()) {
                list.add(data.deviceChannelEnable1.toSwitchItem());
                list.add(data.deviceChannelEnable2.toSwitchItem());
                list.add(data.deviceChannelEnable3.toSwitchItem());
            }
            // Without permission, the clear-alarm action is still listed whenever AFCI is on.
            list.add(InfoItem.actionItem(getString(R.string.local_clear_afci_alarm), view -> {
                GoodAlertDialog dialog = new GoodAlertDialog(mContext);
                // The dialog cannot be closed by touching outside or pressing back, so the user
                // must confirm or cancel; cancel sends nothing.
                dialog.builder().setTitle(getString(R.string.local_confirm_clear_afci_alarm))
                        .setMsg(getString(R.string.local_device_maintenance_unable_to_retrieve))
                        .setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false)
                        .setPositiveButton(R.string.local_confirm, v -> {
                            dialog.dismiss();
                            List<SendDataBean> cmd = mViewModel.getClearAfciAlarmCmd();
                            writeData(cmd);
                        }).setNegativeButton(R.string.local_cancel, v -> {
                        }).show();
            }));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_afci_setting;
    }
}
