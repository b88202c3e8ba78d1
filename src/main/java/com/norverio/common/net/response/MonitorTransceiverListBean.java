/*
 * Ties a transceiver id to its list of MonitorPvGroupListBean groups and carries a selection flag.
 */
package com.norverio.common.net.response;

import java.util.List;

public class MonitorTransceiverListBean {

    private String transceiverId;
    private List<MonitorPvGroupListBean> groupList;
    /**
     * The accessors are named isSelected and setSelected, so bean-style tools see a property
     * called selected. The flag is false until set.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTransceiverId() {
        return transceiverId;
    }

    public void setTransceiverId(String transceiverId) {
        this.transceiverId = transceiverId;
    }

    public List<MonitorPvGroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<MonitorPvGroupListBean> groupList) {
        this.groupList = groupList;
    }

}
