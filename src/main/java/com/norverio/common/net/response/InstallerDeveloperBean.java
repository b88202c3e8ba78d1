/*
 * Holds one developer or partner entry of a plant's authorization list: its identity, name, logo
 * url, office, recommended country code, remark and update date. authFlag, hasCooperation and
 * officeId also have setters, so callers can change an entry in place after it is loaded. itemType
 * is the only other writable field and is compared against the two type constants.
 */
package com.norverio.common.net.response;

/**
 * One developer or partner of a plant's authorization list. itemType is set by the list
 * screen (TYPE_DEVELOPER or TYPE_PARTNER) to pick the row provider.
 */
public class InstallerDeveloperBean {
    /**
     * The values 1 and 2 differ, so an itemType left at the int default 0 matches neither type.
     */
    public static final int TYPE_DEVELOPER = 1;
    public static final int TYPE_PARTNER = 2;

    private int authFlag;
    private String developerId;
    private String developerName;
    private int hasCooperation;
    private String logoUrl;
    private String officeId;
    private String recommendCountryCode;
    private String remark;
    private String updateDate;
    private int itemType;

    public int getAuthFlag() {
        return authFlag;
    }

    /**
     * Changing authFlag here alters only this object, so a list that shares it sees the new value
     * at once.
     */
    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public int getHasCooperation() {
        return hasCooperation;
    }

    public void setHasCooperation(int hasCooperation) {
        this.hasCooperation = hasCooperation;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getRecommendCountryCode() {
        return recommendCountryCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
