/*
 * Holds one extended warranty record of a device: its id, sn, review status, description, creation
 * time and shared social platform and link. It also keeps current and old standard warranty values
 * and a list of image urls. All warranty values are strings, and every member is read-only through
 * getters.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * One extended warranty record. promoteStatus: 1 approved, 2 rejected (description tells why).
 */
public class PersonalDeviceRecordBean {
    private String id;
    private String deviceSn;
    /**
     * This is an int, so an absent status reads as 0, which is neither approved (1) nor rejected
     * (2).
     */
    private int promoteStatus;
    private String descprition;
    private String createTime;
    private String standardWarrantyPeriod;
    private String standardWarrantyYear;
    private String standardWarrantyEnd;
    /**
     * The old values mirror the three current fields (period, year, end) one to one, so the two
     * sets can be read in parallel.
     */
    private String oldStandardWarrantyPeriod;
    private String oldStandardWarrantyYear;
    private String oldStandardWarrantyEnd;
    private int socialPlatform;
    private String shareLink;
    /**
     * getImgUrlList returns this list as held, not a copy, so changes made by a caller show up
     * here too.
     */
    private List<String> imgUrlList;

    public String getId() {
        return id;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getPromoteStatus() {
        return promoteStatus;
    }

    public String getDescprition() {
        return descprition;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStandardWarrantyPeriod() {
        return standardWarrantyPeriod;
    }

    public String getStandardWarrantyYear() {
        return standardWarrantyYear;
    }

    public String getStandardWarrantyEnd() {
        return standardWarrantyEnd;
    }

    public String getOldStandardWarrantyPeriod() {
        return oldStandardWarrantyPeriod;
    }

    public String getOldStandardWarrantyYear() {
        return oldStandardWarrantyYear;
    }

    public String getOldStandardWarrantyEnd() {
        return oldStandardWarrantyEnd;
    }

    public int getSocialPlatform() {
        return socialPlatform;
    }

    public String getShareLink() {
        return shareLink;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }
}
