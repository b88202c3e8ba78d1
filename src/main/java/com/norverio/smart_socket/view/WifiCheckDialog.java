/*
 * A dialog that shows a two-row network check. show() asks the Callback to start the ping, and the
 * caller then reports progress through setCheckingStatus and the result through setFinishStatus.
 * Each row shows a running animation while checking and then a status rated from a percentage.
 * When both percentages are positive, a countdown on the main-thread handler updates the confirm
 * label and then calls onFinish. Otherwise a back button and an optional skip button appear.
 * dismiss() clears all pending handler messages, which stops the countdown.
 */
package com.norverio.smart_socket.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norverio.common.utils.ClickUtils;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageDialogWifiCheckBinding;

public class WifiCheckDialog extends BaseViewBindingDialog<StorageDialogWifiCheckBinding> {

    private Callback callback;
    /**
     * The countdown value written into the confirm label; -1 until setSuccessDelayTime sets it.
     */
    private int time = -1;
    /**
     * Bound to the main looper so that delayRunnable can update views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnimationDrawable ivCheck1Anim;
    private AnimationDrawable ivCheck2Anim;
    /**
     * Each run shows the current value and then lets next() decrement it and either reschedule the
     * runnable or finish.
     */
    private final Runnable delayRunnable = () -> {
        mViewBinding.tvConfirm.setText(String.format("%s(%s)", getContext().getString(R.string.local_finish), time));
        next();
    };

