/*
 * Wi-Fi state with getters only; every value, including routersignal, is kept as text and is null
 * when absent.
 */
package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The module's Wi-Fi state (module JSON): link, addresses and the router it is joined to.
 */
public class WifiBean implements Serializable {
    private String link;
    private String ip;
    private String mask;
    private String gateway;
    private String macaddr;
    /**
     * These three router fields describe the router the module has joined, not the module's own
     * interface.
     */
    private String routerssid;
    private String routerbssid;
    private String routersignal;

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

    public String getRouterssid() {
        return routerssid;
    }

    public String getRouterbssid() {
        return routerbssid;
    }

    public String getRoutersignal() {
        return routersignal;
    }
}
