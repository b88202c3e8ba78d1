/*
 * Holds a tip text and a list of nodes. Each node gives a numeric value, a name, a main server and
 * port, a backup server and port, and an int toggle flag. Accessors only store and return values,
 * and ports are kept as strings.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

public class GetNetworkNodesResponse {
    /**
     * Null until set. The setter keeps the caller's list object itself, so later changes to that
     * list show through the getter.
     */
    private List<NetworkNodesListBean> networkNodesList;
    private String tip;

    public List<NetworkNodesListBean> getNetworkNodesList() {
        return networkNodesList;
    }

    public void setNetworkNodesList(List<NetworkNodesListBean> networkNodesList) {
        this.networkNodesList = networkNodesList;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Static, so a node can be built without an enclosing response instance.
     */
    public static class NetworkNodesListBean {
        private int nodeValue;
        private String server;
        private String serverPort;
        /**
         * backServer and backServerPort pair the same way as server and serverPort; nothing here
         * chooses between them.
         */
        private String backServer;
        private String backServerPort;
        private String nodeName;
        /**
         * Kept as a raw int with no boolean helper, unlike the flags in the other response classes
         * here.
         */
        private int supportToggleFlag;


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

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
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

        public int getNodeValue() {
            return nodeValue;
        }

        public void setNodeValue(int nodeValue) {
            this.nodeValue = nodeValue;
        }

        public int getSupportToggleFlag() {
            return supportToggleFlag;
        }

        public void setSupportToggleFlag(int supportToggleFlag) {
            this.supportToggleFlag = supportToggleFlag;
        }
    }
}
