package com.norverio.connection.wifi.event;

/**
 * Posted by NetWorkReceiver when the phone's network changes; netState is one of
 * LocalConstants.WIFI, MOBILE or NO_CONNECTION.
 */
public class NetworkStateEvent {

    private String netState;

    public String getNetState() {
        return netState;
    }

    public void setNetState(String netState) {
        this.netState = netState;
    }
}
