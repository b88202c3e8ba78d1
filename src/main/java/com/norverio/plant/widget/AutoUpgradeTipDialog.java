/*
 * Shows an upgrade notice whose confirm button stays dimmed and inert for six seconds while a
 * countdown label ticks down. When the timer finishes, the button is brightened and given a click
 * handler that requires the checkbox row (isSelect) to be ticked, calls the optional listener and
 * dismisses. Cancel and detaching from the window both cancel the timer so its callbacks stop
 * updating the views.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantLayoutAutoUpgradeDialogBinding;

public class AutoUpgradeTipDialog extends BaseViewBindingDialog<PlantLayoutAutoUpgradeDialogBinding> {
    private CountDownTimer countDownTimer;
    private OnConfirmClickListener onConfirmClickListener;
    public boolean isSelect = false;

    public AutoUpgradeTipDialog(Context context) {
        super(context);
    }

    public AutoUpgradeTipDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(48F);
        mViewBinding.tvTipNotice.setText(getContext().getString(R.string.local_notice) + ":");
        // Until onFinish runs, confirm is half transparent and has no listener, so taps on it do
        // nothing.
        mViewBinding.tvConfirm.setAlpha(0.5f);
        mViewBinding.tvConfirm.setOnClickListener(null);
        // Six seconds in total with a tick each second. Integer division truncates the remaining
        // time, so a tick with 4999 ms left shows "(4s)".
        countDownTimer = new CountDownTimer(6000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                mViewBinding.tvConfirm.setText(getContext().getString(R.string.common_confirm) + "(" + time + "s)");
            }

            @Override
            public void onFinish() {
                mViewBinding.tvConfirm.setAlpha(1f);
                mViewBinding.tvConfirm.setText(getContext().getString(R.string.common_confirm));
                // The confirm handler is attached only here, so it exists only after the full
                // countdown has run; its checks match the agree dialog's confirm.
                mViewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isSelect) {
                            ToastUtils.show(getContext().getText(R.string.common_login_please_agree_agreement));
                            return;
                        }
                        if (onConfirmClickListener != null) {
                            onConfirmClickListener.onConfirmClick();
                        }
                        dismiss();

                    }
                });
            }
        };
        countDownTimer.start();
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dismiss();
        });
        // This is the toggle the confirm check depends on: the icon is chosen from the old value,
        // then the flag is flipped.
        ClickUtils.applySingleDebouncing(mViewBinding.llSelect, view -> {
            if (isSelect) {
                mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_gray_selected);
            } else {
                mViewBinding.ivSelect.setImageResource(R.drawable.common_icon_square_selected);
            }
            isSelect = !isSelect;
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a still-running timer so onTick and onFinish do not fire after the dialog leaves
        // the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
