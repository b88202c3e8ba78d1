package com.norverio.connection.upgrade.auto;

import com.norverio.connection.upgrade.response.NeedUpgradeInfoListBean;
import java.util.List;

/**
 * A device and the firmware it needs to upgrade, one row of the automatic upgrade list.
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
