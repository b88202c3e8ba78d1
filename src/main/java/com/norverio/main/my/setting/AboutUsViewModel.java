/*
 * getAboutUsInfo wraps a single request in lceState loading, error and content states. On success
 * it stores the result through Injection.aboutUsData() and then publishes it to observers.
 */
package com.norverio.main.my.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Loads the company, copyright and policy information shown on the about page.
 */
public class AboutUsViewModel extends BaseViewModel {

    /**
     * A plain pair of a policy's display name and URL; both fields are public and mutable.
     */
    public static final class PolicyItem {
        public String name;
        public String url;

        public PolicyItem(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    private final MutableLiveData<AboutUsInfoBean> _aboutUsInfoBean = new MutableLiveData<>();
    public LiveData<AboutUsInfoBean> aboutUsInfoBeanLiveData = _aboutUsInfoBean;

    /**
     * Every call repeats the request with no prior check, and each success overwrites both the
     * stored data and the published data.
     */
    public void getAboutUsInfo() {
        NetManager.getInstance().getAboutUsInfo().startSub(new XYObserver<AboutUsInfoBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(AboutUsInfoBean data) {
                lceState.showContent();
                // Stored before setValue, so an observer that reads Injection.aboutUsData() when
                // notified already finds the new data.
                Injection.aboutUsData().setAboutUsData(data);
                _aboutUsInfoBean.setValue(data);
            }
        });
    }
}
