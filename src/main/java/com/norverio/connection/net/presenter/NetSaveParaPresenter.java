/*
 * Saves one parameter value on the server for the signed-in local user and turns the per-device
 * outcome into results for an ISaveParaView. savePara sends the key, code, value and unit, the
 * sendCommand flag, the node id and the user's credentials from LocalAuthManager through
 * LocalNetManager. It runs on the io scheduler and calls back on the Android main thread. A single
 * subscription field prevents two saves from overlapping and is released in onDestroy.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.SaveCommonParaRemoteSettingResponse;
import com.norverio.connection.net.view.ISaveParaView;
import com.norverio.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetSaveParaPresenter extends IPresenter<ISaveParaView>{
    public NetSaveParaPresenter(ISaveParaView iView) {
        super(iView);
    }

    /**
     * Non-null and still subscribed while a save is pending; this is what makes extra savePara
     * calls no-ops.
     */
    private Subscription saveParaSubscription;

    /**
     * countdown and countdownMsg are never sent to the server; they are kept by the callback and
     * given back to the view unchanged on success.
     */
    public void savePara(String key, String code, String unit, String value, String countdown, String countdownMsg, boolean sendCommand,
                         String nodeUid) {
        // A save requested while another is pending is dropped without a started or failed
        // callback.
        if (saveParaSubscription != null && !saveParaSubscription.isUnsubscribed())
            return;
        iView.saveParaStarted();
        saveParaSubscription = LocalNetManager
                .saveCommonParaRemoteSetting(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        key,
                        code,
                        value,
                        unit,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid(),
                        sendCommand,
                        nodeUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SaveCommonParaRemoteSettingResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.saveParaFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<SaveCommonParaRemoteSettingResponse> response) {
                        // Success requires error code "0"; the device list is only read on this
                        // branch.
                        if (response != null && response.getError_code().equals("0")) {
                            List<DeviceControlHelper.SendResult> results = new ArrayList<>();
                            // With no data the result list stays empty, and saveParaSuccess is
                            // still called with that empty list.
                            if (response.getData()!=null)
                                for (SaveCommonParaRemoteSettingResponse.DeviceListBean device : response.getData().getDeviceList()) {
                                    // Each reported device becomes one result in server order; for
                                    // example, devices A (success) and B (failure) give
                                    // [success(A), fail(B)].
                                    if (device.isSuccess())
                                        results.add(DeviceControlHelper.SendResult.success(device.getDeviceSn()));
                                    else
                                        results.add(DeviceControlHelper.SendResult.fail(device.getDeviceSn()));
                                }
                            // The countdown values passed into savePara travel to the view here
                            // together with the per-device results.
                            iView.saveParaSuccess(countdown, countdownMsg, results);
                        } else if (response != null) {
                            iView.saveParaFailed(response.getError_msg());
                        } else {
                            iView.saveParaFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(saveParaSubscription);
    }
}
