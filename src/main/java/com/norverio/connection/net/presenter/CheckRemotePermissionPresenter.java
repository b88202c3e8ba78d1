/*
 * Checks on a background thread whether the user has remote permission for a device serial in a
 * plant, then reports the outcome to the view on the main thread. checkRemotePermission first
 * tells the view it has started. It then wraps the blocking service call in a one-shot RxJava
 * stream. A reply with code "0" and data goes to the success callback; every other reply and any
 * thrown error goes to the failure callback. The held subscription blocks overlapping requests and
 * is cancelled when the presenter is destroyed.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.view.ICheckRemotePermissionView;
import com.norverio.connection.utils.AppLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckRemotePermissionPresenter extends IPresenter<ICheckRemotePermissionView> {

    private IOperationService iOperationService = new IOperationServiceImpl();
    private Subscription checkRemotePermissionSubscription;

    public CheckRemotePermissionPresenter(ICheckRemotePermissionView iView) {
        super(iView);
    }

    public void checkRemotePermission(String userUid, String token, String sn, String plantUid) {

        // While a request is still in flight, this call does nothing. Once the stream completes or
        // errors, the subscriber is unsubscribed, so the next call goes through.
        if (checkRemotePermissionSubscription != null && !checkRemotePermissionSubscription.isUnsubscribed())
            return;

        iView.checkRemotePermissionStarted();

        // The time is taken once on the calling thread, as epoch milliseconds in decimal text,
        // before the request is scheduled. It is passed unchanged to the service.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        checkRemotePermissionSubscription = Observable.fromCallable(() -> iOperationService.checkRemotePermission(userUid, token, sn, plantUid, timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckRemotePermissionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Transport or parsing failures carry no server message, so the view gets
                        // an empty string.
                        iView.checkRemotePermissionFailed("");
                    }

                    @Override
                    public void onNext(GetCheckRemotePermissionResponse response) {
                        if ("0".equals(response.getErrorCode())
                                && null != response.getData()) {
                            iView.checkRemotePermissionSuccess(response.getData().getRemotePermission());
                        } else {
                            iView.checkRemotePermissionFailed(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(checkRemotePermissionSubscription);
    }
}
