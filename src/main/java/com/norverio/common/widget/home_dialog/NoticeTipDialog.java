/*
 * A text dialog whose bottom area is set up in one of three modes before show(): action buttons, a
 * close icon, or a self-dismissing countdown. The builder setters only store values or fill views;
 * show() hides every area, then reveals the one for the chosen mode. The countdown runs on a
 * main-looper Handler that ticks once a second until it dismisses the dialog. dismiss() clears any
 * pending ticks.
 */
package com.norverio.common.widget.home_dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogNoticeTipBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

public class NoticeTipDialog extends BaseViewBindingDialog<CommonDialogNoticeTipBinding> {
    private static final int TYPE_DELAY_CLOSE = 1;
    private static final int TYPE_WITH_CLOSE = 2;
    private static final int TYPE_NO_CLOSE = 3;

    /**
     * With-close-icon mode applies when no mode setter is called.
     */
    private int type = TYPE_WITH_CLOSE;
    private String confirmString;
    private String cancelString;
    private Runnable confirmAction;
    private Runnable cancelAction;

    //关闭的秒数
    private long closeSec = 10;
    //1:关闭 message
    private final static int CLOSE_MESSAGE = 1;
    /**
     * Uses the main looper so the label can be updated from here. Example with closeSec 3: the
     * label shows 3, 2, then 1, one second apart, and the fourth tick, about three seconds in,
     * dismisses.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (CLOSE_MESSAGE == msg.what) {
                if (closeSec == 0) {
                    dismiss();
                    return;
                }
                // The text is formatted with the top activity's resources, not the dialog's
                // context.
                mViewBinding.tvDelayClose.setText(ActivityUtils.getTopActivity().getString(R.string.common_delay_close, String.valueOf(closeSec)));
                closeSec--;
                handler.sendEmptyMessageDelayed(CLOSE_MESSAGE, 1000);
            }
        }
    };


    public NoticeTipDialog(@NonNull Context context) {
        super(context);
        setMargin(30f);
    }


    public NoticeTipDialog setTitleText(String title) {
        // Writes straight into the bound view, so it can be called before show().
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    public NoticeTipDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);
        return this;
    }

    /**
     * Only stored here; the buttons appear in show(), and only in no-close mode, when the text is
     * non-empty.
     */
    public NoticeTipDialog setConfirmAction(String text, Runnable r) {
        this.confirmString = text;
        confirmAction = r;
        return this;
    }

    public NoticeTipDialog setCancelAction(String text, Runnable r) {
        this.cancelString = text;
        cancelAction = r;
        return this;
    }


    /**
     * Replaces the default of 10 seconds; the int is widened to the long counter.
     */
    public NoticeTipDialog delayClose(int closeSecond) {
        type = TYPE_DELAY_CLOSE;
        closeSec = closeSecond;
        return this;
    }

    public NoticeTipDialog noClose() {
        type = TYPE_NO_CLOSE;
        return this;
    }

    public NoticeTipDialog withClose() {
        type = TYPE_WITH_CLOSE;
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        //关闭handler 消息。
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void show() {
        // Views are set up after the window is shown. Each show() starts from resetView, so a
        // re-show in another mode leaves no old area visible.
        super.show();
        resetView();
        switch (type) {
            // Unknown type values fall through to no-close mode.
            default:
            case TYPE_NO_CLOSE:
                mViewBinding.groupAction.setVisibility(View.VISIBLE);

                //设置是取消，还是确认还是都有。文字
                mViewBinding.tvCancel.setVisibility(View.GONE);
                mViewBinding.tvConfirm.setVisibility(View.GONE);
                mViewBinding.vMiddleLine.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(cancelString)) {
                    mViewBinding.tvCancel.setVisibility(View.VISIBLE);
                    mViewBinding.tvCancel.setText(cancelString);
                    // The dialog closes before the callback runs.
                    ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
                        dismiss();
                        if (cancelAction != null) {
                            cancelAction.run();
                        }
                    });
                }
                if (!TextUtils.isEmpty(confirmString)) {
                    mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
                    mViewBinding.tvConfirm.setText(confirmString);
                    ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
                        dismiss();
                        if (confirmAction != null) {
                            confirmAction.run();
                        }
                    });
                }

                // The divider appears only when both buttons are present.
                if (!TextUtils.isEmpty(cancelString) && !TextUtils.isEmpty(confirmString)) {
                    mViewBinding.vMiddleLine.setVisibility(View.VISIBLE);
                }


                setCancelOutSide(false);
                break;
            case TYPE_WITH_CLOSE:
                mViewBinding.groupNoClose.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(mViewBinding.ivClose, v -> {
                    dismiss();
                });
                setCancelOutSide(false);
                break;
            case TYPE_DELAY_CLOSE:
                mViewBinding.groupDelayClose.setVisibility(View.VISIBLE);
                setCancelOutSide(false);
                // The first tick is sent immediately, so the full count appears at once.
                handler.sendEmptyMessage(CLOSE_MESSAGE);
                break;
        }

    }

    private void resetView() {
        //默认隐藏
        mViewBinding.groupAction.setVisibility(View.GONE);
        mViewBinding.groupDelayClose.setVisibility(View.GONE);
        mViewBinding.groupNoClose.setVisibility(View.GONE);
    }
}
