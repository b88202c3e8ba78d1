/*
 * Base class for the presenters: it holds the view and the Activity behind it, and ties cleanup to
 * the view's lifecycle. The constructor resolves the Activity. If the view is a LifecycleOwner,
 * the presenter registers itself so that the view's ON_DESTROY runs onDestroy automatically.
 * Subclasses extend onDestroy to cancel their own subscriptions after this class has dropped its
 * view reference.
 */
package com.norverio.connection.net.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.norverio.connection.net.view.IView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class IPresenter<T extends IView> implements LifecycleObserver {

    public Activity mContext;
    public T iView;
    /**
     * Created lazily by addSubscription and stays null until a subscription is added.
     */
    private CompositeSubscription mCompositeSubscription;


    public IPresenter(T iView) {
        getContext(iView);
        this.iView = iView;
        if (iView instanceof LifecycleOwner) {
            ((LifecycleOwner) iView).getLifecycle().addObserver(this);
        }
    }

    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (iView instanceof LifecycleOwner) {
            ((LifecycleOwner) iView).getLifecycle().removeObserver(this);
        }
        if (mCompositeSubscription != null) {
            // clear() unsubscribes the members but leaves the composite usable for later
            // additions.
            mCompositeSubscription.clear();
        }
        if (iView != null) {
            iView = null;
        }
    }

    /**
     * Safe to call with null or with a subscription that has already finished or been cancelled;
     * those are left alone.
     */
    protected void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    private void getContext(T iView) {
        if (iView instanceof Activity) {
            mContext = (Activity) iView;
        } else if (iView instanceof Fragment) {
            // getActivity() may return null when the fragment is not attached, which leaves
            // mContext null.
            mContext = ((Fragment) iView).getActivity();
        } else if (iView instanceof android.app.Fragment) {
            mContext = ((android.app.Fragment) iView).getActivity();
        } else {
            // A view that is neither an Activity nor either kind of Fragment makes construction
            // fail here.
            throw new IllegalArgumentException("Can not get the activity value");
        }
    }
}
