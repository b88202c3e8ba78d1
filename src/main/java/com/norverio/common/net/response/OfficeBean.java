package com.norverio.common.net.response;

import java.util.List;

/**
 * Answer of the company sub office list request: an office and its sub offices.
 */
public class OfficeBean {
    private String officeName;
    private String officeId;
    private List<OfficeBean> children;

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public List<OfficeBean> getChildren() {
        return children;
    }

    public void setChildren(List<OfficeBean> children) {
        this.children = children;
    }
}
