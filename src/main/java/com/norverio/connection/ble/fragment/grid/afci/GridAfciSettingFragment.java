/*
 * Builds the AFCI settings screen from a GridAfciSettingModel each time the base fragment asks for
 * its item list. The list holds a master AFCI switch and, while AFCI is on, per-channel switches
 * for permitted users and a clear-alarm action. User actions ask GridAfciSettingViewModel for
 * command lists. Any non-empty list goes to sendHelper.writeData after a progress message is
 * shown. The view model can also request a fresh read through readDataEvent, which this fragment
 * schedules on mHandler.
 */
package com.norverio.connection.ble.fragment.grid.afci;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.List;

@ReceiveBinding
public class GridAfciSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, GridAfciSettingModel, GridAfciSettingViewModel> {
    @Override
    protected void initView() {
        super.initView();
        // A null delay from the event is treated as 0, so the read is posted to run as soon as the
        // handler reaches it. Observing with the view lifecycle owner stops delivery once the view
        // is destroyed.
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), delay -> {
            mHandler.postDelayed(() -> readData(), delay == null ? 0 : delay);
        });
    }

    @Override
    protected void getItemList(List<InfoItem> list, GridAfciSettingModel data) {
        // The title's end view needs all three of permission, AFCI on and an editable device. For
        // example, an administrator on a device that isCh2Device accepts still gets it hidden
        // because canEdit is false.
        if (data.withFunPermission()) {
            mViewBinding.layoutTitle.tvEnd.setVisibility(data.getAfciEnable() && data.canEdit() ? View.VISIBLE : View.GONE);
        } else {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
        }
        list.add(data.afciEnable.toSwitchItem(view -> {
            List<SendDataBean> cmd = mViewModel.getSwitchCmd();
            // A null or empty command list sends nothing and shows no progress message.
            if (cmd != null && !cmd.isEmpty()) {
                showProgress(R.string.local_is_setting);
                sendHelper.writeData(cmd);
            }
        }));

        // With the AFCI bit off, the list holds only the master switch.
        if (data.getAfciEnable()) {
            if (data.withFunPermission()) {
                // Channels are added in order up to pvNum and never past 12: a pvNum of 6 adds
                // channels 1 to 6, while 0 or less adds none. These items get no click handler
                // here, unlike the master switch.
                int pvNum = data.getPvNum();
                if (pvNum >= 1) {
                    list.add(data.deviceChannelEnable1.toSwitchItem());
                }
                if (pvNum >= 2) {
                    list.add(data.deviceChannelEnable2.toSwitchItem());
                }
                if (pvNum >= 3) {
                    list.add(data.deviceChannelEnable3.toSwitchItem());
                }
                if (pvNum >= 4) {
                    list.add(data.deviceChannelEnable4.toSwitchItem());
                }
                if (pvNum >= 5) {
                    list.add(data.deviceChannelEnable5.toSwitchItem());
                }
                if (pvNum >= 6) {
                    list.add(data.deviceChannelEnable6.toSwitchItem());
                }
                if (pvNum >= 7) {
                    list.add(data.deviceChannelEnable7.toSwitchItem());
                }
                if (pvNum >= 8) {
                    list.add(data.deviceChannelEnable8.toSwitchItem());
                }
                if (pvNum >= 9) {
                    list.add(data.deviceChannelEnable9.toSwitchItem());
                }
                if (pvNum >= 10) {
                    list.add(data.deviceChannelEnable10.toSwitchItem());
                }
                if (pvNum >= 11) {
                    list.add(data.deviceChannelEnable11.toSwitchItem());
                }
                if (pvNum >= 12) {
                    list.add(data.deviceChannelEnable12.toSwitchItem());
                }
            }
            // The clear-alarm action is shown whenever AFCI is on, even without permission, and
            // sends only after the user confirms.
            list.add(InfoItem.actionItem(getString(R.string.local_clear_afci_alarm), view -> {
                showConfirmDialog(getString(R.string.local_confirm_clear_afci_alarm), getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                    List<SendDataBean> cmd = mViewModel.getClearAfciAlarmCmd();
                    if (cmd != null && !cmd.isEmpty()) {
                        showProgress(R.string.local_is_setting);
                        sendHelper.writeData(cmd);
                    }
                });
            }));
        }
    }

    /**
     * The dialog cannot be closed by touching outside it or by the back action. A confirmed action
     * always goes through the positive button.
     */
    private void showConfirmDialog(String title, String message, Runnable runnable) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext);
        dialog.builder().setTitle(title).setMsg(message).setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false).setPositiveButton(R.string.local_confirm,
                view -> {
                    // Dismissing before running the action means the dialog is already closing
                    // when the send and its progress message start.
                    dialog.dismiss();
                    runnable.run();
                }).setNegativeButton(R.string.local_cancel, view -> {
        }).show();
    }

    @Override
    protected int getTitle() {
        return R.string.local_afci_setting;
    }
}
