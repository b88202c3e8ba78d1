/*
 * Describes one third party brand. It is Serializable, so it can be passed whole between
 * components. All fields have only getters. Each brand keeps two separate urls, one for
 * authorizing and one for logging in.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * A third party brand (heat pump, water heater, Shelly) that a plant can bind.
 */
public class ThirdBrandBean implements Serializable {
    private String id;
    private String brand;
    private String brandName;
    private String brandLogo;
    private String brandDescribe;
    private String authorizeUrl;
    private String loginUrl;
    /**
     * bound and boundThirdPartUserId are separate fields; this class does not enforce that a user
     * id is present only when bound is true.
     */
    private boolean bound;
    private String boundThirdPartUserId;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandDescribe() {
        return brandDescribe;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public boolean isBound() {
        return bound;
    }

    public String getBoundThirdPartUserId() {
        return boundThirdPartUserId;
    }
}
