/*
 * Loads the invoice address list for its view. It makes one request on an RxJava io thread and
 * delivers the result on the main thread. A duplicate call is ignored while a request runs, and
 * onDestroy cancels the request. Error code "0" gives the list to the view; any other code gives
 * the response message, and an exception gives an empty message after logging.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.GetAddrListResponse;
import com.norverio.module.view.IInvoiceAddressView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceAddressPresenter extends IPresenter<IInvoiceAddressView> {
    private INetworkCardService networkCardService;
    private Subscription getaddrListSubscription;

    public InvoiceAddressPresenter(IInvoiceAddressView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    public void getaddrList() {
        if (getaddrListSubscription != null && !getaddrListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getaddrListStarted();
        getaddrListSubscription = Observable.fromCallable(new Callable<GetAddrListResponse>() {
                    @Override
                    public GetAddrListResponse call() throws Exception {
                        // The fixed argument 2 is the same one InvoicePresenter uses for its
                        // address list.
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
                            // Reads the data and then its list without null checks, so a "0"
                            // response must carry both.
                            iView.getaddrListSuccess(response.getData().getList());
                        } else {
                            iView.getaddrListFailed(response.getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the address request is cancelled.
        super.onDestroy();
        unSubscribe(getaddrListSubscription);
    }
}
