/*
 * Lists the MQTT brokers a device reports to, each with a host, a port and flags for the main and
 * back-up roles, together with one flag for the encrypted server. It is a plain holder filled by
 * name from the reply, and nothing here ties the flags together.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * MQTT brokers a device reports to, and whether the device uses the encrypted server.
 */
public class GetServerPortResponse {
    private boolean encryptServer;
    private List<DeviceBrokerDetailListBean> deviceBrokerDetailList;

    public static class DeviceBrokerDetailListBean {
        private String broker;
        /**
         * The port is a string here, unlike the int ports in GetCommunicationSettingsResponse, so
         * callers must parse it before use.
         */
        private String port;
        /**
         * The two role flags are independent: nothing here stops an entry from having both or
         * neither set.
         */
        private boolean mainHost;
        private boolean backupHost;

        public String getBroker() {
            return broker;
        }

        public void setBroker(String broker) {
            this.broker = broker;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public boolean isMainHost() {
            return mainHost;
        }

        public void setMainHost(boolean mainHost) {
            this.mainHost = mainHost;
        }

        public boolean isBackupHost() {
            return backupHost;
        }

        public void setBackupHost(boolean backupHost) {
            this.backupHost = backupHost;
        }
    }

    public boolean isEncryptServer() {
        return encryptServer;
    }

    public void setEncryptServer(boolean encryptServer) {
        this.encryptServer = encryptServer;
    }

    public List<DeviceBrokerDetailListBean> getDeviceBrokerDetailList() {
        return deviceBrokerDetailList;
    }

    public void setDeviceBrokerDetailList(List<DeviceBrokerDetailListBean> deviceBrokerDetailList) {
        this.deviceBrokerDetailList = deviceBrokerDetailList;
    }
}
