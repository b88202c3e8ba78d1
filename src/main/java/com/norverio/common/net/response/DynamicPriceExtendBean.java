/*
 * Groups a remark string with two lists, dynamic price items and extended price info entries, held
 * as given.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DynamicPriceExtendBean {

    private String remark;
    /**
     * Starts null, not empty, so callers check for null before iterating.
     */
    private List<DynamicPriceItemBean> dynamicPriceList;
    /**
     * Stored as passed in; no copy is taken, so the caller's list and this field are the same
     * object.
     */
    private List<PriceExtendInfoListBean> extendInfoList;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DynamicPriceItemBean> getDynamicPriceList() {
        return dynamicPriceList;
    }

    public void setDynamicPriceList(List<DynamicPriceItemBean> dynamicPriceList) {
        this.dynamicPriceList = dynamicPriceList;
    }

    public List<PriceExtendInfoListBean> getExtendInfoList() {
        return extendInfoList;
    }

    public void setExtendInfoList(List<PriceExtendInfoListBean> extendInfoList) {
        this.extendInfoList = extendInfoList;
    }
}
