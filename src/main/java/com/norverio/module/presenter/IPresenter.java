/*
 * Base class for the presenters. It binds a view, takes the hosting Activity from it and, when the
 * view is a LifecycleOwner, registers itself so the view's ON_DESTROY calls onDestroy. Subclasses
 * keep their own Subscription fields and extend onDestroy to cancel them after calling super.
 */
package com.norverio.module.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.norverio.module.view.IView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class IPresenter<T extends IView> implements LifecycleObserver {
    protected T iView;
    protected Activity mContext;
    private CompositeSubscription mCompositeSubscription;

    /**
     * getContext runs first and throws IllegalArgumentException unless the view is an Activity, an
     * androidx Fragment or a framework Fragment.
     */
    public IPresenter(T iView) {
        getContext(iView);
        this.iView = iView;
        // 感知base级别的生命周期
        if (iView instanceof LifecycleOwner) {
            ((LifecycleOwner) iView).getLifecycle().addObserver(this);
        }
    }

    public void onCreate() {

    }

    /**
     * Invoked through the lifecycle observer. Because the call dispatches virtually, subclass
     * overrides run instead and must call super to unregister and drop the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // 取消生命周期的感知，避免造成内存泄漏
        if(iView instanceof LifecycleOwner){
            ((LifecycleOwner)iView).getLifecycle().removeObserver(this);
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
        // Dropping the reference lets the view be garbage-collected even if this presenter is
        // still held somewhere.
        if(iView != null) {
            iView = null;
        }
    }

    // 解除订阅
    protected void unSubscribe(Subscription s) {
        if (s != null && !s.isUnsubscribed()) {
            s.unsubscribe();
        }
    }

    /**
     * Creates the composite lazily on the first add. onDestroy clears it, which also unsubscribes
     * everything added.
     */
    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        this.mCompositeSubscription.add(s);
    }

    private void getContext(T t) {
        if (t instanceof Activity) {
            mContext = (Activity) t;
        } else if (t instanceof Fragment) {
            // getActivity returns null for a fragment that is not yet attached, so mContext can be
            // null in that case.
            mContext = ((Fragment) t).getActivity();
        } else if (t instanceof android.app.Fragment) {
            mContext = ((android.app.Fragment) t).getActivity();
        } else {
            throw new IllegalArgumentException("Can not get the activity value");
        }
    }
}
