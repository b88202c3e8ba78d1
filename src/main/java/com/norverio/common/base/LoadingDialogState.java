package com.norverio.common.base;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Lets a view model ask its page to show or hide the loading dialog; pages pass it to
 * setLoadingDialogState. Each show value is the dialog message.
 */
public class LoadingDialogState {

    private final SingleLiveEvent<String> showLoadingDialog = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> hideLoadingDialog = new SingleLiveEvent<>();

    public LiveData<String> getShowLoadingDialog() {
        return showLoadingDialog;
    }

    public LiveData<Void> getHideLoadingDialog() {
        return hideLoadingDialog;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        set(showLoadingDialog, msg);
    }

    public void hideLoadingDialog() {
        set(hideLoadingDialog, null);
    }

    /**
     * Requests may come from worker threads; those are posted to the main thread.
     */
    private static <T> void set(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
