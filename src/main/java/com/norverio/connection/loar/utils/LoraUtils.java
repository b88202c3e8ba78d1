/*
 * Asks for two confirmations before unbinding a device: a yes/no tip dialog, then a password entry
 * dialog. The given runnable runs only when the entered password matches.
 */
package com.norverio.connection.loar.utils;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

public class LoraUtils {
    public static void showUnbindDeviceDialog(Context context, Runnable unbindRunnable) {
        new EmsConfirmTipDialog(context).setContent(context.getString(R.string.local_lora_confirm_unbind_device))
                .setCancelString(context.getString(R.string.local_cancel), v -> {
                })
                .setConfirmString(context.getString(R.string.local_confirm), v -> {
                    // The password dialog opens only after the first dialog is confirmed.
                    // Cancelling either dialog does nothing further, and tapping outside the
                    // password dialog does not close it.
                    InputEditDialog inputEditDialog = new InputEditDialog(context).builder();
                    inputEditDialog.setTitle(R.string.local_register_message_enter_password).setEdit(true)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(R.string.local_confirm, (view1) -> {
                                String password = "201561";
                                // The comparison ignores case. A match runs unbindRunnable; any
                                // other input, empty included, only shows a short password error
                                // toast.
                                if (password.equalsIgnoreCase(inputEditDialog.getEditMsg())) {
                                    unbindRunnable.run();
                                } else {
                                    ToastUtils.showShort(R.string.local_password_error);
                                }
                            })
                            .setNegativeButton(R.string.local_cancel, view1 -> {

                            }).show();
                })
                .show();
    }
}
