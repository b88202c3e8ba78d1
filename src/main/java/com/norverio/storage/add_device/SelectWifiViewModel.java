/*
 * Keeps the picked router and the password-hidden flag in LiveData for screens to observe. Each
 * mutable holder stays private and is exposed only as read-only LiveData, and the flag can be read
 * only through that LiveData.
 */
package com.norverio.storage.add_device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.connection.common.bean.WifiBean;

/**
 * The router picked for the device and whether its password is hidden (at first it is).
 */
public class SelectWifiViewModel extends BaseViewModel {
    private final MutableLiveData<WifiBean> _wifiBean = new MutableLiveData<>();
    public LiveData<WifiBean> wifiBeanLiveData = _wifiBean;

    private final MutableLiveData<Boolean> _hiddenPassword = new MutableLiveData<>(true);
    public LiveData<Boolean> hiddenPasswordLiveData = _hiddenPassword;

    public void setWifiInfo(WifiBean wifiBean) {
        _wifiBean.setValue(wifiBean);
    }

    public WifiBean getWifiBean() {
        // Null until setWifiInfo is first called.
        return _wifiBean.getValue();
    }

    public void setPasswordHidden(boolean hidden) {
        _hiddenPassword.setValue(hidden);
    }
}
