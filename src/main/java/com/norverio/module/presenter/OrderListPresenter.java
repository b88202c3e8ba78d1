/*
 * Fetches one page of orders for the order list screen. The blocking order service call runs on an
 * RxJava io thread, and results are reported on the Android main thread. A single subscription
 * field guards against overlapping page requests and is handed to the inherited unSubscribe on
 * destroy.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.GetOrderlistResponse;
import com.norverio.module.view.IOrderView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends IPresenter<IOrderView> {

    private IOrderService orderService;
    private Subscription orderListSubscription;

    public OrderListPresenter(IOrderView iView) {
        super(iView);
        orderService = new OrderServiceImpl();
    }

    public void getOrderList(int pageNo) {
        // A request for another page while one is loading is ignored. For example, calling
        // getOrderList(2) during getOrderList(1) leaves only page 1 to be delivered.
        if (orderListSubscription != null && !orderListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getOrderStarted();
        orderListSubscription = Observable.fromCallable(new Callable<GetOrderlistResponse>() {
            @Override
            public GetOrderlistResponse call() throws Exception {
                // The page size is fixed at 10, so callers choose only the page number.
                return orderService.getOrderList(pageNo, 10);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetOrderlistResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(e.toString());
                // Transport or parsing exceptions are logged and reported with an empty message.
                iView.getOrderFailed("");
            }

            @Override
            public void onNext(GetOrderlistResponse response) {
                // Error code "0" passes the whole response to the view; any other code forwards
                // the server's message.
                if (response.getErrCode().equals("0")) {
                    iView.getOrderSuccess(response);
                } else {
                    iView.getOrderFailed(response.getErrMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(orderListSubscription);
    }
}
