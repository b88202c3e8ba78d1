/*
 * Pairs an int area code with a name as two plain fields behind getters and setters; unset, the
 * code reads 0 and the name null.
 */
package com.norverio.common.net.response;

public class AuServerEnumBean {

    private int auAreaCode;
    private String name;

    public int getAuAreaCode() {
        return auAreaCode;
    }

    public void setAuAreaCode(int auAreaCode) {
        this.auAreaCode = auAreaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
