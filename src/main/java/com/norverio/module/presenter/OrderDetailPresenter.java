/*
 * Loads and deletes one order for the order detail screen. Each action runs the matching order
 * service call on an RxJava io thread, delivers the result on the Android main thread and maps it
 * to the view's started, success and failed callbacks. Detail and delete have separate
 * subscription guards, so one can run while the other is pending. A second request of the same
 * kind is ignored until the first finishes. Both subscriptions go to the inherited unSubscribe
 * when the screen is destroyed.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.OrderDetailResponse;
import com.norverio.module.response.OrderNoResponse;
import com.norverio.module.view.IOrderDetailView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends IPresenter<IOrderDetailView> {

    /**
     * An OrderServiceImpl created in the constructor. Its calls block, hence the io scheduler.
     */
    private IOrderService orderService;
    private Subscription orderDetailSubscription;
    private Subscription deleteOrderSubscription;

    public OrderDetailPresenter(IOrderDetailView iView) {
        super(iView);
        orderService = new OrderServiceImpl();
    }

    public void getOrderDetailList(String orderId) {
        // While a detail request is pending, another call returns at once and its orderId is
        // dropped. Switching orders quickly therefore keeps the first order's result.
        if (orderDetailSubscription != null && !orderDetailSubscription.isUnsubscribed()) {
            return;
        }
        iView.getOrderDetailStarted();
        orderDetailSubscription = Observable.fromCallable(new Callable<OrderDetailResponse>() {
            @Override
            public OrderDetailResponse call() throws Exception {
                return orderService.getOrderDetail(orderId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDetailResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Exceptions are logged and reported with an empty message, which separates
                // transport failures from server-side errors that carry text.
                AppLog.e(e.toString());
                iView.getOrderDetailFailed("");
            }

            @Override
            public void onNext(OrderDetailResponse response) {
                // On error code "0" only the data part of the response reaches the view; otherwise
                // the server's message is passed to the failed callback.
                if ("0".equals(response.getErrCode())) {
                    iView.getOrderDetailSuccess(response.getData());
                } else {
                    iView.getOrderDetailFailed(response.getErrMsg());
                }
            }
        });
    }

    public void deleteOrder(String orderId) {
        // Same guard for deletion: a repeated delete while one is pending is ignored, even for a
        // different orderId.
        if (deleteOrderSubscription != null && !deleteOrderSubscription.isUnsubscribed()) {
            return;
        }
        iView.deleteOrderStarted();
        deleteOrderSubscription = Observable.fromCallable(new Callable<OrderNoResponse>() {
            @Override
            public OrderNoResponse call() throws Exception {
                return orderService.deleteOrder(orderId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderNoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
                iView.deleteOrderFailed("");
            }

            @Override
            public void onNext(OrderNoResponse response) {
                // Deletion success depends only on an error code of "0". The content of the
                // returned OrderNoResponse is not passed on.
                if ("0".equals(response.getErrorCode())) {
                    iView.deleteOrderSuccess();
                } else {
                    iView.deleteOrderFailed(response.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(orderDetailSubscription);
        unSubscribe(deleteOrderSubscription);
    }





}
