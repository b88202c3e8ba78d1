/*
 * Fetches the current agreements and policies in one request and posts the list to protocolList,
 * while lceState tracks the page's loading, error and content states.
 */
package com.norverio.main.my.setting.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ProtocolAndPolicyBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Loads the latest agreements and policies.
 */
public class PrivacyListViewModel extends BaseViewModel {

    /**
     * Only this view model writes it; screens observe protocolList, the read-only view of the same
     * object.
     */
    private final MutableLiveData<List<ProtocolAndPolicyBean>> _protocolList = new MutableLiveData<>();
    public LiveData<List<ProtocolAndPolicyBean>> protocolList = _protocolList;

    public void getProtocolAndPolicy() {
        NetManager.getInstance().getLatestProtocolAndPolicy().startSub(new XYObserver<List<ProtocolAndPolicyBean>>() {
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
            public void onSuccess(List<ProtocolAndPolicyBean> data) {
                // The content state is set before the list is posted, and the list is passed on as
                // received, with no null or empty check.
                lceState.showContent();
                _protocolList.setValue(data);
            }
        });
    }
}
