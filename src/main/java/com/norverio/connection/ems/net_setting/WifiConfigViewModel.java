package com.norverio.connection.ems.net_setting;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * The SSID chosen for the EMS Wi-Fi setup, first filled from the device's current setting.
 */
public class WifiConfigViewModel extends BaseConnectionViewModel {
    public final MutableLiveData<String> ssidLiveData = new MutableLiveData<>();

    /**
     * Reads the device's parameters; a configured SSID becomes the current choice.
     */
    public void getWifiInfo(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            if (bean.getWifi() != null) {
                ssidLiveData.setValue(bean.getWifi().getSsid());
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    public String getSsid() {
        return ssidLiveData.getValue();
    }

    public void setSsid(String ssid) {
        ssidLiveData.setValue(ssid);
    }
}
