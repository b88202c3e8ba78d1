/*
 * Reads and writes a device's RS485 settings on the server for the signed-in local user and
 * reports each step to a NetR485SetView. getRs485Setting loads the current values and rs485Setting
 * stores a new address and baud rate. Each call goes straight to the JSON API service from
 * JsonHttpClient and attaches the user id, token, device serial and plant id from
 * LocalAuthManager. Both run on the io scheduler with callbacks on the Android main thread. Each
 * operation has its own subscription, so a read and a write can be in flight together, but a
 * second call of the same kind is ignored until the first ends.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.RS485Response;
import com.norverio.connection.net.view.NetR485SetView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取参数
 */
public class NetR485SetPresenter extends IPresenter<NetR485SetView> {

    /**
     * Tracks the pending read; set only by getRs485Setting.
     */
    private Subscription getRs485SettingSubscribe;
    /**
     * Tracks the pending write; set only by rs485Setting.
     */
    private Subscription rs485SettingSubscribe;

    public NetR485SetPresenter(NetR485SetView iView) {
        super(iView);
    }

    public void getRs485Setting() {
        // Returns before getRs485SettingStart when a read is already running, so the view gets no
        // callback for the dropped call.
        if (getRs485SettingSubscribe != null
                && !getRs485SettingSubscribe.isUnsubscribed())
            return;
        iView.getRs485SettingStart();
        getRs485SettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().getRs485Setting(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RS485Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getRs485SettingFailed("");
                    }

                    @Override
                    public void onNext(RS485Response response) {
                        // A code of "0" hands the view the parsed RS485 parameters; other codes
                        // pass the server message, and a null response yields an empty message.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.getRs485SettingSuccess(response.getRs485Param());
                        } else if (response != null) {
                            iView.getRs485SettingFailed(response.getError_msg());
                        } else {
                            iView.getRs485SettingFailed("");
                        }
                    }
                });
    }

    /**
     * Sends the address and baud strings as given, with no checks, between the device serial and
     * the plant id in the request.
     */
    public void rs485Setting(String addr,String baud){
        if (rs485SettingSubscribe != null
                && !rs485SettingSubscribe.isUnsubscribed())
            return;
        iView.rs485SettingStart();
        rs485SettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().rs485Setting(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                addr,baud,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told of the failure before the error is logged; an empty
                        // message means no server text was available.
                        iView.rs485SettingFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the view gets no data back, only the rs485SettingSuccess
                        // signal.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.rs485SettingSuccess();
                        } else if (response != null) {
                            iView.rs485SettingFailed(response.getError_msg());
                        } else {
                            iView.rs485SettingFailed("");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are released because either operation may still be running when the
        // view is destroyed.
        unSubscribe(getRs485SettingSubscribe);
        unSubscribe(rs485SettingSubscribe);
    }

}
