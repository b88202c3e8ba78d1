/*
 * Loads the latest agreements and publishes them to authorizationList. The page moves between its
 * loading, error and content states around the request.
 */
package com.norverio.main.my.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AuthorizationListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthorizationListViewModel extends BaseViewModel {

    public MutableLiveData<List<AuthorizationListBean>> authorizationList = new MutableLiveData<>();
    public boolean isFirst = true;

    /**
     * The page shows loading at the start. A failure shows the error state and leaves
     * authorizationList and isFirst unchanged. Success shows content, clears isFirst and then
     * posts the list, so isFirst stays true until a first load succeeds.
     */
    public void getAuthorizationList() {
        NetManager.getInstance().getLatestAgreement().startSub(new
                XYObserver<List<AuthorizationListBean>>() {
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
                    public void onSuccess(List<AuthorizationListBean> result) {
                        lceState.showContent();
                        isFirst = false;
                        authorizationList.setValue(result);
                    }
                });
    }
}
