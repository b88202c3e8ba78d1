package com.norverio.common.net.rxjava.observable;

import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

/**
 * What every cloud service method returns. It calls on an io thread and delivers on the main
 * thread (see BaseObservable). A response without data reaches observers as null.
 */
public class XYObservable<T> extends BaseObservable<T> {
    /**
     * Stands on the stream for a response without data, since RxJava carries no null.
     */
    public static final Object NO_DATA = new Object();

    public XYObservable(Observable observable, Type returnType) {
        super(observable, returnType);
    }

    public void startSub(XYObserver<? super T> observer) {
        subscribe(observer);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        super.subscribeActual(new NoDataObserver<>(observer));
    }

    private static final class NoDataObserver<T> implements Observer<T> {
        private final Observer<? super T> downstream;

        NoDataObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t == NO_DATA ? null : t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
