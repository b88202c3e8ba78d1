package com.norverio.connection.net.view;

import com.norverio.connection.net.response.DeviceRunInfoResponse;

/**
 * Callbacks of the load of the device run info.
 */
public interface NetGridRealTimeView extends IView {

    void getDeviceRunInfoFaild(String faildMsg);

    void getDeviceRunInfoStart();

    void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo);
}