    public WifiCheckDialog(Context context) {
        super(context);
        setMargin(20);
        setCancelOutSide(false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both image backgrounds must be AnimationDrawable instances, or these casts throw
        // ClassCastException.
        ivCheck1Anim = (AnimationDrawable) mViewBinding.ivCheck1.getBackground();
        ivCheck2Anim = (AnimationDrawable) mViewBinding.ivCheck2.getBackground();
        mViewBinding.tvConnectResult1.setVisibility(View.GONE);
        mViewBinding.tvConnectResult2.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // The callback must be set before show(), or no ping is started.
        pingNet();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mainHandler != null) {
            // Passing a null token removes every pending post, so a running countdown cannot call
            // onFinish after the dialog is closed.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private void next() {
        time--;
        // Starting from 3, the label reads 3, 2, 1 and 0 one second apart. The next decrement
        // reaches -1 and calls onFinish, about three seconds after the countdown starts.
        if (time >= 0) {
            mainHandler.postDelayed(delayRunnable, 1000L);
        } else if (callback != null) {
            callback.onFinish();
        }
    }

    private void setSuccessDelayTime(int time) {
        this.time = time;
        // Only a positive value starts the countdown. Removing the runnable first keeps a repeated
        // call from running two chains at once, and post shows the starting value immediately.
        if (time > 0 && mainHandler != null) {
            mainHandler.removeCallbacks(delayRunnable);
            mainHandler.post(delayRunnable);
        }
    }

    private void pingNet() {
        if (callback != null) {
            callback.startPingNet();
        }
    }

    private void setChecking(boolean checking) {
        if (checking) {
            mViewBinding.tvStatus.setText(R.string.local_wifi_checking);
            mViewBinding.tvStatus.setVisibility(View.VISIBLE);
            mViewBinding.tvException.setVisibility(View.GONE);
            mViewBinding.ivCheck1.setVisibility(View.VISIBLE);
            mViewBinding.ivCheck2.setVisibility(View.VISIBLE);
            mViewBinding.llCheckResult1.setVisibility(View.GONE);
            mViewBinding.llCheckResult2.setVisibility(View.GONE);
            // The isRunning checks keep a running animation from being restarted and a stopped one
            // from being stopped again.
            if (ivCheck1Anim != null && !ivCheck1Anim.isRunning()) {
                ivCheck1Anim.start();
            }
            if (ivCheck2Anim != null && !ivCheck2Anim.isRunning()) {
                ivCheck2Anim.start();
            }
        } else {
            mViewBinding.tvStatus.setText(R.string.local_wifi_check_complete);

            if (ivCheck1Anim != null && ivCheck1Anim.isRunning()) {
                ivCheck1Anim.stop();
            }
            if (ivCheck2Anim != null && ivCheck2Anim.isRunning()) {
                ivCheck2Anim.stop();
            }
            mViewBinding.ivCheck1.setVisibility(View.GONE);
            mViewBinding.ivCheck2.setVisibility(View.GONE);
            mViewBinding.llCheckResult1.setVisibility(View.VISIBLE);
            mViewBinding.llCheckResult2.setVisibility(View.VISIBLE);
        }
    }

    private void setConnectStep1(int connectPercent) {
        mViewBinding.ivCheck1.setVisibility(View.GONE);
        mViewBinding.llCheckResult1.setVisibility(View.VISIBLE);
        // Worked bands: 80 rates as local_good, 50 as local_general, 10 as local_bad, and 0 or any
        // negative value shows local_disconnect with an empty result and tvUnconnect1 visible. The
        // boundaries fall downward, so exactly 75 rates as general and exactly 25 as bad.
        if (connectPercent > 75) {
            mViewBinding.tvUnconnect1.setVisibility(View.INVISIBLE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_good);
        } else if (connectPercent > 25) {
            mViewBinding.tvUnconnect1.setVisibility(View.INVISIBLE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_general);
        } else if (connectPercent > 0) {
            mViewBinding.tvUnconnect1.setVisibility(View.INVISIBLE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_bad);
        } else {
            mViewBinding.tvUnconnect1.setVisibility(View.VISIBLE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_disconnect);
            mViewBinding.tvConnectResult1.setText("");
        }
    }

    private void setConnectStep2(int internetPercent) {
        mViewBinding.ivCheck2.setVisibility(View.GONE);
        mViewBinding.llCheckResult2.setVisibility(View.VISIBLE);
        // Uses the same bands as setConnectStep1, applied to the second row.
        if (internetPercent > 75) {
            mViewBinding.tvUnconnect2.setVisibility(View.INVISIBLE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_good);
        } else if (internetPercent > 25) {
            mViewBinding.tvUnconnect2.setVisibility(View.INVISIBLE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_general);
        } else if (internetPercent > 0) {
            mViewBinding.tvUnconnect2.setVisibility(View.INVISIBLE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_bad);
        } else {
            mViewBinding.tvUnconnect2.setVisibility(View.VISIBLE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_disconnect);
            mViewBinding.tvConnectResult2.setText("");
        }
    }

    /**
     * 正在检测状态
     *
     * @param allowSkip true 允许跳过
     */
    public void setCheckingStatus(boolean allowSkip) {
        setChecking(true);
        // All buttons are hidden first, so confirm reappears only in its skip role when skipping
        // is allowed.
        mViewBinding.tvCancel.setVisibility(View.GONE);
        mViewBinding.vBtnDivider.setVisibility(View.GONE);
        mViewBinding.tvConfirm.setVisibility(View.GONE);
        if (allowSkip) {
            mViewBinding.tvConfirm.setText(R.string.common_storage_skip);
            mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
                if (callback != null) {
                    callback.onSkip();
                }
            });
        }
    }

    /**
     * 结束状态
     *
     * @param percent1 wifi强度百分比
     * @param percent2 互联网强度百分比
     * @param allowSkip true 强度0%是否允许跳过
     */
    public void setFinishStatus(int percent1, int percent2, boolean allowSkip) {
        setChecking(false);
        setConnectStep1(percent1);
        setConnectStep2(percent2);
        // Success needs both values to be positive; a 0 in either row takes the failure branch.
        if (percent1 > 0 && percent2 > 0) {
            mViewBinding.tvCancel.setVisibility(View.GONE);
            mViewBinding.vBtnDivider.setVisibility(View.GONE);
            mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
            mViewBinding.tvConfirm.setText(R.string.local_finish);
            ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
                // Stops the countdown so that onFinish is not fired a second time when it runs
                // out.
                mainHandler.removeCallbacks(delayRunnable);
                if (callback != null) {
                    callback.onFinish();
                }
            });
            // Starts the three-second countdown described in next().
            setSuccessDelayTime(3);
        } else {
            // On failure, the back button dismisses the dialog, skip appears only if allowed, and
            // the status line is replaced by the reset-network message.
            mViewBinding.vBtnDivider.setVisibility(View.VISIBLE);
            mViewBinding.tvCancel.setVisibility(View.VISIBLE);
            mViewBinding.tvCancel.setText(R.string.common_back);
            ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
            mViewBinding.tvConfirm.setVisibility(View.GONE);
            if (allowSkip) {
                mViewBinding.tvConfirm.setText(R.string.common_storage_skip);
                mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
                    if (callback != null) {
                        callback.onSkip();
                    }
                });
            }
            mViewBinding.tvStatus.setVisibility(View.GONE);
            mViewBinding.tvException.setVisibility(View.VISIBLE);
            mViewBinding.tvException.setText(R.string.common_please_reset_network);
        }
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public WifiCheckDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void startPingNet();

        void onFinish();

        void onSkip();

    }
}
