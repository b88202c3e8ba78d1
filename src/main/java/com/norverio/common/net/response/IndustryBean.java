/*
 * Holds an industry's code and name; only getters exist, so nothing here writes them.
 */
package com.norverio.common.net.response;

public class IndustryBean {
    private String industryCode;
    private String industryName;

    public String getIndustryCode() {
        return industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }
}
