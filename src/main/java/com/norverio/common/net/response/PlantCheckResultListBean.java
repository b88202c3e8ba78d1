/*
 * Pairs one serial number with its list of check result values. The list getter returns the stored
 * reference, which is null until set.
 */
package com.norverio.common.net.response;

import java.util.List;

public class PlantCheckResultListBean {

    private List<PlantCheckResultValueListBean> resultList;

    private String sn;

    public List<PlantCheckResultValueListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<PlantCheckResultValueListBean> resultList) {
        this.resultList = resultList;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

}
