package com.norverio.common.net.response;

/**
 * One protocol or policy of the privacy list. enableCancel 1 lets the user withdraw consent.
 */
public class ProtocolAndPolicyBean {
    private String protocolName;
    private String protocolEnum;
    private String url;
    private int enableCancel;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolEnum() {
        return protocolEnum;
    }

    public String getUrl() {
        return url;
    }

    public int getEnableCancel() {
        return enableCancel;
    }
}
