/*
 * Holds one product of the points mall from a server answer, with no setters or constructor
 * arguments.
 */
package com.norverio.common.net.response;

public class PointProductBean {
    private String productName;
    private String description;
    /**
     * The points cost is a String, unlike the int balance of PointInfoBean, so callers must parse
     * it before doing any arithmetic with it.
     */
    private String redemptionPoints;
    private boolean showPoints;
    private String imgUrl;

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getRedemptionPoints() {
        return redemptionPoints;
    }

    public boolean isShowPoints() {
        return showPoints;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
