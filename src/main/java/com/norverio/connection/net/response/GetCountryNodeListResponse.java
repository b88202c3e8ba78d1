/*
 * Server node settings for a country. They are a main and a backup server address with string
 * ports, a node number, and two int flags. Each flag has a raw int getter and a boolean view that
 * is true only at 1.
 */
package com.norverio.connection.net.response;

public class GetCountryNodeListResponse {
    /**
     * The backup server and its port are read alongside server and serverPort. Both ports stay
     * strings.
     */
    private String backServer;
    private String backServerPort;
    /**
     * Raw int flags. Use isEncryptServer() and isNeedUpdateBroker() for the boolean meaning.
     */
    private int isEncryptServer;
    private int isNeedUpdateBroker;
    private int node;
    private String server;
    private String serverPort;

    public String getBackServer() {
        return backServer;
    }

    public void setBackServer(String backServer) {
        this.backServer = backServer;
    }

    public String getBackServerPort() {
        return backServerPort;
    }

    public void setBackServerPort(String backServerPort) {
        this.backServerPort = backServerPort;
    }

    public int getIsEncryptServer() {
        return isEncryptServer;
    }

    public void setIsEncryptServer(int isEncryptServer) {
        this.isEncryptServer = isEncryptServer;
    }

    public int getIsNeedUpdateBroker() {
        return isNeedUpdateBroker;
    }

    public void setIsNeedUpdateBroker(int isNeedUpdateBroker) {
        this.isNeedUpdateBroker = isNeedUpdateBroker;
    }

    public int getNode() {
        return node;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * True only when the stored value is 1, so 0, 2 or a missing key all give false.
     */
    public boolean isEncryptServer() {
        return 1 == isEncryptServer;
    }

    /**
     * Same rule: only 1 maps to true.
     */
    public boolean isNeedUpdateBroker() {
        return 1 == isNeedUpdateBroker;
    }
}
