/*
 * Fetches the device's live run data for the real-time view. getDeviceRunInfo signals a start and
 * sends the current user's uid, token, device serial and plant uid to the JSON API on an IO
 * thread. It delivers the run info or a failure message on the main thread, and onDestroy releases
 * the single subscription.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.DeviceRunInfoResponse;
import com.norverio.connection.net.view.NetGridRealTimeView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridRealTimePresenter extends IPresenter<NetGridRealTimeView> {

    private Subscription netGridRealTimeSubscribe;
    public NetGridRealTimePresenter(NetGridRealTimeView iView) {
        super(iView);
    }

    public void getDeviceRunInfo(){
        // While a request is still running, further calls return without effect. Once it ends,
        // RxJava 1 unsubscribes it and the next call sends again.
        if(netGridRealTimeSubscribe!=null&&!netGridRealTimeSubscribe.isUnsubscribed()){
            return;
        }

        iView.getDeviceRunInfoStart();
        netGridRealTimeSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .getDeviceRunInfo(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn()
                        ,LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceRunInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty message marks a failure with no server reply.
                        iView.getDeviceRunInfoFaild("");

                    }

                    @Override
                    public void onNext(DeviceRunInfoResponse response) {
                        // Run info reaches the view only when the error code is "0" and run info
                        // is present. Otherwise the server message is reported as the failure.
                        if(response.getError_code().equals("0") && response.getDeviceRunInfo()!=null){
                            iView.getDeviceRunInfoSuccess(response.getDeviceRunInfo());

                        }else {
                            iView.getDeviceRunInfoFaild(response.getError_msg());

                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(netGridRealTimeSubscribe);
    }
}
