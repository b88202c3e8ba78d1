/*
 * Shows a one-button tip that can confirm itself after a countdown. showDelayTime sets a second
 * count; show then posts delayRunnable on the main looper, which writes "label(n)" into the button
 * and calls next, which decrements and reschedules one second later or confirms once the count
 * drops below zero. Confirm, by tap or by countdown, cancels the pending tick, runs the callback
 * and dismisses, and dismiss clears every queued message on the handler.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogEmsTipLibBinding;

public class EmsTipDialog extends BaseViewBindingDialog<LocalDialogEmsTipLibBinding> {
    private ICallback<Void> callback;
    private String confirmString;
    /**
     * -1 means no countdown; show starts one only for values above zero.
     */
    private int time = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable delayRunnable = () -> {
        // Example with showDelayTime(3) and label "OK": the button reads OK(3), OK(2), OK(1),
        // OK(0) one second apart, and confirm runs in the same tick that shows OK(0). The count
        // ends at -1, so a later show starts no countdown.
        mViewBinding.tvConfirm.setText(String.format("%s(%s)", confirmString, time));
        next();
    };

    public EmsTipDialog(@NonNull Context context) {
        super(context);
        setMargin(50);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public EmsTipDialog setTipString(String s) {
        mViewBinding.tvTitle.setText(s);
        return this;
    }

    public EmsTipDialog setConfirmString(String s, ICallback<Void> callback) {
        this.confirmString = s;
        this.callback = callback;
        mViewBinding.tvConfirm.setText(s);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> confirm());
        return this;
    }

    private void confirm() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(delayRunnable);
        }
        if (callback != null) {
            callback.action(null);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (time > 0 && mainHandler != null) {
            mainHandler.removeCallbacks(delayRunnable);
            // Removing before posting keeps repeated show calls from running two countdowns at
            // once.
            mainHandler.post(delayRunnable);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mainHandler != null) {
            // Dropping all pending ticks stops a closed dialog from later calling confirm.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public EmsTipDialog showDelayTime(int time) {
        this.time = time;
        return this;
    }

    private void next() {
        --time;
        if (time >= 0) {
            mainHandler.postDelayed(delayRunnable, 1000);
        } else {
            confirm();
        }
    }
}
