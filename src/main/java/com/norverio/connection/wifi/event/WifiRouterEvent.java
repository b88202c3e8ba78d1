package com.norverio.connection.wifi.event;

/**
 * The device's answer to the router-configuration read (register 81CE), as a hex string.
 */
public class WifiRouterEvent {

    private final String data;

    public WifiRouterEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
