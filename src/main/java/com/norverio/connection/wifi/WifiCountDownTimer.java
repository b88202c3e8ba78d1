/*
 * Wraps Android's CountDownTimer so the caller passes two CustomCallBack hooks instead of
 * subclassing it, and either hook may be null.
 */
package com.norverio.connection.wifi;

import android.os.CountDownTimer;

import com.norverio.connection.common.listener.CustomCallBack;

/**
 * Runs taskCall on every tick and finishCall when the time is up (both with true).
 */
public class WifiCountDownTimer extends CountDownTimer {

    private final CustomCallBack finishCall;
    private final CustomCallBack taskCall;

    /**
     * millisInFuture is the total run time and countDownInterval the spacing of onTick calls;
     * nothing runs until start() is called.
     */
    public WifiCountDownTimer(long millisInFuture, long countDownInterval, CustomCallBack finishCall, CustomCallBack taskCall) {
        super(millisInFuture, countDownInterval);
        this.finishCall = finishCall;
        this.taskCall = taskCall;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The null checks let a timer carry only a finish hook, or only a tick hook.
        if (taskCall != null) {
            taskCall.customCallback(true);
        }
    }

    @Override
    public void onFinish() {
        if (finishCall != null) {
            finishCall.customCallback(true);
        }
    }
}
