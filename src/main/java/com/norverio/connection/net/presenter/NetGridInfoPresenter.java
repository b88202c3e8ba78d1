/*
 * Loads the device's base information through the JSON API service and hands it to the info view.
 * getDeviceBaseInfo tells the view a load has started and runs the request on an IO thread with
 * the current user's uid, token, device serial and plant uid. It returns the result on the main
 * thread, and onDestroy releases the stored subscription.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.DeviceBaseInfoResponse;
import com.norverio.connection.net.view.NetGridInfoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridInfoPresenter extends IPresenter<NetGridInfoView> {

    private Subscription subscribe;
    public NetGridInfoPresenter(NetGridInfoView iView) {
        super(iView);
    }

    public void getDeviceBaseInfo(){
        // A request still in flight blocks a new one. Once it completes or fails it counts as
        // unsubscribed, so the next call sends again.
        if(subscribe!=null&&!subscribe.isUnsubscribed()){
            return;
        }

        iView.getDeviceBaseInfoStart();
        subscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .getDeviceBaseInfo(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceBaseInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDeviceBaseInfoFaild("");

                    }

                    @Override
                    public void onNext(DeviceBaseInfoResponse response) {
                        // A reply counts as success only when the error code is "0" and data is
                        // present. Any other reply passes the server's message to the failure
                        // callback.
                        if(response.getError_code().equals("0") && response.getData()!=null){
                            iView.getDeviceBaseInfoSuccess(response.getData());
                        }else {
                            iView.getDeviceBaseInfoFaild(response.getError_msg());
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscribe);
    }
}
