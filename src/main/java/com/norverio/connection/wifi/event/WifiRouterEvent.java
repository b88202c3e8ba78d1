package com.norverio.connection.wifi.event;

/**
 * The device's answer to the router-configuration read: the value of register 81CE (four hex
 * digits after the reply's address, function and length bytes), 0 when a router is configured.
 */
public class WifiRouterEvent {

    private final String data;

    public WifiRouterEvent(String data) {
        this.data = data.substring(6, 10);
    }

    public String getData() {
        return data;
    }
}
