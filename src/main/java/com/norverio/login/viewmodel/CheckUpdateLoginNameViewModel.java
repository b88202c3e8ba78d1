/*
 * Asks the server whether the login name may be changed. While the request runs it drives the page
 * state through lceState: loading, then error or content. On success it copies the tip, the last
 * change date and the permission flag into an UpdateModel and posts it to updateModelLiveData.
 */
package com.norverio.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckLoginNameResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Whether the login name may be changed now, and when it was last changed.
 */
public class CheckUpdateLoginNameViewModel extends BaseViewModel {

    /**
     * A plain holder, so observers do not depend on the network response type.
     */
    public static class UpdateModel {
        public String tip;
        public String updateDate;
        public boolean canUpdate;
    }

    private final MutableLiveData<UpdateModel> _updateModel = new MutableLiveData<>();
    /**
     * Exposed as LiveData, so only this view model can post values.
     */
    public LiveData<UpdateModel> updateModelLiveData = _updateModel;

    public void checkUpdateLoginName() {
        NetManager.getInstance().checkUpdateLoginName().startSub(new XYObserver<CheckLoginNameResponse>() {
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
            public void onSuccess(CheckLoginNameResponse data) {
                lceState.showContent();
                // When the answer has no body, the content state is still shown but nothing is
                // posted, and observers keep any earlier model.
                if (data != null) {
                    UpdateModel model = new UpdateModel();
                    model.tip = data.getTip();
                    model.updateDate = data.getUpdateDate();
                    model.canUpdate = data.isCanUpdate();
                    _updateModel.setValue(model);
                }
            }
        });
    }
}
