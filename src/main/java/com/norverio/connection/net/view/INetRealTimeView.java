package com.norverio.connection.net.view;

import com.norverio.connection.net.response.OneDeviceInfoBean;

/**
 * Callbacks of the load of the real-time device info.
 */
public interface INetRealTimeView extends IView {

    void getRealTimeFailed(String msg);

    void getRealTimeStarted();

    void getRealTimeSuccess(OneDeviceInfoBean data);
}
