package com.norverio.connection.net.response;

/**
 * The device that a serial number links to in the cloud. type picks the remote menu screen
 * (module type, see LocalInfo), isNewAPI 0 the old one; showDisclaimer 1 with a URL asks for the
 * disclaimer first.
 */
public class CloudLinkDevice {

    private String deviceSn;
    private String type;
    private int isNewAPI;
    private boolean isParallelBatchSetting;
    private int showDisclaimer;
    private String disclaimerUrl;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getType() {
        return type;
    }

    public int getIsNewAPI() {
        return isNewAPI;
    }

    public boolean isParallelBatchSetting() {
        return isParallelBatchSetting;
    }

    public int getShowDisclaimer() {
        return showDisclaimer;
    }

    public String getDisclaimerUrl() {
        return disclaimerUrl;
    }
}
