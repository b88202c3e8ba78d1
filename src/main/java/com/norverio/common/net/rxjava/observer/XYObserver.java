package com.norverio.common.net.rxjava.observer;

import android.text.TextUtils;

import com.norverio.common.R;
import com.norverio.common.net.retrofit.ApiException;
import com.norverio.common.toast.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer of a cloud request. onStart runs on subscribing, then onSuccess with the response data
 * (null when the response has none), or onFailure on any error; onFinish runs last either way.
 * onFailure sorts the error into onApiError (errCode other than 0), onHttpError (HTTP status
 * other than 2xx) or onOtherError (no connection, timeout, bad JSON, ...), which show a toast
 * unless the observer was made with showErrorToast false. A call cancelled on purpose (expired
 * login, page gone) shows nothing.
 */
public abstract class XYObserver<T> implements Observer<T> {
    private final boolean showErrorToast;

    public XYObserver() {
        this(true);
    }

    public XYObserver(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onStart(Disposable d) {
    }

    public abstract void onSuccess(T data);

    public void onFailure(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            onApiError(apiException.getCode(), apiException.getMessage(), apiException.getDetail());
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String url = httpException.response() == null ? null
                    : httpException.response().raw().request().url().toString();
            onHttpError(httpException.code(), httpException.message(), url);
        } else {
            onOtherError(e);
        }
    }

    /**
     * code and errorMsg are the envelope's errCode and errMsg; detail is its data as JSON, or null.
     */
    public void onApiError(int code, String errorMsg, String detail) {
        if (showErrorToast && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }

    /**
     * code and errorMsg are the HTTP status and reason; url is the request's.
     */
    public void onHttpError(int code, String errorMsg, String url) {
        if (showErrorToast) {
            ToastUtils.show(R.string.common_network_error_exception);
        }
    }

    public void onOtherError(Throwable e) {
        if (showErrorToast && !(e instanceof IOException && "Canceled".equals(e.getMessage()))) {
            ToastUtils.show(R.string.common_network_error_exception);
        }
    }

    public void onFinish() {
    }
}
