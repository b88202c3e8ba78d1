package com.norverio.connection.smart_socket.data;

/**
 * The provisioning message sent to a smart socket as JSON: the Wi-Fi it should join.
 */
public class SmartSocketDataBean {

    private WifiBean wifi;

    public void setWifi(WifiBean wifi) {
        this.wifi = wifi;
    }

    /**
     * SSID and password of the network.
     */
    public static class WifiBean {

        private String ssid;
        private String password;

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
