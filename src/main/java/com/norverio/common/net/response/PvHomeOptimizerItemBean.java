/*
 * Pairs a name with a value for display. Both are set once in the constructor and have no setters,
 * so a row never changes after it is built.
 */
package com.norverio.common.net.response;

/**
 * One name/value row of the optimizer dialog.
 */
public class PvHomeOptimizerItemBean {
    private String name;
    private String value;

    public PvHomeOptimizerItemBean(String name, String value) {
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
