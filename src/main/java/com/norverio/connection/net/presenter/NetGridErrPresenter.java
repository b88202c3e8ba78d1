/*
 * Fetches the device's event list for a chosen language and reports it to the error view.
 * getDeviceEventInfo signals the start to the view and sends the logged-in user's uid, token,
 * device serial and plant uid, with the language, through LocalNetManager. It delivers success or
 * failure on the main thread, and onDestroy releases the one subscription the class keeps.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.DeviceEventInfoResponse;
import com.norverio.connection.net.view.INetGridErrView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridErrPresenter extends IPresenter<INetGridErrView> {
    private Subscription getDeviceEventInfoSubscribe;

    public NetGridErrPresenter(INetGridErrView iView) {
        super(iView);
    }

    public void getDeviceEventInfo(int lang ){
        // Returns at once while an earlier request is still running, so repeated calls do not
        // start a second request or a second start signal. RxJava 1 unsubscribes a request once it
        // finishes, so a new call goes through after that.
        if(getDeviceEventInfoSubscribe!=null&&!getDeviceEventInfoSubscribe.isUnsubscribed()) return;

        iView.getDeviceEventInfoStart();
        getDeviceEventInfoSubscribe = LocalNetManager.getDeviceEventInfo(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),

                lang,LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<DeviceEventInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error has no server message, so the view gets an
                        // empty text.
                        iView.getDeviceEventInfoFailed("");


                    }

                    @Override
                    public void onNext(DeviceEventInfoResponse response) {
                        if(response.getError_code().equals("0") && response.getList()!=null){
                            iView.getDeviceEventInfoSuccess(response.getList());

                        }else {
                            iView.getDeviceEventInfoFailed(response.getError_msg());
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getDeviceEventInfoSubscribe);
    }
}
