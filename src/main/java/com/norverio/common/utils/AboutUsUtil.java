/*
 * Fetches about-us info and login info from the network and keeps the last successful result in
 * shared holders obtained from Injection. The callback variants serve a cached value at once if
 * one is present; otherwise they request the data, cache it and then call back. The no-argument
 * variants always refresh the cache without notifying anyone.
 */
package com.norverio.common.utils;

import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.common.base.ICallback;

import io.reactivex.disposables.Disposable;

public class AboutUsUtil {

    /**
     * With a cached value, the callback runs synchronously on the calling thread. Otherwise it
     * runs from onSuccess after the cache is written, so a later call finds the value cached. On
     * failure the callback is never invoked. Two calls made before the first response each start
     * their own request.
     */
    public static void getAboutUsInfo(final ICallback<AboutUsInfoBean> callback) {
        if (Injection.aboutUsData().getAboutUsData().getValue() != null) {
            callback.action(Injection.aboutUsData().getAboutUsData().getValue());
        } else {
            NetManager.getInstance().getAboutUsInfo().startSub(new XYObserver<AboutUsInfoBean>(false) {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                }

                @Override
                public void onSuccess(AboutUsInfoBean bean) {
                    Injection.aboutUsData().setAboutUsData(bean);
                    callback.action(bean);
                }
            });
        }
    }

    /**
     * Always issues a request, even when a value is cached, and overwrites the cache on success; a
     * failure leaves the old value in place.
     */
    public static void getAboutUsInfo() {
        NetManager.getInstance().getAboutUsInfo().startSub(new XYObserver<AboutUsInfoBean>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(AboutUsInfoBean bean) {
                Injection.aboutUsData().setAboutUsData(bean);
            }
        });
    }

    /**
     * Follows the same cache-first flow as getAboutUsInfo, against the login info holder:
     * immediate callback when cached, otherwise request, store, then call back, with no callback
     * on failure.
     */
    public static void getLoginInfo(final ICallback<LoginInfoBean> callback) {
        if (Injection.loginInfoData().getLoginInfoData().getValue() != null) {
            callback.action(Injection.loginInfoData().getLoginInfoData().getValue());
        } else {
            NetManager.getInstance().getLoginInfo().startSub(new XYObserver<LoginInfoBean>(false) {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                }

                @Override
                public void onSuccess(LoginInfoBean bean) {
                    Injection.loginInfoData().setLoginInfoData(bean);
                    callback.action(bean);
                }
            });
        }
    }

    public static void getLoginInfo() {
        NetManager.getInstance().getLoginInfo().startSub(new XYObserver<LoginInfoBean>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(LoginInfoBean bean) {
                Injection.loginInfoData().setLoginInfoData(bean);
            }
        });
    }
}
