/*
 * Ethernet state made of strings with getters only. No code here sets the fields, so any value
 * absent from the data makes its getter return null.
 */
package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The module's Ethernet state (module JSON): link, addresses.
 */
public class EthBean implements Serializable {
    private String link;
    private String ip;
    private String mask;
    private String gateway;
    private String macaddr;

    public String getLink() {
        return link;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getMacaddr() {
        return macaddr;
    }
}
