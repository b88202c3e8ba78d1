/*
 * Groups an access-token expiry flag and its tip text, an int status, and two nested objects: a
 * ThirdBrandBean and a ThirdBrandDeviceBean stored under the name heatPumpBean.
 */
package com.norverio.common.net.response;

public class HeatPumpDetailBean {

    /**
     * A boolean, so it is false until set. The tip text is a separate field and may still be null
     * when this is true.
     */
    private boolean accessTokenExpire;
    private String accessTokenExpireTips;
    private int aiSettingStatus;

    public boolean isAccessTokenExpire() {
        return accessTokenExpire;
    }

    public void setAccessTokenExpire(boolean accessTokenExpire) {
        this.accessTokenExpire = accessTokenExpire;
    }

    public String getAccessTokenExpireTips() {
        return accessTokenExpireTips;
    }

    public void setAccessTokenExpireTips(String accessTokenExpireTips) {
        this.accessTokenExpireTips = accessTokenExpireTips;
    }

    public int getAiSettingStatus() {
        return aiSettingStatus;
    }

    public void setAiSettingStatus(int aiSettingStatus) {
        this.aiSettingStatus = aiSettingStatus;
    }

    /**
     * Both nested objects are held by reference, so the getters return the same instances. Both
     * are null until set.
     */
    private ThirdBrandBean brandBean;
    private ThirdBrandDeviceBean heatPumpBean;

    public ThirdBrandBean getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(ThirdBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public ThirdBrandDeviceBean getHeatPumpBean() {
        return heatPumpBean;
    }

    public void setHeatPumpBean(ThirdBrandDeviceBean heatPumpBean) {
        this.heatPumpBean = heatPumpBean;
    }
}
