/*
 * Carries the eManager ripple control receiver settings: whether RCR is on, whether the export
 * limit is on, and the power limit for each of the four relay levels. It is a plain holder with no
 * logic, filled by name from the reply.
 */
package com.norverio.connection.ems.net.response;

/**
 * eManager RCR (ripple control receiver) settings: power limit in percent per relay level.
 */
public class GetRcrSettingsResponse {
    private boolean rcrEnable;
    private boolean antiEnable;
    /**
     * Each level is kept as text, so callers must parse it before using it as a number and must
     * handle a null or non-numeric value.
     */
    private String level1;
    private String level2;
    private String level3;
    private String level4;

    public boolean isRcrEnable() {
        return rcrEnable;
    }

    public void setRcrEnable(boolean rcrEnable) {
        this.rcrEnable = rcrEnable;
    }

    public boolean isAntiEnable() {
        return antiEnable;
    }

    public void setAntiEnable(boolean antiEnable) {
        this.antiEnable = antiEnable;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel4() {
        return level4;
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }
}
