/*
 * Fetches the cloud menu for a plant on an I/O thread and hands the result to the view on the main
 * thread. getCloudMenu signals the view that it has started and wraps the blocking service call in
 * a one-shot stream. It passes the data on only when the error code is "0" and data is present;
 * any other reply or thrown error becomes a failure. onDestroy cancels an unfinished request.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.GetCloudMenuResponse;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.utils.AppLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudMenuPresenter extends IPresenter<ICloudMenuView> {

    private IOperationService iOperationService = new IOperationServiceImpl();
    private Subscription getCloudMenuSubscription;

    public CloudMenuPresenter(ICloudMenuView iView) {
        super(iView);
    }

    public void getCloudMenu(String userUid, String token, String plantUid) {

        // Repeated calls while a fetch is pending are dropped, not queued.
        if (getCloudMenuSubscription != null && !getCloudMenuSubscription.isUnsubscribed())
            return;

        iView.getCloudMenuStarted();

        getCloudMenuSubscription = Observable.fromCallable(() -> iOperationService.getCloudMenu(userUid, token, plantUid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCloudMenuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getCloudMenuFailed("");
                    }

                    @Override
                    public void onNext(GetCloudMenuResponse response) {
                        // A "0" code with null data still counts as a failure and is reported with
                        // the server's message.
                        if ("0".equals(response.getError_code()) && null != response.getData()) {
                            iView.getCloudMenuSuccess(response.getData());
                        } else {
                            iView.getCloudMenuFailed(response.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getCloudMenuSubscription);
    }


}
