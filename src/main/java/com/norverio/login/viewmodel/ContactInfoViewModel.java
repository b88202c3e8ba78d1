/*
 * Loads an installer's company contact from the server and posts it to contactInfoBeanLiveData.
 * The page state is shown through lceState: loading, then error or content. setContactInfo lets
 * the page post a bean directly, without a request.
 */
package com.norverio.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ContactInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * The company contact (name, phone, e-mail) of an installer.
 */
public class ContactInfoViewModel extends BaseViewModel {

    /**
     * True until the first load has succeeded; only that load drives the page's status layout.
     */
    public boolean isFirst = true;

    private final MutableLiveData<ContactInfoBean> _contactInfoBean = new MutableLiveData<>();
    public LiveData<ContactInfoBean> contactInfoBeanLiveData = _contactInfoBean;

    public void getContactInfo() {
        NetManager.getInstance().getCompanyContact().startSub(new XYObserver<ContactInfoBean>() {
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
            public void onSuccess(ContactInfoBean data) {
                lceState.showContent();
                // isFirst is cleared only here, so a failed first load leaves it true.
                isFirst = false;
                // An empty answer is replaced by a new empty bean, so observers never receive null
                // from a load.
                _contactInfoBean.setValue(data != null ? data : new ContactInfoBean());
            }
        });
    }

    /**
     * Posts the given bean as it is, with no request and no change to isFirst.
     */
    public void setContactInfo(ContactInfoBean contactInfoBean) {
        _contactInfoBean.setValue(contactInfoBean);
    }
}
