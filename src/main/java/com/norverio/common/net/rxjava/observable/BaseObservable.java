/*
 * Wraps another Observable and, when subscribed, by default moves the wrapped chain's subscription
 * onto the io scheduler and its delivery onto the Android main thread. It then hands the observer
 * directly to the wrapped chain's own subscribeActual through reflection. Setting isCurrent skips
 * the scheduler step. getErrorType reads the second type argument of the declared return type,
 * falling back to String when no type is held.
 */
package com.norverio.common.net.rxjava.observable;

import com.norverio.common.net.rxandroid.schedulers.AndroidSchedulers;
import com.norverio.common.utils.NetUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseObservable<S> extends Observable<S> {

    protected Observable observable;
    protected Type returnType;
    protected boolean isCurrent = false;

    public BaseObservable(Observable observable, Type returnType) {
        this.observable = observable;
        this.returnType = returnType;
    }

    protected Type getErrorType() {

        if (returnType != null) {
            if (returnType instanceof ParameterizedType) {
                try {
                    // Index 1 selects the second type argument, so for a type written as Foo<A, B>
                    // the bound of B is used; any failure in the lookup also falls back to String.
                    return NetUtils.getParameterUpperBound(1, (ParameterizedType) returnType);
                } catch (Exception e) {
                    return String.class;
                }
            } else {
                throw new IllegalStateException(
                        "XYObservable return type must be parameterized"
                                + " as XYObservable<Foo> or XYObservable<? extends Foo>");
            }
        }
        return String.class;
    }

    @Override
    protected void subscribeActual(Observer<? super S> observer) {
        if (null != observable) {
            // The wrapped chain replaces the field itself, so it is what the reflective call below
            // subscribes to.
            if (!isCurrent) {
                //默认线程设计
                observable = observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
            Method method;
            try {
                // getDeclaredMethod searches only the runtime class of the wrapped chain, which
                // after the step above is the observeOn operator.
                method = this.observable.getClass().getDeclaredMethod("subscribeActual", Observer.class);
                method.setAccessible(true);
                method.invoke(this.observable, observer);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }
}
