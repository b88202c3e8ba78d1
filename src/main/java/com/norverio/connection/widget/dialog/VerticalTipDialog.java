/*
 * Shows a short tip in a dialog whose confirm and cancel buttons stay hidden until their setters
 * give them text. The setters return the dialog so calls can be chained before show().
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;

/**
 * A tip with its buttons stacked vertically: confirm above cancel. A button runs its listener and
 * closes the dialog.
 */
public class VerticalTipDialog extends AppCompatDialog {
    private final TextView tvTip;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public VerticalTipDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.view_vertical_tip_dialog_lib);
        tvTip = findViewById(R.id.tv_tip);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        // Both buttons start hidden, so a dialog built with only setTipString shows no buttons at
        // all; bind makes a button visible once it gets text.
        tvConfirm.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window is sized on every start to 85% of the screen width, for example 918 px on
            // a 1080 px screen, and its height wraps the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public VerticalTipDialog setTipString(String tip) {
        tvTip.setText(tip);
        return this;
    }

    public VerticalTipDialog setConfirmString(String text, View.OnClickListener listener) {
        bind(tvConfirm, text, listener);
        return this;
    }

    public VerticalTipDialog setCancelString(String text, View.OnClickListener listener) {
        bind(tvCancel, text, listener);
        return this;
    }

    private void bind(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The debounced click runs the caller's listener first and then dismisses, so the listener
        // still sees the dialog open; a null listener just closes it.
        ClickUtils.applySingleDebouncing(button, v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
