/*
 * Fetches battery change info for srcSn and submits a battery replacement, both through
 * NetManager, with the loading dialog shown for the length of each request. A fetched bean is
 * published on batteryChangeInfo for the screen to render. On a successful replacement it shows a
 * toast, finishes whichever activity is on top, and posts a ReplaceBatteryEvent on the event bus.
 */
package com.norverio.battery;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ReplaceBatteryEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryChangeInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ReplaceBatteryDeviceViewModel extends BaseViewModel {

    /**
     * Source serial, set by the activity before any request and sent by both methods.
     */
    public String srcSn;

    public MutableLiveData<BatteryChangeInfoBean> batteryChangeInfo = new MutableLiveData<>();

    public void getBatteryChangeInfo() {
        NetManager.getInstance().getBatteryChangeInfo(srcSn)
                .startSub(new XYObserver<BatteryChangeInfoBean>() {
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
                    public void onSuccess(BatteryChangeInfoBean batteryChangeInfoBean) {
                        batteryChangeInfo.setValue(batteryChangeInfoBean);
                    }
                });
    }

    /**
     * The four totals may be empty strings when isBatVHigh isn't 1; they are passed on exactly as
     * given.
     */
    public void batteryChange(String relaceSn, int isBatVHigh, String dischargeKwhCapacity, String dischargeAhCapacity, String chargeEnergy, String chargeCapacity) {
        NetManager.getInstance().batteryChange(srcSn, relaceSn, isBatVHigh, dischargeKwhCapacity, dischargeAhCapacity, chargeEnergy, chargeCapacity)
                .startSub(new XYObserver<Object>() {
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
                        ToastUtils.showShort(R.string.common_save_success);
                        // Closes the top activity rather than a held reference, so this relies on
                        // the replace screen still being in front when the response arrives.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        topActivity.finish();
                        // Lets other screens that listen for ReplaceBatteryEvent learn that a
                        // replacement happened.
                        EventBusUtil.postEvent(new ReplaceBatteryEvent());
                    }
                });
    }
}
