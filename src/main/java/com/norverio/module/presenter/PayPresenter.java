/*
 * Prepares payment for an order. It fetches an Alipay sign string, fetches WeChat pay preparation
 * data and records the chosen pay type, each through the network card service on an RxJava io
 * thread with results delivered on the Android main thread. Each action has its own subscription
 * guard, so the three can overlap, but a repeat of the same action is ignored while pending. No
 * order between the actions is enforced here; the view decides when to call each. All three
 * subscriptions go to the inherited unSubscribe on destroy.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.GetPrepareWechatPayResponse;
import com.norverio.module.view.IPayView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends IPresenter<IPayView> {

    /**
     * Shared by all three actions: a NetworkCardServiceImpl whose methods block, which is why each
     * call runs on the io scheduler.
     */
    private INetworkCardService networkCardService;
    private Subscription alipaySignSubscription;
    private Subscription weChatSignSubscription;
    private Subscription updatePayTypeSubscription;

    public PayPresenter(IPayView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }


    public void alipaySign(String orderNo) {
        // A repeat call while a sign request is pending returns immediately, and its orderNo is
        // ignored.
        if (alipaySignSubscription != null && !alipaySignSubscription.isUnsubscribed()) {
            return;
        }
        iView.alipaySignStarted();
        alipaySignSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return networkCardService.alipaySign(orderNo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
                iView.alipaySignFailed("");
            }

            @Override
            public void onNext(String sign) {
                // The service returns only the data string, so whatever it holds, null included,
                // reaches alipaySignSuccess. Only exceptions take the failed path.
                iView.alipaySignSuccess(sign);
            }
        });
    }

    public void updatePayType(final String orderNo, final String payType) {
        // Guards pay type updates the same way; the final parameters are captured by the callable
        // below.
        if (updatePayTypeSubscription != null && !updatePayTypeSubscription.isUnsubscribed()) {
            return;
        }
        iView.updatePayTypeStarted();
        updatePayTypeSubscription = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return networkCardService.updatePayType(orderNo, payType);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
                iView.updatePayTypeFailed("");
            }

            @Override
            public void onNext(Boolean bResult) {
                // Boolean.TRUE.equals treats a null result as false. A false result means a
                // non-"0" error code and is reported with an empty message, because the service
                // has already dropped the server's text.
                if (Boolean.TRUE.equals(bResult)) {
                    iView.updatePayTypeSuccess();
                } else {
                    iView.updatePayTypeFailed("");
                }
            }
        });
    }



    public void wechatPaySign(String orderNo) {
        if (weChatSignSubscription != null && !weChatSignSubscription.isUnsubscribed()) {
            return;
        }
        // Like the other two actions, the started callback fires before the request is scheduled.
        iView.weChatSignStarted();
        weChatSignSubscription = Observable.fromCallable(new Callable<GetPrepareWechatPayResponse>() {
            @Override
            public GetPrepareWechatPayResponse call() throws Exception {
                return networkCardService.wechatPaySign(orderNo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetPrepareWechatPayResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
                iView.weChatSignFailed("");
            }

            @Override
            public void onNext(GetPrepareWechatPayResponse response) {
                // Unlike alipaySign, this checks the error code here, and on "0" hands the whole
                // response to the view.
                if ("0".equals(response.getErrCode())) {
                    iView.weChatSignSuccess(response);
                } else {
                    iView.weChatSignFailed(response.getErrMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three subscriptions are released after the parent's teardown, whatever state each is
        // in.
        unSubscribe(alipaySignSubscription);
        unSubscribe(updatePayTypeSubscription);
        unSubscribe(weChatSignSubscription);
    }

}
