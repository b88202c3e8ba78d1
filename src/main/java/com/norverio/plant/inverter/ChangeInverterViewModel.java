/*
 * Checks a replacement inverter SN with the server, then swaps it in for replacedSn on plant
 * plantUid. checkInverterSn looks up the typed SN and posts a ReplaceInverterModel through
 * replaceInverterModelSingleLiveEvent so the screen can fill its fields. replaceDevice then sends
 * plantUid, the new SN, replacedSn and a power value, and fires replaceDeviceSuccessEvent when the
 * server accepts. Both requests show the loading dialog from start to finish.
 */
package com.norverio.plant.inverter;

import com.blankj.utilcode.util.Utils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetDeviceInfoWhenReplaceDeviceResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

/**
 * Replaces the inverter replacedSn of plant plantUid by a new one, checked on the server first.
 */
public class ChangeInverterViewModel extends BaseViewModel {

    /**
     * Read only by replaceDevice, straight from the field, so both this and replacedSn must be set
     * before that call.
     */
    public String plantUid;
    public String replacedSn;

    /**
     * Fires once per successful lookup, carrying the SN, type label and rated power for the form.
     */
    public SingleLiveEvent<ReplaceInverterModel> replaceInverterModelSingleLiveEvent = new SingleLiveEvent<>();
    /**
     * Carries no value; it only signals that the server accepted the replacement.
     */
    public SingleLiveEvent<Void> replaceDeviceSuccessEvent = new SingleLiveEvent<>();

    /**
     * A valid SN comes back with the device's rated power, which fills the power field.
     */
    public void checkInverterSn(String sn) {
        NetManager.getInstance().getDeviceInfoWhenReplaceDevice(sn).startSub(new XYObserver<GetDeviceInfoWhenReplaceDeviceResponse>() {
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
            public void onSuccess(GetDeviceInfoWhenReplaceDeviceResponse response) {
                // The type is always the localized inverter label, whatever the response says; the
                // SN and rated power are copied from the response unchanged.
                ReplaceInverterModel model = new ReplaceInverterModel();
                model.deviceSn = response.getDeviceSn();
                model.type = Utils.getApp().getString(R.string.common_analysis_inverter);
                model.power = response.getRatePower();
                replaceInverterModelSingleLiveEvent.setValue(model);
            }
        });
    }

    public void replaceDevice(String deviceSn, String power) {
        // The two fields go out alongside the arguments; the response body is ignored, and only
        // reaching onSuccess matters.
        NetManager.getInstance().replaceDevice(plantUid, deviceSn, replacedSn, power).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                replaceDeviceSuccessEvent.call();
            }
        });
    }

    public static final class ReplaceInverterModel {
        public String deviceSn;
        public String type;
        public String power;
    }
}
