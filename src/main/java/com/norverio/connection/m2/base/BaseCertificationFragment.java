/*
 * Adds a save-then-reboot step to the send fragments. When the view model's saveSuccessEvent
 * fires, device types that need no reboot get a success toast. All other types are asked to
 * reboot; confirming sends a fixed factoryReset write and shows a countdown dialog.
 */
package com.norverio.connection.m2.base;

import androidx.viewbinding.ViewBinding;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public abstract class BaseCertificationFragment<B extends ViewBinding, M, T extends BaseCertificationViewModel<M>>
        extends BaseSendFragment<B, M, T> {

    @Override
    protected void initView() {
        super.initView();
        // Observing with the view lifecycle owner removes the observer when the fragment's view is
        // destroyed.
        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), unused -> showRebootDialog());
    }

    private void showRebootDialog() {
        // Device types flagged by isParamSettingsNotReboot only get a toast; every other type gets
        // the reboot prompt.
        if (DeviceTypeUtil.isParamSettingsNotReboot(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            ToastUtils.showShort(R.string.local_set_success);
            return;
        }
        // The dialog is posted to mHandler, so it is built from a later message rather than inside
        // the LiveData callback; cancel just closes it.
        mHandler.post(() -> new GoodAlertDialog(mContext).builder().setTitle(R.string.local_set_success).setMsg(R.string.local_reboot_tip)
                .setCanceledOnTouchOutside(false).setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    SendManager.getInstance().write(this, "factoryReset", "0110801A0001020001");
                    new CountdownAlertDialog(requireContext()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                }).show());
    }

    /**
     * Stops at the first item that fails its own check, and an empty list passes; unlike the view
     * model's checkData, no extra check runs afterwards.
     */
    protected boolean checkData(List<InfoItem> data) {
        for (InfoItem infoItem : data) {
            if (!infoItem.checkData()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overrides the base write: skips getWriteAddress and sends straight through sendHelper, so
     * writeCmd must not be null.
     */
    @Override
    protected void writeData(List<SendDataBean> writeCmd) {
        if (!writeCmd.isEmpty()) {
            showProgress(R.string.local_is_setting);
            sendHelper.writeData(writeCmd);
        }
    }

}
