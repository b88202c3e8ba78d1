package com.norverio.common.net.response;

/**
 * One name/content row of the net card order detail. textColor 0 keeps the row's default colour.
 */
public class NetCardDetail {
    private String name;
    private String content;
    private int textColor;

    public NetCardDetail(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public NetCardDetail(String name, String content, int textColor) {
        this.name = name;
        this.content = content;
        this.textColor = textColor;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getTextColor() {
        return textColor;
    }
}
