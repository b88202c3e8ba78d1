/*
 * Pairs a label with its content text. Both are set once by the constructor and cannot change.
 */
package com.norverio.common.net.response;

public class DeviceDetailInfoBean {
    private String name;
    private String content;

    public DeviceDetailInfoBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
