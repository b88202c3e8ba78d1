/*
 * One site of the network node list with its raw and localized names; only selected can change,
 * through setSelected.
 */
package com.norverio.common.net.response;

public class NodeSiteBean {
    private String site;
    private String i18nSite;
    private boolean selected;

    public String getSite() {
        return site;
    }

    public String getI18nSite() {
        return i18nSite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
