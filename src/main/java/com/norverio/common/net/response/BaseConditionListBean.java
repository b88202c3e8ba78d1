/*
 * Carries a title, a tip text, an int flag and a list of SmartAutoSceneListBean conditions as
 * plain fields with getters and setters and no logic of its own.
 */
package com.norverio.common.net.response;

import java.util.List;

public class BaseConditionListBean {

    private String dynamicTip;
    private String dynamicTitle;
    private int isDynamic;
    /**
     * The getter hands back the same list object the setter stored, so changes made through it are
     * seen by every holder of this bean; it is null until set.
     */
    private List<SmartAutoSceneListBean> smartAutoSceneBaseConditionList;

    public String getDynamicTip() {
        return dynamicTip;
    }

    public void setDynamicTip(String dynamicTip) {
        this.dynamicTip = dynamicTip;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public int getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(int isDynamic) {
        this.isDynamic = isDynamic;
    }

    public List<SmartAutoSceneListBean> getSmartAutoSceneBaseConditionList() {
        return smartAutoSceneBaseConditionList;
    }

    public void setSmartAutoSceneBaseConditionList(List<SmartAutoSceneListBean> smartAutoSceneBaseConditionList) {
        this.smartAutoSceneBaseConditionList = smartAutoSceneBaseConditionList;
    }
}
