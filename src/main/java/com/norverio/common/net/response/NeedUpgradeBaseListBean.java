/*
 * Pairs a device sn with its list of upgrade entries. Both have setters, so callers can build or
 * refill an instance. The list is stored and returned by reference, not copied.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * The firmware upgrades that one device (sn) needs.
 */
public class NeedUpgradeBaseListBean {
    private String sn;
    private List<NeedUpgradeInfoListBean> needUpgradeInfoListBean;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<NeedUpgradeInfoListBean> getNeedUpgradeInfoListBean() {
        return needUpgradeInfoListBean;
    }

    public void setNeedUpgradeInfoListBean(List<NeedUpgradeInfoListBean> needUpgradeInfoListBean) {
        this.needUpgradeInfoListBean = needUpgradeInfoListBean;
    }
}
