package com.norverio.common.net.response;

import java.util.List;

/**
 * The network nodes (sites) the user can log in to, with the texts of the node dialog.
 */
public class NetworkNodeBean {
    private int siteSwitch;
    private String selectNote;
    private String helpNote;
    private String reconfigNote;
    private String reconfigPicUrl;
    private List<NodeSiteBean> siteBeanList;

    public int getSiteSwitch() {
        return siteSwitch;
    }

    public String getSelectNote() {
        return selectNote;
    }

    public String getHelpNote() {
        return helpNote;
    }

    public String getReconfigNote() {
        return reconfigNote;
    }

    public String getReconfigPicUrl() {
        return reconfigPicUrl;
    }

    public List<NodeSiteBean> getSiteBeanList() {
        return siteBeanList;
    }
}
