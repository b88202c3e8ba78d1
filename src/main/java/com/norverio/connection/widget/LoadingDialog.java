/*
 * Wraps a Dialog that shows an inflated loading layout with one message line. builder() creates
 * the dialog and the message view that every setter and show() dereference, so it must come first;
 * dismiss() alone tolerates a missing dialog.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * The loading spinner with a message. Call builder() once; the setters return this dialog.
 */
public class LoadingDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvMsg;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog builder() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog_lib, null);
        tvMsg = view.findViewById(R.id.tv_loading_msg);
        // Uses the same dialog style as the alert dialogs.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Empty text shows the default loading message.
     */
    public LoadingDialog setMsg(String msg) {
        // Example: null and "" both show local_is_loading, but " " is not empty for
        // TextUtils.isEmpty and is shown as it is.
        tvMsg.setText(TextUtils.isEmpty(msg) ? context.getString(R.string.local_is_loading) : msg);
        return this;
    }

    public LoadingDialog setMsg(int msgRes) {
        // The resource id goes straight to the view, with no fallback for empty text.
        tvMsg.setText(msgRes);
        return this;
    }

    public void show() {
        // The guard keeps repeated show() calls during a long load from showing the dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
