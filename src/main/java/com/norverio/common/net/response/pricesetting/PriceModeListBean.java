/*
 * One price mode in a list: its numeric id, name, description and logo text, each available only
 * through a getter.
 */
package com.norverio.common.net.response.pricesetting;

public class PriceModeListBean {
    private int id;
    private String name;
    private String desc;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }
}
