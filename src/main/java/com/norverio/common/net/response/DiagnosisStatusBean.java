/*
 * Pairs an ID with an int status, both fixed by the constructor.
 */
package com.norverio.common.net.response;

public class DiagnosisStatusBean {
    private String id;
    private int status;

    public DiagnosisStatusBean(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
