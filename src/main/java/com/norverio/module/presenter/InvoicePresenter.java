/*
 * Loads the invoice address list and the invoice title list for the invoice view. Each is its own
 * request on an RxJava io thread, with results delivered on the main thread. The two requests have
 * separate subscription fields, so both may run at once, but a second call of the same kind is
 * ignored until the first ends. Error code "0" passes the data on, any other code passes the
 * response message, and a thrown error passes an empty message after logging. onDestroy cancels
 * both requests.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.GetAddrListResponse;
import com.norverio.module.response.GetTitleListResponse;
import com.norverio.module.view.IInvoiceView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoicePresenter extends IPresenter<IInvoiceView> {
    private INetworkCardService networkCardService;
    private Subscription getTitleListSubscription;
    private Subscription getaddrListSubscription;

    public InvoicePresenter(IInvoiceView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * Same request and handling as InvoiceAddressPresenter.getaddrList, including the fixed
     * argument 2.
     */
    public void getaddrList() {
        if (getaddrListSubscription != null && !getaddrListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getaddrListStarted();
        getaddrListSubscription = Observable.fromCallable(new Callable<GetAddrListResponse>() {
                    @Override
                    public GetAddrListResponse call() throws Exception {
                        return networkCardService.getaddrList(2);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAddrListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getaddrListFailed("");
                    }

                    @Override
                    public void onNext(GetAddrListResponse response) {
                        if ("0".equals(response.getErrCode())) {
                            // Calls getData().getList() with no null checks, so a "0" response
                            // must carry both.
                            iView.getaddrListSuccess(response.getData().getList());
                        } else {
                            iView.getaddrListFailed(response.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Uses a lambda in place of an anonymous Callable; it behaves the same way as the address
     * request.
     */
    public void getTitleList() {
        if (getTitleListSubscription != null && !getTitleListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getTitleListStarted();
        getTitleListSubscription = Observable.fromCallable(() -> networkCardService.getTitleList()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTitleListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getTitleListFailed("");
                    }

                    @Override
                    public void onNext(GetTitleListResponse response) {
                        if ("0".equals(response.getErrCode())) {
                            // Here the data object itself goes to the view, not a nested list.
                            iView.getTitleListSuccess(response.getData());
                        } else {
                            iView.getTitleListFailed(response.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both requests are cancelled after base cleanup has removed the lifecycle observer and
        // the view.
        super.onDestroy();
        unSubscribe(getaddrListSubscription);
        unSubscribe(getTitleListSubscription);
    }
}
