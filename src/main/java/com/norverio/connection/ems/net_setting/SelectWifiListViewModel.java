/*
 * Fetches the wifi networks visible to the device and publishes them through wifiListLiveData.
 * EmsDataManager.isEms() picks the command. The EMS list is published unchanged, while the other
 * list has each SSID URL-decoded, trimmed and filtered first. Each path hides the loading state in
 * both its success and failure callbacks, and a failure shows a toast and leaves the list
 * untouched.
 */
package com.norverio.connection.ems.net_setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SelectWifiListViewModel extends BaseConnectionViewModel {

    private final MutableLiveData<List<EmsWifiListBean.WifiListBean>> _wifiList = new MediatorLiveData<>();
    public LiveData<List<EmsWifiListBean.WifiListBean>> wifiListLiveData = _wifiList;

    public void getWifiList(Context mContext){
        loadingDialogState.showLoadingDialog();
        if (EmsDataManager.getInstance().isEms()){
            EmsCmdManager.getEmsWifiList(mContext, bean -> {
                loadingDialogState.hideLoadingDialog();
                _wifiList.setValue(bean.getWifiList());
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        } else {
            EmsCmdManager.getWifiList(mContext, bean -> {
                loadingDialogState.hideLoadingDialog();
                List<EmsWifiListBean.WifiListBean> result = new ArrayList<>();
                for (EmsWifiListBean.WifiListBean wifiListBean : bean.getWifiList()) {
                    try {
                        String ssid = wifiListBean.getSsid();
                        // escape stray '%' and '+' so they survive URL decoding
                        ssid = ssid.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
                        ssid = URLDecoder.decode(ssid, "UTF-8");
                        ssid = ssid.trim();
                        wifiListBean.setSsid(ssid);
                        // SSIDs that are empty after trimming are dropped.
                        if (!TextUtils.isEmpty(wifiListBean.getSsid()))
                            result.add(wifiListBean);
                    } catch (Exception e) {
                        // entries whose SSID cannot be decoded are skipped
                    }
                }
                _wifiList.setValue(result);

            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }
}
