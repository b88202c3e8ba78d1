package com.norverio.connection.net.view;

import com.norverio.connection.net.response.CloudLinkDevice;

/**
 * Callbacks of the lookup of the device that a serial number links to in the cloud.
 */
public interface ICloudControlView extends IView {

    void getCloudControlField(String errorMsg);

    void getCloudControlStart();

    void getCloudControlSuccess(CloudLinkDevice device);
}
