/*
 * Fetches one version entry by id through NetManager and publishes it in versionListBean for the
 * detail screen. ldState shows the loading dialog when the request starts and hides it in
 * onFinish. Only onSuccess sets a value, so on failure the LiveData keeps whatever it held before.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class NewFunctionDetailViewModel extends BaseViewModel {

    /**
     * Set by the activity before getVersionDetails is called, and read when the request is built.
     */
    public String                               id;
    public MutableLiveData<VersionListBean> versionListBean = new MutableLiveData<>();

    public void getVersionDetails() {
        NetManager.getInstance().getVersionDetails(this.id).startSub(new XYObserver<VersionListBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(VersionListBean bean) {
                versionListBean.setValue(bean);
            }

        });
    }
}
