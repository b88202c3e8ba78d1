/*
 * Models a battery heating setting for one device: a mode integer and a list of time windows. Each
 * window has start and end times, start and end temperatures, and the days it applies to. All
 * values are stored exactly as given, with no parsing or checks in these classes.
 */
package com.norverio.connection.upgrade.response;

import java.util.List;

/**
 * 电池加热实体
 */
public class GetCommercialBatteryHeatingResponse {

    /**
     * deviceSn : 1234567890
     * mode : 0
     * timeList : [{"startTime":"00:00","endTime":"23:59","startTemp":0,"endTemp":0,"dayOfWeeks":"1,2,3,4,5,6,0"}]
     */

    private String deviceSn;
    /**
     * An int code, 0 in the sample; it is not interpreted here.
     */
    private int mode;
    private List<TimeListBean> timeList;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }

    /**
     * Times are kept as strings such as "00:00" and "23:59", and temperatures as whole numbers;
     * nothing here checks that the start comes before the end.
     */
    public static class TimeListBean {
        /**
         * startTime : 00:00
         * endTime : 23:59
         * startTemp : 0
         * endTemp : 0
         * dayOfWeeks : 1,2,3,4,5,6,0
         */

        private String startTime;
        private String endTime;
        private int startTemp;
        private int endTemp;
        /**
         * One comma-separated string, "1,2,3,4,5,6,0" in the sample, rather than a list, so
         * callers must split it themselves.
         */
        private String dayOfWeeks;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStartTemp() {
            return startTemp;
        }

        public void setStartTemp(int startTemp) {
            this.startTemp = startTemp;
        }

        public int getEndTemp() {
            return endTemp;
        }

        public void setEndTemp(int endTemp) {
            this.endTemp = endTemp;
        }

        public String getDayOfWeeks() {
            return dayOfWeeks;
        }

        public void setDayOfWeeks(String dayOfWeeks) {
            this.dayOfWeeks = dayOfWeeks;
        }
    }
}
