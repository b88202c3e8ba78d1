package com.norverio.connection.net.view;

import com.google.gson.JsonObject;
import com.norverio.connection.net.response.DevicePVinfo;

/**
 * Callbacks of the loads of the device power info and PV detail list.
 */
public interface NetGridPowerView extends IView {

    void getDevicePowerDetailListFailed(String msg);

    void getDevicePowerDetailListStart();

    void getDevicePowerDetailListSuccess(DevicePVinfo devicePVinfo);

    void getDevicePowerInfoFailed(String msg);

    void getDevicePowerInfoStart();

    void getDevicePowerInfoSuccess(JsonObject jsonObject);
}
