/*
 * Describes one device category with a key flag, name, tip text, image URL and an int device type,
 * all read-only.
 */
package com.norverio.common.net.response;

public class DeviceCategoryListBean {
    private String keyFlag;
    private String name;
    private String tips;
    private String imgUrl;
    private int deviceType;

    public String getKeyFlag() {
        return keyFlag;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
