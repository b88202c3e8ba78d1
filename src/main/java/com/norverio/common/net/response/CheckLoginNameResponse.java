/*
 * Reports whether a login name may be changed, together with a tip text and an update date string.
 */
package com.norverio.common.net.response;

public class CheckLoginNameResponse {
    private String tip;
    private String updateDate;
    private boolean canUpdate;

    public String getTip() {
        return tip;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }
}
