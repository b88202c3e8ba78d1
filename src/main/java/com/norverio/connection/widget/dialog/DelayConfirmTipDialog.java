/*
 * Confirmation dialog whose confirm button stays grey and inert during a per-second countdown,
 * then becomes an active button that runs confirmRunnable. show seeds timeTemp from delayTime and
 * calls startTime, which updates the button and reposts itself on handler every second. The
 * dismiss listener set in the constructor removes those posts. Cancel runs its runnable from both
 * the cancel button and the back key.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogDelayConfirmTipBinding;

public class DelayConfirmTipDialog extends BaseViewBindingDialog<LocalDialogDelayConfirmTipBinding> {

    private int timeTemp;
    private int delayTime;
    private final Handler handler = new Handler();
    private final Runnable delayRunnable = () -> startTime();
    private String confirmString;
    private Runnable confirmRunnable;
    private Runnable cancelRunnable;

    public DelayConfirmTipDialog(@NonNull Context context) {
        super(context);
        setMargin(30);
        setOnDismissListener(dialog -> handler.removeCallbacksAndMessages(null));
    }

    public DelayConfirmTipDialog setTitleText(String str) {
        mViewBinding.tvTitle.setText(str);
        return this;
    }

    public DelayConfirmTipDialog setContent(String str) {
        mViewBinding.tvTip.setText(str);
        return this;
    }

    /**
     * Only stores the label and the action. The button text is written by startTime once the
     * dialog is shown.
     */
    public DelayConfirmTipDialog setConfirmString(String confirmString, Runnable runnable) {
        this.confirmString = confirmString;
        confirmRunnable = runnable;
        return this;
    }

    public DelayConfirmTipDialog setCancelString(String confirmString, Runnable runnable) {
        cancelRunnable = runnable;
        mViewBinding.tvCancel.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
            dismiss();
        });
        return this;
    }

    public DelayConfirmTipDialog setDelayTime(int second) {
        delayTime = second;
        return this;
    }

    public DelayConfirmTipDialog setConfirmTip(String content) {
        mViewBinding.tvConfirmTip.setText(content);
        return this;
    }

    @Override
    public void show() {
        super.show();
        timeTemp = delayTime;
        startTime();
    }

    private void startTime() {
        // The decrement comes before the check, so the button unlocks after delayTime - 1 ticks.
        // With delayTime 3, it shows "(2s)" at once, "(1s)" a second later, and the active button
        // a second after that. A delayTime of 0 or 1 unlocks it immediately.
        timeTemp--;

        if (timeTemp > 0) {
            mViewBinding.tvConfirm.setBackgroundResource(R.drawable.local_shape_last);
            mViewBinding.tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.local_text_gray));
            mViewBinding.tvConfirm.setText(String.format("%s(%ss)", confirmString, timeTemp));
            // An empty click handler replaces any earlier one, so taps during the countdown do
            // nothing.
            ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            });
        } else {
            mViewBinding.tvConfirm.setText(confirmString);
            mViewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_bnt_save_red_selector);
            mViewBinding.tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
                if (confirmRunnable != null) {
                    confirmRunnable.run();
                }
                dismiss();
            });
        }

        // The post repeats even after unlocking, re-applying the active state each second until
        // dismiss removes all callbacks.
        handler.postDelayed(delayRunnable, 1000);
    }

    @Override
    protected void onBackPressAction() {
        super.onBackPressAction();
        if (cancelRunnable != null) {
            cancelRunnable.run();
        }
    }
}
