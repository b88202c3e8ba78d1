/*
 * Publishes a page's load state as integer codes on LiveData. Observers read the public read-only
 * state, while each show method goes through set, which picks a synchronous or posted write
 * depending on the calling thread.
 */
package com.norverio.common.base;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Load state of a page, published as an int: 0 loading, 1 content, 3 error, 4 no more data.
 */
public class LceState {
    private static final int LOADING = 0;
    private static final int CONTENT = 1;
    private static final int ERROR = 3;
    private static final int NO_MORE = 4;

    private final MutableLiveData<Integer> _state = new MutableLiveData<>();
    public final LiveData<Integer> state = _state;

    public void showLoading() {
        set(LOADING);
    }

    public void showContent() {
        set(CONTENT);
    }

    public void showError() {
        set(ERROR);
    }

    public void showNoMore() {
        set(NO_MORE);
    }

    /**
     * postValue delivers later on the main thread, and several posts made before delivery keep
     * only the last one. So a quick loading-then-content sequence from a worker thread may show
     * only content.
     */
    private void set(int value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _state.setValue(value);
        } else {
            _state.postValue(value);
        }
    }
}
