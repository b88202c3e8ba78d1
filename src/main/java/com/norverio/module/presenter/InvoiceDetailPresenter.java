/*
 * Saves an invoice title from a field map on an RxJava io thread and reports the outcome to the
 * detail view on the main thread. A repeat call while a save is running is dropped, so the map
 * given to the first call is the one sent. On error code "0" the view gets the id from the
 * response. Otherwise it gets the response message, or an empty message after an exception is
 * logged.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.SaveInvoiceTitleResponse;
import com.norverio.module.view.IInvoiceDetailView;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceDetailPresenter extends IPresenter<IInvoiceDetailView> {
    private INetworkCardService networkCardService;
    private Subscription saveInvoiceTitleSubscription;

    public InvoiceDetailPresenter(IInvoiceDetailView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * The map is passed to the service unchanged, unlike submitOrder in DataRechargePresenter,
     * which filters its map first.
     */
    public void saveInvoiceTitle(final Map<String, String> map) {
        if (saveInvoiceTitleSubscription != null && !saveInvoiceTitleSubscription.isUnsubscribed()) {
            return;
        }
        iView.saveInvoiceTitleStarted();
        saveInvoiceTitleSubscription = Observable.fromCallable(new Callable<SaveInvoiceTitleResponse>() {
                    @Override
                    public SaveInvoiceTitleResponse call() throws Exception {
                        return networkCardService.saveInvoiceTitle(map);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveInvoiceTitleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.saveInvoiceTitleFailed("");
                    }

                    @Override
                    public void onNext(SaveInvoiceTitleResponse response) {
                        if(response.getErrorCode().equals("0")) {
                            iView.saveInvoiceTitleSuccess(response.getId());
                        } else {
                            iView.saveInvoiceTitleFailed(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a save still in progress after base cleanup, so its callbacks stop.
        unSubscribe(saveInvoiceTitleSubscription);
    }
}
