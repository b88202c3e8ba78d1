/*
 * Keeps the installer list tab's selected list type and office id as LiveData, and maps the list
 * type to the key under which its search history is stored.
 */
package com.norverio.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;

public class TabInstallerListViewModel extends BaseViewModel {

    private final MutableLiveData<Integer> _listType = new MutableLiveData<>();
    public LiveData<Integer> listTypeLiveData = _listType;

    private final MutableLiveData<String> _officeId = new MutableLiveData<>("");
    public LiveData<String> officeIdLiveData = _officeId;

    public TabInstallerListViewModel() {
    }

    public void setOfficeId(String officeId) {
        _officeId.setValue(officeId);
    }

    public String getOfficeId() {
        // Null and empty values both come back as "", so callers never receive null.
        if (TextUtils.isEmpty(_officeId.getValue())) {
            return "";
        }
        return _officeId.getValue();
    }

    public void setListType(int listType) {
        // Setting the same type again is ignored, so observers are not notified when the selection
        // has not changed.
        if (_listType.getValue() != null && listType == _listType.getValue()) {
            return;
        }
        _listType.setValue(listType);
    }

    public String getHistoryKey() {
        // Types 1, 2 and 3 map to the plant, inverter and battery keys, and any other type gives
        // "". The switch unboxes the stored Integer, so setListType must have been called first.
        switch (listTypeLiveData.getValue()) {
            case 1:
                return "plant_list_search_key";
            case 2:
                return "inverter_list_search_key";
            case 3:
                return "battery_list_search_key";
            default:
                return "";
        }
    }

}
