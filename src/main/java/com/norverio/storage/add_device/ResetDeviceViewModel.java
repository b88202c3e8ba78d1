package com.norverio.storage.add_device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;

/**
 * Whether the user has ticked that the device was reset; unticked at first.
 */
public class ResetDeviceViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> _selected = new MutableLiveData<>(false);
    public LiveData<Boolean> selectedLiveData = _selected;

    public boolean isSelected() {
        return Boolean.TRUE.equals(_selected.getValue());
    }

    public void setSelected(boolean selected) {
        _selected.setValue(selected);
    }
}
