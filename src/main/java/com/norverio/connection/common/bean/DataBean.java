package com.norverio.connection.common.bean;

import java.io.Serializable;

/**
 * A named code: the name shown for an event or option and the code the device uses for it.
 */
public class DataBean implements Serializable {
    private String name;
    private String value;

    public DataBean(String name, String value) {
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
