package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The cloud server the module reports to (module JSON).
 */
public class ServerinformationBean implements Serializable {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
