/*
 * Sits between an upstream source and a downstream Observer, keeping the upstream Disposable in
 * its own atomic reference. Events pass through only while that reference is not DISPOSED.
 * Terminal events set DISPOSED before forwarding, so later events are dropped. An exception from a
 * downstream onSubscribe or onNext cancels the upstream and is turned into onError. An exception
 * from a downstream terminal callback goes to RxJavaPlugins.
 */
package com.norverio.common.net.rxjava.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    private final Observer<T> observer;

    public LambdaObserver(Observer<T> observer) {
        this.observer = observer;
    }

    public void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first Disposable, so a repeated onSubscribe never reaches the
        // downstream observer.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.observer.onSubscribe(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                disposable.dispose();
                this.onError(ex);
            }
        }

    }

    public void onNext(T value) {
        if (!this.isDisposed()) {
            try {
                this.observer.onNext(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Disposing the upstream leaves this reference unchanged, so the following onError
                // still sees it as not disposed and passes the error on.
                this.get().dispose();
                this.onError(ex);
            }
        }

    }

    public void onError(Throwable error) {
        if (!this.isDisposed()) {
            // Marked before forwarding so that any onNext or terminal event arriving during or
            // after the callback is ignored.
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.observer.onError(error);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The original error and the callback's failure are reported together, because the
                // downstream can no longer be told.
                RxJavaPlugins.onError(new CompositeException(new Throwable[]{error, ex}));
            }
        }

    }

    public void onComplete() {
        if (!this.isDisposed()) {
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.observer.onComplete();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

    }

    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }
}
