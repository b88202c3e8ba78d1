/*
 * Wraps a single date type string, which is read-only and null until filled.
 */
package com.norverio.common.net.response;

public class DateTypeBean {
    private String dateType;

    public String getDateType() {
        return dateType;
    }
}
