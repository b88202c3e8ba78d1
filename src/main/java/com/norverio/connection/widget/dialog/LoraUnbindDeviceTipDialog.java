/*
 * Confirms unbinding a device: it shows the given inverter serial, takes a typed meter serial, and
 * on confirm packs both into an UnbindInfo for the callback. Click handlers are wired once in the
 * constructor and read the fields only at tap time, so setConfirmCallback and setSnData can be
 * called in any order before the tap.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogLoraUnbindDeviceTipBinding;

public class LoraUnbindDeviceTipDialog extends BaseViewBindingDialog<LocalDialogLoraUnbindDeviceTipBinding> {

    private String inverterSn;
    private ICallback<UnbindInfo> callback;

    public LoraUnbindDeviceTipDialog(@NonNull Context context) {
        super(context);
        setMargin(30);
        init();
    }

    private void init() {
        //取消
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
        //确认
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // Surrounding spaces are trimmed; an empty field is passed on as an empty string with
            // no check.
            String meterSn = mViewBinding.etMeterSn.getText().toString().trim();
            if (callback != null) {
                UnbindInfo info = new UnbindInfo();
                // inverterSn is null if setSnData was never called.
                info.inverterSn = inverterSn;
                info.meterSn = meterSn;
                callback.action(info);
            }
            // Closes whether or not a callback was set.
            dismiss();
        });
    }

    /**
     * 确认回调
     */
    public LoraUnbindDeviceTipDialog setConfirmCallback(ICallback<UnbindInfo> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置设备Sn
     */
    public LoraUnbindDeviceTipDialog setSnData(String inverterSn) {
        this.inverterSn = inverterSn;
        mViewBinding.tvInverterSn.setText(inverterSn);
        return this;
    }

    /**
     * Holds the serials passed to the confirm callback: the one set through setSnData and the one
     * typed by the user.
     */
    public static final class UnbindInfo {
        public String inverterSn;
        public String meterSn;
    }
}
