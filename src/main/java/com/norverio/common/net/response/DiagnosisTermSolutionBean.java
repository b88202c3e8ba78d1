/*
 * Holds a single name, which callers set through setName.
 */
package com.norverio.common.net.response;

public class DiagnosisTermSolutionBean {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
