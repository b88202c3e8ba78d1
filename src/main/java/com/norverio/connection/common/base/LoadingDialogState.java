/*
 * Show and hide travel on two separate single-delivery events, so an observer reacts once per
 * request and a rebuilt page does not reopen a dialog. Each request picks setValue or postValue by
 * the calling thread.
 */
package com.norverio.connection.common.base;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.norverio.connection.R;

/**
 * Show and hide requests for a page's loading dialog, sent from its view model.
 */
public class LoadingDialogState {
    private final SingleLiveEvent<String> showLoadingDialog = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> hideLoadingDialog = new SingleLiveEvent<>();

    public void showLoadingDialog() {
        // The default message is read through LocalAppContext, so an application must be running
        // when this is called.
        showLoadingDialog(LocalAppContext.getAppContext().getString(R.string.local_is_loading));
    }

    public void showLoadingDialog(String msg) {
        // The same thread check as hideLoadingDialog: set directly on the main thread, post from
        // elsewhere.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showLoadingDialog.setValue(msg);
        } else {
            showLoadingDialog.postValue(msg);
        }
    }

    public void hideLoadingDialog() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideLoadingDialog.setValue(true);
        } else {
            hideLoadingDialog.postValue(true);
        }
    }

    public LiveData<String> getShowLoadingDialog() {
        return showLoadingDialog;
    }

    public LiveData<Boolean> getHideLoadingDialog() {
        return hideLoadingDialog;
    }
}
