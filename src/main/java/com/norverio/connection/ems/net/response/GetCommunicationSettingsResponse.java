/*
 * Carries the eManager's main and back-up MQTT servers as pairs of host and port. The fields are
 * plain, are filled by name from the reply and are never checked.
 */
package com.norverio.connection.ems.net.response;

/**
 * eManager MQTT servers, main and back-up.
 */
public class GetCommunicationSettingsResponse {
    private String server;
    /**
     * A primitive int, so a missing port reads as 0, not null.
     */
    private int serverPort;
    private String backServer;
    private int backServerPort;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getBackServer() {
        return backServer;
    }

    public void setBackServer(String backServer) {
        this.backServer = backServer;
    }

    public int getBackServerPort() {
        return backServerPort;
    }

    public void setBackServerPort(int backServerPort) {
        this.backServerPort = backServerPort;
    }
}
