/*
 * Loads the new-function list and marks single entries as read through NetManager. getVersionList
 * reports progress through lceState and publishes the list in versionList. The first success
 * clears isFirst, which the activity uses to switch from the status layout to the refresh header.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetVersionListBaseBean;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewFunctionMessageViewModel extends BaseViewModel {

    public boolean isFirst = true;
    /**
     * Nothing in this class changes pageNo or pageSize, so each call requests page 1 with a page
     * size of 10.
     */
    public int pageNo   = 1;
    public int pageSize = 10;

    public MutableLiveData<List<VersionListBean>> versionList = new MutableLiveData<>();

    public void getVersionList() {
        NetManager.getInstance().getVersionList(pageNo, pageSize).startSub(new XYObserver<GetVersionListBaseBean>() {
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
            public void onSuccess(GetVersionListBaseBean getVersionListBaseBean) {
                lceState.showContent();
                // showContent is emitted before isFirst is cleared. A failure never clears it.
                isFirst = false;
                // A null response keeps the previous list.
                if (getVersionListBaseBean != null) {
                    versionList.setValue(getVersionListBaseBean.getList());
                }
            }
        });
    }

    public void setAppVersionMsgRead(String msgId) {
        // The result is not published anywhere; callers see the change only by reloading the list.
        NetManager.getInstance().setAppVersionMsgRead(msgId).startSub(new XYObserver<Object>(false) {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }
}
