/*
 * Drives the network card list screen: each public method runs one blocking service call on an
 * RxJava io thread, switches back to the Android main thread and reports the outcome through the
 * view's callbacks. Each request kind has its own Subscription field that acts as an in-flight
 * guard. Different kinds can overlap, but a repeat of the same kind is dropped while one is
 * pending. When the screen is destroyed, all three subscriptions are handed to the inherited
 * unSubscribe.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.CardTypeEnumsBean;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetExpiredCardResponse;
import com.norverio.module.view.INetworkCardListView;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNetworkCardListPresenter extends IPresenter<INetworkCardListView> {

    /**
     * Built in the constructor as a NetworkCardServiceImpl. Its methods block on the network,
     * which is why every call here goes through fromCallable on the io scheduler.
     */
    private INetworkCardService networkCardService;
    /**
     * Each of these fields holds the latest request of one kind. A non-null value that is still
     * subscribed marks that request as in flight.
     */
    private Subscription getSajIotCardTypeSubscription;
    private Subscription getOrderListSubscription;
    private Subscription checkIotRechargeCoopeExpireDateSubscription;

    public MyNetworkCardListPresenter(INetworkCardListView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * 获取能否续费、到期时间
     */
    public void checkIotRechargeCooperExpireDate(String iotNos) {
        // A second call while the previous check is still running returns without starting
        // anything, and its iotNos is ignored. RxJava 1 unsubscribes after onError or onCompleted,
        // so the guard reopens once the result has arrived.
        if (checkIotRechargeCoopeExpireDateSubscription != null && !checkIotRechargeCoopeExpireDateSubscription.isUnsubscribed()) {
            return;
        }
        // Runs on the caller's thread before the request is scheduled, so the view can show
        // progress before any result can come back.
        iView.checkIotRechargeCoopeExpireDateStarted();
        checkIotRechargeCoopeExpireDateSubscription = Observable.fromCallable(new Callable<GetCheckDeviceModuleResponse>() {
            @Override
            public GetCheckDeviceModuleResponse call() throws Exception {
                return networkCardService.checkIotRechargeCooperExpireDate(iotNos);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetCheckDeviceModuleResponse>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Network or parsing exceptions reach the view with an empty message, unlike
                // server rejections below, which pass the server's text.
                iView.checkIotRechargeCoopeExpireDateFailed("");
            }

            @Override
            public void onNext(GetCheckDeviceModuleResponse getCheckDeviceModuleResponse) {
                // An error code of "0" counts as success. Only the fact of success is reported;
                // the response object is not forwarded to the view.
                if ("0".equals(getCheckDeviceModuleResponse.getErrorCode())) {
                    iView.checkIotRechargeCoopeExpireDateSuccess();
                } else {
                    iView.checkIotRechargeCoopeExpireDateFailed(getCheckDeviceModuleResponse.getErrorMsg());
                }
            }
        });
    }

    public void getSajIotCardTypeEnums() {
        // Same in-flight guard as above: a repeat call while the type list is loading is ignored.
        if (getSajIotCardTypeSubscription != null && !getSajIotCardTypeSubscription.isUnsubscribed()) {
            return;
        }
        // There is no started callback here, and failures below are only logged. The view
        // therefore hears about this request only when it succeeds.
        getSajIotCardTypeSubscription = Observable.fromCallable(new Callable<List<CardTypeEnumsBean>>() {
            @Override
            public List<CardTypeEnumsBean> call() throws Exception {
                return networkCardService.getSajIotCardTypeEnums();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CardTypeEnumsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
            }

            @Override
            public void onNext(List<CardTypeEnumsBean> bean) {
                iView.getSajIotCardTypeSuccess(bean);
            }
        });
    }

    public void getExpiredCardList(int pageNo, String keywords, String leftDay, int cardType) {
        if (getOrderListSubscription != null && !getOrderListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getExpiredCardListStarted();
        getOrderListSubscription = Observable.fromCallable(new Callable<GetExpiredCardResponse>() {
            @Override
            public GetExpiredCardResponse call() throws Exception {
                // A leftDay of "-1" is sent as an empty string, so "-1" becomes "" and "30" stays
                // "30". The other parameters pass through unchanged.
                return networkCardService.getExpiredCardList(pageNo, keywords, String.valueOf(-1).equals(leftDay)?"":leftDay, cardType);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetExpiredCardResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
                iView.getExpiredCardListFailed("");
            }

            @Override
            public void onNext(GetExpiredCardResponse response) {
                // Error code "0" hands the whole response to the view; any other code forwards
                // only the server's message.
                if ("0".equals(response.getErrCode())) {
                    iView.getExpiredCardListSuccess(response);
                } else {
                    iView.getExpiredCardListFailed(response.getErrMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three fields are passed on after the parent's own teardown, whether they are
        // finished, pending or still null.
        unSubscribe(getSajIotCardTypeSubscription);
        unSubscribe(getOrderListSubscription);
        unSubscribe(checkIotRechargeCoopeExpireDateSubscription);
    }




}
