/*
 * Holds the reply for a device's MPPT global scan windows: an error pair plus a list of ScanPeriod
 * entries. Each entry has setters, so windows can be edited in place.
 */
package com.norverio.connection.net.response;

import java.util.List;

/**
 * The MPPT global scan windows of a device: start and end ("HH:mm") and enable (1 on) each.
 */
public class GetMpptGlobalScanResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled. Nothing here limits the number of windows.
     */
    private List<ScanPeriod> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ScanPeriod> getData() {
        return data;
    }

    /**
     * One scan window.
     */
    public static class ScanPeriod {

        /**
         * Times are Strings. Comparing "09:30" with "10:00" as text only orders correctly while
         * both keep the two-digit HH:mm form.
         */
        private String startTime;
        private String endTime;
        /**
         * An int, so it reads 0 (off) when unset.
         */
        private int enable;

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

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
