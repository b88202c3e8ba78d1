/*
 * Retrofit asks get() for each service method. Only XYObservable return types get an adapter,
 * which wraps the call in a CallObservable and hands it, together with the full return type, to
 * XYObservable. CallObservable runs the request synchronously on whichever thread subscribes to
 * it, so XYObservable's schedulers decide the threads. CallDisposable links that subscription to
 * the cloned call.
 */
package com.norverio.common.net.retrofit.adapter.factory;

import com.norverio.common.net.rxjava.observable.XYObservable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return XYObservable: each subscription executes a clone of the call
 * once, and disposing cancels it. A 2xx response is emitted (XYObservable.NO_DATA for a null
 * body) and completes; any other status ends in HttpException. Other return types, such as
 * Call, are left to Retrofit.
 */
public class DefaultCallAdapterFactory extends CallAdapter.Factory {

    public static DefaultCallAdapterFactory create() {
        return new DefaultCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next registered adapter factory.
        if (getRawType(returnType) != XYObservable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("XYObservable return type must be parameterized"
                    + " as XYObservable<Foo> or XYObservable<? extends Foo>");
        }
        // For example, XYObservable<List<Foo>> yields List<Foo> and XYObservable<? extends Foo>
        // yields Foo; this type is what the response converter decodes the body into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                return new XYObservable<>(new CallObservable<>(call), returnType);
            }
        };
    }

    /**
     * Every subscription sends its own request; a subscription emits either one item followed by
     * completion, or a single error.
     */
    private static final class CallObservable<T> extends Observable<Object> {
        private final Call<T> originalCall;

        CallObservable(Call<T> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        protected void subscribeActual(Observer<? super Object> observer) {
            // A Retrofit Call can be executed only once, so each subscription runs a fresh clone
            // and the original is never sent.
            Call<T> call = originalCall.clone();
            CallDisposable disposable = new CallDisposable(call);
            // The disposable goes to the observer before the request, so an observer that disposes
            // in onSubscribe stops the request from being sent at all.
            observer.onSubscribe(disposable);
            if (disposable.isDisposed()) {
                return;
            }
            try {
                // Blocks the subscribing thread until the response arrives or the call is
                // cancelled.
                Response<T> response = call.execute();
                if (disposable.isDisposed()) {
                    return;
                }
                if (!response.isSuccessful()) {
                    observer.onError(new HttpException(response));
                    return;
                }
                T body = response.body();
                // RxJava 2 rejects null in onNext, so a null body travels as NO_DATA, and
                // XYObservable turns it back into null.
                observer.onNext(body == null ? XYObservable.NO_DATA : body);
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
            } catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown here instead of being
                // delivered through onError.
                Exceptions.throwIfFatal(t);
                // After dispose the call was cancelled on purpose; its failure goes nowhere.
                if (!disposable.isDisposed()) {
                    observer.onError(t);
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> call;
        /**
         * Volatile because dispose can run on another thread while execute is still blocking the
         * subscribing one.
         */
        private volatile boolean disposed;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            // The flag is set before cancel, so when the cancelled execute throws, the catch block
            // already sees the subscription as disposed and drops the failure.
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
