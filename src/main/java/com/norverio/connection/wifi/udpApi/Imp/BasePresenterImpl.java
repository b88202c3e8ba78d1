package com.norverio.connection.wifi.udpApi.Imp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the requests a presenter starts, so that unsubscribe() cancels all of them.
 */
public class BasePresenterImpl {

    private CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * Cancels every request started so far; later ones are held anew.
     */
    public void unsubscribe() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
