/*
 * Notice dialog whose confirm button stays locked during a six-second countdown that starts in
 * initView. For the detail type, confirming writes a persisted flag
 * "message_detail_close_notice_tag" through SPUtil before dismissing. For the list type,
 * confirming only dismisses, and cancel dismisses in either case.
 */
package com.norverio.message.widget;

import android.content.Context;
import android.os.CountDownTimer;

import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.message.databinding.MessageDialogCloseNoticeBinding;

public class MessageCloseNoticeDialog extends BaseViewBindingDialog<MessageDialogCloseNoticeBinding> {
    /**
     * Only MESSAGE_ALARM_DETAIL causes the flag to be stored on confirm.
     */
    public static final int MESSAGE_ALARM_DETAIL = 0;
    public static final int MESSAGE_ALARM_LIST = 1;
    /**
     * Set to true whenever the button unlocks; nothing in this class reads it.
     */
    public boolean isCountDownFinish = false;
    public int type;

    public MessageCloseNoticeDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(48f);
        ClickUtils.applySingleDebouncing(mViewBinding.tvOk, v -> {
            if (type == MESSAGE_ALARM_DETAIL) {
                SPUtil.put("message_detail_close_notice_tag", true);
            }
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        // OK stays unclickable until a countdown tick sees under one second left or the countdown ends.
        mViewBinding.tvOk.setClickable(false);
        // Runs 6000 ms with a 1000 ms interval, so the label counts down in whole seconds from
        // about "5s".
        new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
                AppLog.d("倒计时==" + millisUntilFinished);
                // Integer division: 5400 ms left shows "5s". A tick with under 1000 ms left gives
                // 0, which unlocks OK. onFinish unlocks the button as well.
                long count = millisUntilFinished / 1000;
                if (count > 0) {
                    mViewBinding.tvOk.setText("Agree and confirm(" + count + "s)");
                } else {
                    isCountDownFinish = true;
                    mViewBinding.tvOk.setClickable(true);
                    mViewBinding.tvOk.setText("Agree and confirm");
                }

            }

            // Unlocks the button in case no tick saw under one second left.
            public void onFinish() {
                isCountDownFinish = true;
                mViewBinding.tvOk.setClickable(true);
                mViewBinding.tvOk.setText("Agree and confirm");
            }
        }.start();
    }
}
