/*
 * Holds the battery-heating switch and a list of heating plans. Each plan has a start time, an end
 * time, a mode and weekday flags. Only the plans have setters, so callers can change a plan object
 * in place.
 */
package com.norverio.connection.net.response;

import java.util.List;

/**
 * Battery heating: enable (1 on) and the heating plans.
 */
public class GetBatteryHeatInfoResponse {

    /**
     * An int, so it reads 0 (off) when nothing filled it.
     */
    private int enable;
    /**
     * Null unless filled. An empty list and a null list both mean no plans to show, but only the
     * null one throws on iteration.
     */
    private List<PlanListBean> planList;

    public int getEnable() {
        return enable;
    }

    public List<PlanListBean> getPlanList() {
        return planList;
    }

    /**
     * One plan: "HH:mm" times, mode, and seven "1"/"0" weekday flags.
     */
    public static class PlanListBean {

        private String startTime;
        private String endTime;
        private int mode;
        /**
         * Flags are Strings, not booleans; this class does not enforce a list length of seven or
         * any order of days.
         */
        private List<String> dayOfWeek;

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

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public List<String> getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(List<String> dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }
    }
}
