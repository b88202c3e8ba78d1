/*
 * Groups the houses fetched from one third-party brand account with that brand's details, plus
 * whether the brand's access token has expired and a tip to show when it has.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ThirdPartHoustListBean {
    /**
     * The flag is false by default, so a bean never set reports an unexpired token.
     * accessTokenExpireTips is the text paired with a true value.
     */
    private boolean accessTokenExpire;
    private String accessTokenExpireTips;
    private ThirdBrandBean brandBean;
    private List<ThirdHouseBean> houseBeans;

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

    public ThirdBrandBean getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(ThirdBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public List<ThirdHouseBean> getHouseBeans() {
        return houseBeans;
    }

    public void setHouseBeans(List<ThirdHouseBean> houseBeans) {
        this.houseBeans = houseBeans;
    }
}
