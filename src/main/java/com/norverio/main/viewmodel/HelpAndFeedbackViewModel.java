/*
 * Asks the server for the common problems page address when called, shows a loading dialog while
 * the request runs, and publishes the result through faqUrl.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Fetches the address of the common problems page.
 */
public class HelpAndFeedbackViewModel extends BaseViewModel {

    private final MutableLiveData<String> _faqUrl = new MutableLiveData<>();
    public LiveData<String> faqUrl = _faqUrl;

    /**
     * Each call makes a new request, even if faqUrl already holds an address.
     */
    public void goCommonProblem() {
        NetManager.getInstance().getCommonProblemUrl().startSub(new XYObserver<String>() {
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
            public void onSuccess(String url) {
                // The address is posted as received; a failed request posts nothing, so faqUrl
                // keeps its earlier value.
                _faqUrl.setValue(url);
            }
        });
    }
}
