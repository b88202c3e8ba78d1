package com.norverio.connection.net.view;

import com.norverio.connection.net.response.IPAndPortResponse;

/**
 * Callbacks of reading and saving the server IP and port.
 */
public interface NetComConfigView extends IView {

    void comConfSettingFailed(String errorMessage);

    void comConfSettingStart();

    void comConfSettingSuccess();

    void getComConfSettingFailed(String errorMessage);

    void getComConfSettingStart();

    void getComConfSettingSuccess(IPAndPortResponse.IPParam s);
}
