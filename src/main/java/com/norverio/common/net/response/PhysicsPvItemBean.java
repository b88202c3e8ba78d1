package com.norverio.common.net.response;

/**
 * One name/value row of the PV module dialog of the physical view.
 */
public class PhysicsPvItemBean {
    private String name;
    private String value;

    public PhysicsPvItemBean(String name, String value) {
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
