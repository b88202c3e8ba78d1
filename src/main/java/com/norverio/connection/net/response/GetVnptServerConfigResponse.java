/*
 * Carries one module's server-connection configuration: serial number, a server key, domain, port,
 * an enable flag and a connection status. It is a plain holder with getters and setters and no
 * logic.
 */
package com.norverio.connection.net.response;

public class GetVnptServerConfigResponse {
    private String moduleSn;
    //服务器key
    private String nKey;
    /**
     * Status and enable are ints with no range check; a value absent from a reply reads as 0.
     */
    private int serverConnectStatus;
    private String serverDomain;
    private int serverEnable;
    /**
     * Not range-checked here, so any value set or received is kept as is.
     */
    private int serverPort;

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public String getnKey() {
        return nKey;
    }

    public void setnKey(String nKey) {
        this.nKey = nKey;
    }

    public int getServerConnectStatus() {
        return serverConnectStatus;
    }

    public void setServerConnectStatus(int serverConnectStatus) {
        this.serverConnectStatus = serverConnectStatus;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public void setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
    }

    public int getServerEnable() {
        return serverEnable;
    }

    public void setServerEnable(int serverEnable) {
        this.serverEnable = serverEnable;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}
