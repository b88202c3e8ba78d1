package com.norverio.connection.net.response;

/**
 * Network setting of a device's own network port: MAC, IP, mask, gateway and DNS as text.
 */
public class GetIpSettingResponse {

    private String mac;
    private String ip;
    private String mask;
    private String gateway;
    private String dns;

    public String getMac() {
        return mac;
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

    public String getDns() {
        return dns;
    }
}
