/*
 * Runs a one-second countdown for resending an SMS code and publishes the remaining whole seconds
 * through LiveData, which holds -1 before the first run. The public startCounter picks the length
 * and the private overload starts the timer, ignoring calls while one is running. Both finishing
 * and stopCounter set the value to 0 and clear the running flag, so a new countdown can start.
 */
package com.norverio.login.util;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.customer.HomeCustomer;

public class CounterHelper {

    private CountDownTimer countDownTimer;
    private final MutableLiveData<Long> _sendSmsCodeTime = new MutableLiveData<>(-1L);

    private final LiveData<Long> sendSmsCodeTimeLiveData = _sendSmsCodeTime;

    private boolean isStart = false;

    public void startCounter() {
        if (HomeCustomer.isEkd()){
            // ekd倒计时为2分钟
            startCounter(120);
        }else {
            startCounter(60);
        }
    }

    private void startCounter(int totalSecond) {
        // Guards against two timers ticking into the same LiveData when the send button is tapped
        // again during a countdown.
        if (isStart) {
            return;
        }
        isStart = true;
        countDownTimer = new CountDownTimer(totalSecond * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left publishes 59.
                _sendSmsCodeTime.setValue(millisUntilFinished / 1000L);
            }

            @Override
            public void onFinish() {
                _sendSmsCodeTime.setValue(0L);
                countDownTimer = null;
                isStart = false;
            }
        };
        countDownTimer.start();
    }

    public void stopCounter() {
        _sendSmsCodeTime.setValue(0L);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isStart = false;
    }

    public LiveData<Long> getSendSmsCodeTimeLiveData() {
        return sendSmsCodeTimeLiveData;
    }

    public boolean isCounting() {
        return isStart;
    }
}
