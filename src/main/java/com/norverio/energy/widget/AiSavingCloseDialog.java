/*
 * Asks the user to confirm closing a saving feature, with the confirm button held locked by a
 * six-second countdown. The dialog attaches debounced confirm and cancel handlers, then locks
 * confirm and starts a timer that shows the remaining seconds on it. When the countdown runs out,
 * isCountDownFinish is set and confirm is unlocked. A confirm tap runs the optional listener
 * before it dismisses the dialog.
 */
package com.norverio.energy.widget;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyDialogAiSavingCloseBinding;

public class AiSavingCloseDialog extends BaseViewBindingDialog<EnergyDialogAiSavingCloseBinding> {

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Starts false and becomes true only in the countdown's unlock branches; it is public so
     * callers can read it.
     */
    public boolean isCountDownFinish = false;
    public AiSavingCloseDialog(@NonNull Context context) {
        super(context);
    }

    public AiSavingCloseDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(48);
        // A confirm tap calls the listener first if one is set, then always dismisses; cancel only
        // dismisses.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm,v->{
            if (onConfirmClickListener!=null){
                onConfirmClickListener.onConfirmClick();
            }
            this.dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v-> {
            this.dismiss();
        });

        // Confirm stays unclickable until the countdown ends. This runs
        // after the listener is attached, so keep it below that call.
        mViewBinding.tvConfirm.setClickable(false);
        // A 6000 ms countdown on 1000 ms ticks, so the label counts down from about five or six
        // seconds.
        new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppLog.d("倒计时=="+millisUntilFinished);
               // For example, 4200 ms floors to 4 and shows "(4s)", while 800 ms floors to 0 and
               // unlocks confirm.
               long lastTime = millisUntilFinished/1000;
               if (lastTime>0){
                   mViewBinding.tvConfirm.setText(getContext().getString(R.string.common_confirm)+"("+lastTime+"s)");
               }else {
                   // A tick with lastTime 0 unlocks confirm and sets the public flag, as
                   // onFinish also does.
                   isCountDownFinish = true;
                   mViewBinding.tvConfirm.setClickable(true);
                   mViewBinding.tvConfirm.setText(getContext().getString(R.string.common_confirm));
               }
            }

            @Override
            public void onFinish() {
                // This repeats the tick's unlock for the case where the timer ends without a tick
                // under one second.
                isCountDownFinish = true;
                mViewBinding.tvConfirm.setClickable(true);
                mViewBinding.tvConfirm.setText(getContext().getString(R.string.common_confirm));
            }
        }.start();

    }


    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
