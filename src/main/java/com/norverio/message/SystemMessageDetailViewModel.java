/*
 * Fetches the detail of one message: getPrivateMsgDetail requests messageId, reports loading,
 * error and content through the inherited lceState, clears isFirst on the first success and posts
 * the result to messageInfo for the activity to render.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class SystemMessageDetailViewModel extends BaseViewModel {
    /**
     * Stays true until a fetch succeeds, and failures never change it, so the activity keeps its
     * full-screen states until the first success.
     */
    public boolean isFirst = true;
    public MutableLiveData<MessageInfoBean> messageInfo = new MutableLiveData<>();
    public String messageId;

    public void getPrivateMsgDetail() {
        NetManager.getInstance().getPrivateMsgDetail(messageId).startSub(new XYObserver<MessageInfoBean>() {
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
            public void onSuccess(MessageInfoBean messageInfoBean) {
                lceState.showContent();
                isFirst = false;
                messageInfo.setValue(messageInfoBean);
            }
        });
    }
}
