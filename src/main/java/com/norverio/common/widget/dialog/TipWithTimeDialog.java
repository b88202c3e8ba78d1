/*
 * Shows a tip whose confirm button label counts down once a second and closes the dialog when the
 * count runs out. show() posts the first tick to a main-looper handler, each tick reposts itself,
 * and dismiss() clears the handler. Set the label and the count before show(), because the first
 * tick reads both.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.common.databinding.CommonDialogTipWithTimeBinding;
import com.norverio.common.utils.ClickUtils;

import java.util.Locale;

public class TipWithTimeDialog extends BaseViewBindingDialog<CommonDialogTipWithTimeBinding> {

    private String confirmString;
    /**
     * Seconds left. Each tick decrements it, and show() does not reset it.
     */
    private long dismissTime;

    private final Handler handler = new Handler(Looper.getMainLooper());
    // Counts down once per second on the confirm button and dismisses when the time runs out
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {

            mViewBinding.tvConfirm.setText(String.format(Locale.ENGLISH, "%s(%d)", confirmString, dismissTime));

            // The tick reposts while the count is zero or above, so the dismiss happens one tick
            // after the count goes negative.
            if (dismissTime >= 0) {
                dismissTime--;
                handler.postDelayed(runnable, 1000);
            } else {
                dismiss();
            }
        }
    };

    public TipWithTimeDialog(Context context) {
        super(context);

        setMargin(30);
    }

    @Override
    protected void initView() {
        super.initView();

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> dismiss());
    }

    public TipWithTimeDialog setConfirmString(String confirm) {
        confirmString = confirm;

        return this;
    }

    public TipWithTimeDialog setTitle(String title) {
        mViewBinding.tvTitle.setText(title);

        return this;
    }

    public TipWithTimeDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);

        return this;
    }

    public TipWithTimeDialog setDismissTime(long second) {
        dismissTime = second;

        return this;
    }

    @Override
    public void show() {
        super.show();

        handler.post(runnable);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Passing null removes every pending tick, so none fires after a dismiss from the code or
        // from the confirm button.
        handler.removeCallbacksAndMessages(null);
    }

}
