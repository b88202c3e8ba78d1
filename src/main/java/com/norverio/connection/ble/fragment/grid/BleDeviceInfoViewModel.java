/*
 * Holds the grid device info bean as LiveData; the fragment observes it and republishes the shared
 * bean after each read.
 */
package com.norverio.connection.ble.fragment.grid;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;

public class BleDeviceInfoViewModel extends BaseConnectionViewModel {
    public MutableLiveData<BleGridDeviceInfoBean> bleGridDeviceInfoBeanMutableLiveData = new MutableLiveData<>();
}
