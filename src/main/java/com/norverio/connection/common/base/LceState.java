/*
 * Each show method maps to its state code and passes it through set, so observers of the shared
 * LiveData always see the latest state.
 */
package com.norverio.connection.common.base;

import androidx.lifecycle.MutableLiveData;

/**
 * Load state of a page: 0 loading, 1 content, 2 error, 4 no more data.
 */
public class LceState {
    public final MutableLiveData<Integer> state = new MutableLiveData<>();

    public void showLoading() {
        set(0);
    }

    public void showContent() {
        set(1);
    }

    public void showError() {
        set(2);
    }

    public void showNoMore() {
        set(4);
    }

    private void set(int value) {
        // setValue works only on the main thread; from any other thread postValue hands the value
        // over later, and quick repeated posts may keep only the last one.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            state.setValue(value);
        } else {
            state.postValue(value);
        }
    }
}
