/*
 * Fetches real-time information for one device through LocalNetManager and reports started,
 * success or failure to an INetRealTimeView. A single subscription field keeps at most one fetch
 * running at a time. onDestroy cancels that fetch after the base class cleanup.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.GetOneDeviceInfoResponse;
import com.norverio.connection.net.view.INetRealTimeView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetDeviceRealTimePresenter extends IPresenter<INetRealTimeView> {
    /**
     * Holds the current fetch. When it is non-null and not yet unsubscribed, a request is still
     * running.
     */
    private rx.Subscription getRealTimeSubscription;
    public NetDeviceRealTimePresenter(INetRealTimeView iView) {
        super(iView);
    }

    /**
     * 设备实时信息
     */
    public void getOneDeviceInfo(String deviceSn) {
        // Calls made while a fetch is running are dropped silently, and the view gets no started
        // callback for them. When the stream ends, RxJava 1's subscribe wrapper unsubscribes, and
        // the next call goes through.
        if (getRealTimeSubscription != null && !getRealTimeSubscription.isUnsubscribed()) {
            return;
        }
        iView.getRealTimeStarted();
        getRealTimeSubscription =LocalNetManager.getOneDeviceInfo(deviceSn,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOneDeviceInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // A transport failure is only logged. The view gets an empty message,
                        // while server rejections below pass the server's text.
                        iView.getRealTimeFailed("");

                    }

                    @Override
                    public void onNext(GetOneDeviceInfoResponse getOneDeviceInfoResponse) {

                        // Success needs a non-null response with error code "0". Otherwise the
                        // view gets the server's message, or "" when the response is null.
                        if(getOneDeviceInfoResponse!=null&&getOneDeviceInfoResponse.getError_code().equals("0")) {
                            iView.getRealTimeSuccess(getOneDeviceInfoResponse.getData());
                        }else{
                            iView.getRealTimeFailed(getOneDeviceInfoResponse != null ? getOneDeviceInfoResponse.getError_msg() : "");
                        }
                    }
                });
    }


    /**
     * Runs the base cleanup first, then unsubscribes the running fetch so that no late reply
     * reaches a view that has been torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getRealTimeSubscription);


    }
}
