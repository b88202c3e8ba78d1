/*
 * Holds the reply with the server address a device reports to: an error pair plus an IPParam
 * holding the IP and port as text.
 */
package com.norverio.connection.net.response;

/**
 * Server address the device reports to.
 */
public class IPAndPortResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so check it before reading the IP or port.
     */
    private IPParam ipParam;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public IPParam getIpParam() {
        return ipParam;
    }

    /**
     * ip and port as text.
     */
    public static class IPParam {

        private String ip;
        /**
         * A String, so parse it before any numeric use; for example, "8080" becomes 8080.
         */
        private String port;

        public String getIp() {
            return ip;
        }

        public String getPort() {
            return port;
        }
    }
}
