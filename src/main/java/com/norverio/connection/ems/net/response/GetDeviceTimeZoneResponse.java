/*
 * Lists the time zones a device can be set to, each with an id, a display name and a selected
 * flag. The list is filled by name from the reply, and nothing here makes sure that only one entry
 * is selected.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * Time zones a device can be set to.
 */
public class GetDeviceTimeZoneResponse {
    private List<TimeZoneListBean> timeZoneList;

    public static class TimeZoneListBean {
        private String timeZoneId;
        private String timeZoneName;
        /**
         * False unless the reply sets it, because a missing boolean defaults to false.
         */
        private boolean selected;

        public String getTimeZoneId() {
            return timeZoneId;
        }

        public void setTimeZoneId(String timeZoneId) {
            this.timeZoneId = timeZoneId;
        }

        public String getTimeZoneName() {
            return timeZoneName;
        }

        public void setTimeZoneName(String timeZoneName) {
            this.timeZoneName = timeZoneName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public List<TimeZoneListBean> getTimeZoneList() {
        return timeZoneList;
    }

    public void setTimeZoneList(List<TimeZoneListBean> timeZoneList) {
        this.timeZoneList = timeZoneList;
    }
}
