package com.norverio.common.net.response;

/**
 * Whether a protocol must be shown at start. popupType 0 is the app use reminder, 1 the
 * protocol update dialog. content is HTML; protocolName and url link the protocol.
 */
public class ProtocolPopBean {
    private boolean isPopup;
    private int popupType;
    private String title;
    private String content;
    private String protocolName;
    private String url;
    private String protocolEnum;
    private String version;

    public boolean isIsPopup() {
        return isPopup;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getUrl() {
        return url;
    }

    public String getProtocolEnum() {
        return protocolEnum;
    }

    public String getVersion() {
        return version;
    }
}
