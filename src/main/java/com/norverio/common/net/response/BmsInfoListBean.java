/*
 * One name, value and unit entry, all strings; nothing here parses the value.
 */
package com.norverio.common.net.response;

public class BmsInfoListBean {
    private String name;
    private String value;
    private String unit;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
