/*
 * Callbacks for reading and saving the RS485 settings. Only the read's success returns the
 * RS485Param.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.RS485Response;

/**
 * Callbacks of reading and saving the RS485 settings.
 */
public interface NetR485SetView extends IView {

    void getRs485SettingFailed(String msg);

    void getRs485SettingStart();

    void getRs485SettingSuccess(RS485Response.RS485Param data);

    void rs485SettingFailed(String msg);

    void rs485SettingStart();

    void rs485SettingSuccess();
}
