/*
 * Groups a push-content string and its display flag with the list of PushSettingBean rows that
 * feed a multi-type settings adapter.
 */
package com.norverio.common.net.response;

import java.util.List;

public class PushSettingListBean {

    private String pushContent;

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    /**
     * Per the field comment, 0 means shown and 1 means hidden, the reverse of a true/false
     * reading. An unset field therefore defaults to shown.
     */
    public int getPushContentType() {
        return pushContentType;
    }

    public void setPushContentType(int pushContentType) {
        this.pushContentType = pushContentType;
    }

    /**
     * pushContentType : 0(显示), 1(不显示)
     */
    private int pushContentType;

    /**
     * pushSettingsTypeList : []
     */
    private List<PushSettingBean> pushSettingsTypeList;

    /**
     * Returns the list reference as held; it is null until set, so check it before iterating.
     */
    public List<PushSettingBean> getPushSettingsTypeList() {
        return pushSettingsTypeList;
    }

    public void setPushSettingsTypeList(List<PushSettingBean> pushSettingsTypeList) {
        this.pushSettingsTypeList = pushSettingsTypeList;
    }
}
