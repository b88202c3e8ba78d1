package com.norverio.common.net.response;

/**
 * One name/value row of the battery replacement detail.
 */
public class ReplaceDetailInfoBean {
    private String name;
    private String value;

    public ReplaceDetailInfoBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
