/*
 * Replacing a battery takes two steps driven from the UI. checkBatterySn looks up a new serial and
 * emits a ReplaceBatteryModel. replaceBattery then sends the swap from batSn to the new serial and
 * fires a one-shot success event. Both requests use LoadingObserver to show and hide the inherited
 * loading dialog state, and batSn must be set before replaceBattery is called.
 */
package com.norverio.battery;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetDeviceInfoWhenReplaceDeviceResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Replaces the battery batSn of inverter inverterSn by a new one: the new serial is checked
 * first, then the replacement is sent.
 */
public class ChangeBatteryViewModel extends BaseViewModel {
    public String inverterSn;
    public String batSn;

    /**
     * Each event is delivered once, so a screen that is recreated does not replay an earlier
     * lookup or success.
     */
    public final SingleLiveEvent<ReplaceBatteryModel> replaceInverterModelSingleLiveEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> replaceDeviceSuccessEvent = new SingleLiveEvent<>();

    public void checkBatterySn(String sn) {
        NetManager.getInstance().getDeviceInfoWhenReplaceDevice(sn)
                .startSub(new LoadingObserver<GetDeviceInfoWhenReplaceDeviceResponse>() {
                    @Override
                    public void onSuccess(GetDeviceInfoWhenReplaceDeviceResponse data) {
                        ReplaceBatteryModel model = new ReplaceBatteryModel();
                        // The serial comes from the server's response rather than from the sn that
                        // was passed in.
                        model.batSn = data.getDeviceSn();
                        // The type label is resolved through the top activity, which must be open
                        // when the response arrives.
                        model.type = ActivityUtils.getTopActivity().getString(R.string.common_battery_battery);
                        replaceInverterModelSingleLiveEvent.setValue(model);
                    }
                });
    }

    /**
     * The battery batSn is replaced by newBatSn; no energy totals are carried over.
     */
    public void replaceBattery(String newBatSn) {
        NetManager.getInstance().batteryChange(batSn, newBatSn, 0, null, null, null, null)
                .startSub(new LoadingObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        replaceDeviceSuccessEvent.call();
                    }
                });
    }

    public static final class ReplaceBatteryModel {
        public String batSn;
        public String type;
    }

    /**
     * Inner (non-static) so that it can reach ldState. No failure handler is overridden, so a
     * failed check or replacement only hides the dialog and emits no event.
     */
    private abstract class LoadingObserver<T> extends XYObserver<T> {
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
    }
}
