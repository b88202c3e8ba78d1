/*
 * Settings and state for the module's NATS link. Enable, host, port and nkey have setters so they
 * can be edited; status has a getter only and is just read.
 */
package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The module's NATS messaging link: enabled (1), server, key and whether connected (status 1).
 */
public class NatsBean implements Serializable {
    private int enable;
    private String host;
    private int port;
    private String nkey;
    /**
     * Defaults to zero, so an instance whose status was never filled reads as not connected.
     */
    private int status;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getNkey() {
        return nkey;
    }

    public void setNkey(String nkey) {
        this.nkey = nkey;
    }

    public int getStatus() {
        return status;
    }
}
