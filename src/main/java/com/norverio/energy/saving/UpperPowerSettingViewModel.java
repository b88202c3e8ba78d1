/*
 * Fetches the allowed range for the maximum power bought from the grid, checks typed values
 * against it and sends the chosen value back. getBuyPowerLimit stores the server's limits in
 * buyPowerLimit, and isPowerValid reads that stored value later, so the check only narrows once a
 * fetch has succeeded. Both requests show the loading dialog from start to finish, and a
 * successful save fires saveSuccessEvent once.
 */
package com.norverio.energy.saving;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBuyPowerLimitBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Reads and writes the maximum power the plant may buy from the grid.
 */
public class UpperPowerSettingViewModel extends BaseViewModel {
    /**
     * Both ids are passed straight into the limit request; updateMaxBuyPower uses only plantUid.
     */
    public String plantUid;
    public String deviceSn;

    /**
     * Holds the last limits received; it stays null until the first successful fetch.
     */
    public MutableLiveData<GetBuyPowerLimitBean> buyPowerLimit = new MutableLiveData<>();
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    public void getBuyPowerLimit() {
        NetManager.getInstance().getBuyPowerLimit(plantUid, deviceSn).startSub(new XYObserver<GetBuyPowerLimitBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The dialog is hidden in onFinish, so it closes on success and on failure alike.
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(GetBuyPowerLimitBean data) {
                buyPowerLimit.setValue(data);
            }
        });
    }

    /**
     * The value must be a number within the limits of the last answer, both ends included.
     */
    public boolean isPowerValid(String power) {
        // With no limits loaded yet, any parseable number passes. With min 0 and max 10, "10"
        // passes, "10.5" fails, and "abc" or null fails through the caught exception.
        GetBuyPowerLimitBean limit = buyPowerLimit.getValue();
        try {
            double value = Double.parseDouble(power);
            return limit == null || (value >= limit.getMinPower() && value <= limit.getMaxPower());
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    public void updateMaxBuyPower(String power) {
        // The text goes to the server exactly as typed, without parsing.
        NetManager.getInstance().updateMaxBuyPower(plantUid, power).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // Fires once per successful save, so a screen observing it reacts a single time.
                saveSuccessEvent.call();
            }
        });
    }
}
