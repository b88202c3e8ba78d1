/*
 * Loads the price and years for a card and submits a recharge order. Each runs as one service
 * request on an RxJava io thread, and its result is delivered to the recharge view on the main
 * thread. The view is told a request started just before it is sent, and a duplicate call while
 * the same request runs is ignored. Price info is passed through as is, while an order succeeds
 * only when the error code is "0". onDestroy cancels both requests.
 */
package com.norverio.module.presenter;

import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.utils.AppLog;
import com.norverio.module.response.PriceInfo;
import com.norverio.module.response.SubmitOrderResponse;
import com.norverio.module.view.IDataRechargeView;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataRechargePresenter extends IPresenter<IDataRechargeView> {
    private INetworkCardService networkCardService;
    private Subscription getPriceAndYearSubscription;
    private Subscription submitOrderSubscription;

    public DataRechargePresenter(IDataRechargeView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * The PriceInfo is passed on without checking any error code. Only a thrown exception reaches
     * the failure callback, which gets an empty message after the exception is logged.
     */
    public void getPriceAndYear(final int cardId) {
        if (getPriceAndYearSubscription != null && !getPriceAndYearSubscription.isUnsubscribed()) {
            return;
        }
        // The started callback fires only when a new request is actually sent, after the in-flight
        // check.
        iView.getPriceAndYearStarted();
        getPriceAndYearSubscription = Observable.fromCallable(new Callable<PriceInfo>() {
                    @Override
                    public PriceInfo call() throws Exception {
                        return networkCardService.getPriceAndYear(cardId);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getPriceAndYearFailed("");
                    }

                    @Override
                    public void onNext(PriceInfo response) {
                        iView.getPriceAndYearSuccess(response);
                    }
                });
    }

    /**
     * Submits an order built from the caller's map. On success the view gets the response's data;
     * otherwise it gets the error message, or an empty message for an exception.
     */
    public void submitOrder(final Map<String, Object> map) {
        if (submitOrderSubscription != null && !submitOrderSubscription.isUnsubscribed()) {
            return;
        }
        iView.submitOrderStarted();
        submitOrderSubscription = Observable.fromCallable(new Callable<SubmitOrderResponse>() {
                    @Override
                    public SubmitOrderResponse call() throws Exception {
                        // The map goes through SaltEnCodeHelper.filterNullValue on the io thread
                        // when the request runs, so the caller's map is read after submitOrder
                        // returns.
                        return networkCardService.submitOrder(SaltEnCodeHelper.filterNullValue(map));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitOrderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.submitOrderFailed("");
                    }

                    @Override
                    public void onNext(SubmitOrderResponse response) {
                        if ("0".equals(response.getErrorCode())) {
                            iView.submitOrderSuccess(response.getData());
                        } else {
                            iView.submitOrderFailed(response.getErrorMsg());
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then both requests are cancelled so that no callback arrives
        // after teardown.
        super.onDestroy();
        unSubscribe(getPriceAndYearSubscription);
        unSubscribe(submitOrderSubscription);
    }
}
