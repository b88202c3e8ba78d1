package com.norverio.connection.net.view;

import com.norverio.connection.net.response.DeviceBaseInfoResponse;

/**
 * Callbacks of the load of the device base info.
 */
public interface NetGridInfoView extends IView {

    void getDeviceBaseInfoFaild(String errMsg);

    void getDeviceBaseInfoStart();

    void getDeviceBaseInfoSuccess(DeviceBaseInfoResponse.DataBean dataBean);
}
