/*
 * Holds a device anti-reflux control reply: top-level enable, mode and value settings plus a list
 * of control entries, each with a time window, priority, mode and value. Values are stored as
 * received. dayAntiRefluxValue, timeZone and ratePower are strings, so callers parse them before
 * any arithmetic.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

public class GetDeviceAntiControlResponse {


    /**
     * antiEnable : 1
     * dayAntiRefluxMode : 1
     * dayAntiRefluxValue : 500.000
     * onGridBalance : 1
     * sn :
     * timeZone : 16
     * supportTimeAntiReflux : 1      时序防逆流
     * ratePower : 0
     * listDeviceControl : [{"crtValue":0,"crtlMode":0,"endTime":0,"priority":0,"startTime":0,"ratePower":"0"}]
     */

    private int antiEnable;
    private int dayAntiRefluxMode;
    private int supportTimeAntiReflux;
    /**
     * The decimal is kept as text, as in "500.000", so comparing it as a string with "500" finds
     * them unequal even though the numbers match.
     */
    private String dayAntiRefluxValue;
    private int onGridBalance;
    private String sn;
    /**
     * timeZone is text even though the sample value is 16; convert it before using it as a number.
     */
    private String timeZone;
    /**
     * A ratePower string appears both here and in each control entry, and no code here links the
     * two.
     */
    private String ratePower;
    /**
     * Stays null until set. The sample shows one entry whose fields are all zero.
     */
    private List<ListDeviceControlBean> listDeviceControl;

    public int getAntiEnable() {
        return antiEnable;
    }

    public void setAntiEnable(int antiEnable) {
        this.antiEnable = antiEnable;
    }

    public List<ListDeviceControlBean> getListDeviceControl() {
        return listDeviceControl;
    }

    public void setListDeviceControl(List<ListDeviceControlBean> listDeviceControl) {
        this.listDeviceControl = listDeviceControl;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getRatePower() {
        return ratePower;
    }

    public void setRatePower(String ratePower) {
        this.ratePower = ratePower;
    }

    public int getDayAntiRefluxMode() {
        return dayAntiRefluxMode;
    }

    public void setDayAntiRefluxMode(int dayAntiRefluxMode) {
        this.dayAntiRefluxMode = dayAntiRefluxMode;
    }

    public String getDayAntiRefluxValue() {
        return dayAntiRefluxValue;
    }

    public void setDayAntiRefluxValue(String dayAntiRefluxValue) {
        this.dayAntiRefluxValue = dayAntiRefluxValue;
    }

    public int getOnGridBalance() {
        return onGridBalance;
    }

    public void setOnGridBalance(int onGridBalance) {
        this.onGridBalance = onGridBalance;
    }

    public int getSupportTimeAntiReflux() {
        return supportTimeAntiReflux;
    }

    public void setSupportTimeAntiReflux(int supportTimeAntiReflux) {
        this.supportTimeAntiReflux = supportTimeAntiReflux;
    }

    /**
     * One control entry. Its field names match the keys in the sample reply, including crtlMode.
     */
    public static class ListDeviceControlBean {
        /**
         * crtValue : 0
         * crtlMode : 0
         * endTime : 0
         * priority : 0
         * startTime : 0
         * ratePower : 0
         */

        private int crtValue;
        private int crtlMode;
        /**
         * startTime and endTime are plain ints with no unit or order checked here, so an entry
         * whose end is below its start is stored as is.
         */
        private int endTime;
        /**
         * priority is stored as received, and nothing here sorts entries by it.
         */
        private int priority;
        private int startTime;
        private String ratePower;

        public int getCrtValue() {
            return crtValue;
        }

        public void setCrtValue(int crtValue) {
            this.crtValue = crtValue;
        }

        public int getCrtlMode() {
            return crtlMode;
        }

        public void setCrtlMode(int crtlMode) {
            this.crtlMode = crtlMode;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getRatePower() {
            return ratePower;
        }

        public void setRatePower(String ratePower) {
            this.ratePower = ratePower;
        }
    }
}
