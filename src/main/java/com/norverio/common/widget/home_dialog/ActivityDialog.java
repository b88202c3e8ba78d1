/*
 * Shows a promotional image that either offers a close icon or closes itself after a countdown.
 * delayClose or withClose picks the mode and show() applies it, so call them before show(). In
 * countdown mode, show() sends the first message to a main-looper handler, which updates the label
 * and sends itself again each second. dismiss() clears that handler. Tapping the image can dismiss
 * the dialog and run an action.
 */
package com.norverio.common.widget.home_dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogActivityBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

public class ActivityDialog extends BaseViewBindingDialog<CommonDialogActivityBinding> {

    private static final int TYPE_DELAY_CLOSE = 1;
    private static final int TYPE_WITH_CLOSE = 2;


    private static final int CLOSE_MESSAGE = 1;

    private int type = TYPE_WITH_CLOSE;
    /**
     * Countdown start in seconds. Only the delay-close handler reads it, and each tick decrements
     * it.
     */
    private long closeSec = 10;
    private String confirmString;
    private String cancelString;

    // Updates the close countdown every second and dismisses the dialog when it reaches zero
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (CLOSE_MESSAGE == msg.what) {
                // With delayClose(3), the label shows 3, 2 and 1 one second apart. The fourth
                // message, a second later, finds 0 and dismisses.
                if (closeSec == 0) {
                    dismiss();
                } else {
                    // The string resource is formatted through the current top activity, not the
                    // dialog's own context.
                    mViewBinding.tvClose.setText(ActivityUtils.getTopActivity().getString(R.string.common_delay_close, String.valueOf(closeSec)));

                    closeSec--;

                    handler.sendEmptyMessageDelayed(CLOSE_MESSAGE, 1000);
                }
            }
        }
    };


    public ActivityDialog(Context context) {
        super(context);

        setMargin(30);

        ClickUtils.applySingleDebouncing(mViewBinding.ivClose, view -> dismiss());
    }

    public ActivityDialog setImage(Drawable drawable) {
        mViewBinding.ivActivity.setImageDrawable(drawable);

        return this;
    }

    public ActivityDialog setAction(Runnable runnable) {
        ClickUtils.applySingleDebouncing(mViewBinding.ivActivity, view -> {
            // With a null runnable, tapping the image does nothing. Otherwise the dialog closes
            // before the action runs.
            if (runnable != null) {
                dismiss();

                runnable.run();
            }
        });

        return this;
    }

    public ActivityDialog delayClose(int sec) {
        type = TYPE_DELAY_CLOSE;
        closeSec = sec;

        return this;
    }

    public ActivityDialog withClose() {
        type = TYPE_WITH_CLOSE;

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();

        if (type == TYPE_DELAY_CLOSE) {
            mViewBinding.ivClose.setVisibility(View.GONE);
            mViewBinding.tvClose.setVisibility(View.VISIBLE);

            setCancelOutSide(false);

            handler.sendEmptyMessage(CLOSE_MESSAGE);
        } else {
            mViewBinding.ivClose.setVisibility(View.VISIBLE);
            mViewBinding.tvClose.setVisibility(View.GONE);

            setCancelOutSide(false);
        }
    }

}
