package com.norverio.connection.net.view;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import java.util.List;

/**
 * Callbacks of the load of the device's alarm events.
 */
public interface INetGridErrView extends IView {

    void getDeviceEventInfoFailed(String message);

    void getDeviceEventInfoStart();

    void getDeviceEventInfoSuccess(List<BleErrorDataList> s);
}
