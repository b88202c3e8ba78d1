/*
 * Saves an invoice address off the main thread and reports progress to the view.
 * saveInvoiceAddress calls the view's started hook, runs the blocking service call on the io
 * scheduler and delivers the result or error on the main thread. The one subscription field does
 * two jobs: it blocks overlapping saves, and onDestroy releases it.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.view.IInvoiceSaveAddressView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a new or edited invoice address (an empty id adds one).
 */
public class InvoiceSaveAddressPresenter extends IPresenter<IInvoiceSaveAddressView> {
    /**
     * Created once in the constructor; its blocking call runs only on io-scheduler threads.
     */
    private INetworkCardService networkCardService;
    /**
     * Null before the first save. While it is non-null and still subscribed, a save is in flight.
     */
    private Subscription saveInvoiceAddressSubscription;

    public InvoiceSaveAddressPresenter(IInvoiceSaveAddressView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * Dropped while a save is pending. The view gets true only for error code "0".
     */
    public void saveInvoiceAddress(final String userName, final String phone, final String address, final String id) {
        // RxJava 1 marks the subscription as unsubscribed after onError or onCompleted, so a call
        // made after a save finishes starts a new one.
        if (saveInvoiceAddressSubscription != null && !saveInvoiceAddressSubscription.isUnsubscribed()) {
            return;
        }
        // Runs on the caller's thread before the work is subscribed, so the view shows progress
        // first.
        iView.saveInvoiceAddressStarted();
        saveInvoiceAddressSubscription = Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // Any exception thrown here, IOException included, goes to onError rather
                        // than onNext.
                        return networkCardService.saveInvoiceAddress(userName, phone, address, id);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // The view gets an empty message; the cause is only logged.
                        iView.saveInvoiceAddressFailed("");
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result still arrives here and not at saveInvoiceAddressFailed.
                        iView.saveInvoiceAddressSuccess(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field may be null or already finished when it is passed on.
        unSubscribe(saveInvoiceAddressSubscription);
    }
}
