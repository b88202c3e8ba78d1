/*
 * Pairs a promotion URL string with an int flag, both set through one constructor.
 */
package com.norverio.common.net.response;

public class DevicePromotionBean {
    private String devicePromotionUrl;
    private int hasPromotionDevice;

    public String getDevicePromotionUrl() {
        return devicePromotionUrl;
    }

    public void setDevicePromotionUrl(String devicePromotionUrl) {
        this.devicePromotionUrl = devicePromotionUrl;
    }

    public int getHasPromotionDevice() {
        return hasPromotionDevice;
    }

    public void setHasPromotionDevice(int hasPromotionDevice) {
        this.hasPromotionDevice = hasPromotionDevice;
    }

    /**
     * This is the only constructor, so every instance needs both values up front; Java adds no
     * no-arg constructor once this one is declared.
     */
    public DevicePromotionBean(String devicePromotionUrl, int hasPromotionDevice) {
        this.devicePromotionUrl = devicePromotionUrl;
        this.hasPromotionDevice = hasPromotionDevice;
    }



}
