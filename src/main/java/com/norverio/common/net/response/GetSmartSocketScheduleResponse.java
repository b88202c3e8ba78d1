/*
 * Holds a smart socket's schedule as a list of ScheduleBean entries, each with an hour, a minute,
 * a week value, two flags and a time string.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetSmartSocketScheduleResponse {
    private List<ScheduleBean> schedule;

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    /**
     * The server sends hour and min; a save sends time as "HH:mm" instead.
     */
    public static class ScheduleBean {
        /**
         * Read-only here; setting time for a save does not update hour or min.
         */
        private int hour;
        private int min;
        /**
         * weekValue, enable and open have setters, so an entry can be edited in place, which also
         * changes the list the outer getter returns.
         */
        private int weekValue;
        private boolean enable;
        private boolean open;
        /**
         * Set through setTime only; this class has no getter for it.
         */
        private String time;

        public int getHour() {
            return hour;
        }

        public int getMin() {
            return min;
        }

        public int getWeekValue() {
            return weekValue;
        }

        public void setWeekValue(int weekValue) {
            this.weekValue = weekValue;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
