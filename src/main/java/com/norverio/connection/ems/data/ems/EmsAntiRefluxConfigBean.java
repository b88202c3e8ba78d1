/*
 * Describes anti-reflux configuration as a wrapper around one config. That config pairs a control
 * section, typed from EmsParamBean, with a time-based control section. The time section keeps its
 * scalars boxed, and its getters turn a missing value into false or 0, so callers always get a
 * primitive even when the field was never set. Its schedule is a list of time entries whose times
 * stay as strings.
 */
package com.norverio.connection.ems.data.ems;

import java.util.List;

public class EmsAntiRefluxConfigBean {

    private AntiConfigBean antiConfig;

    public AntiConfigBean getAntiConfig() {
        return antiConfig;
    }

    public void setAntiConfig(AntiConfigBean antiConfig) {
        this.antiConfig = antiConfig;
    }

    public static class AntiConfigBean {
        /**
         * Reuses the control type from EmsParamBean rather than defining its own, so both beans
         * share one shape for this section.
         */
        private EmsParamBean.AntiControlBean antiControl;
        private AntiTimeControlBean antiTimeControl;

        public EmsParamBean.AntiControlBean getAntiControl() {
            return antiControl;
        }

        public void setAntiControl(EmsParamBean.AntiControlBean antiControl) {
            this.antiControl = antiControl;
        }

        public AntiTimeControlBean getAntiTimeControl() {
            return antiTimeControl;
        }

        public void setAntiTimeControl(AntiTimeControlBean antiTimeControl) {
            this.antiTimeControl = antiTimeControl;
        }

        public static class AntiTimeControlBean {

            /**
             * Boxed so an absent value can be told apart from an explicit false or 0. The setters
             * take primitives, so once a field is set it can no longer return to null.
             */
            private Boolean enable;
            private Integer antiMax;
            private Integer isSave;
            private List<TimeBean> time;

            /**
             * A missing enable reads as false, so the time control is treated as off unless it was
             * set to true.
             */
            public boolean isEnable() {
                if (null == enable) return false;
                else return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            /**
             * Returned as held, so it may be null or empty, and callers must check before
             * iterating.
             */
            public List<TimeBean> getTime() {
                return time;
            }

            public void setTime(List<TimeBean> time) {
                this.time = time;
            }

            /**
             * A missing value reads as 0, for antiMax and isSave alike.
             */
            public int getAntiMax() {
                if (null == antiMax) return 0;
                else return antiMax;
            }

            public void setAntiMax(int antiMax) {
                this.antiMax = antiMax;
            }

            public int getIsSave() {
                if (null == isSave) return 0;
                else return isSave;
            }

            public void setIsSave(int isSave) {
                this.isSave = isSave;
            }

            /**
             * One schedule entry. The start time, end time and dateTime are strings passed through
             * unparsed, while antiVal and date are plain ints that default to 0.
             */
            public static class TimeBean {

                private String startTime;
                private String endTime;
                private int antiVal;
                private String dateTime;
                private int date;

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

                public int getAntiVal() {
                    return antiVal;
                }

                public void setAntiVal(int antiVal) {
                    this.antiVal = antiVal;
                }

                public String getDateTime() {
                    return dateTime;
                }

                public void setDateTime(String dateTime) {
                    this.dateTime = dateTime;
                }

                public int getDate() {
                    return date;
                }

                public void setDate(int date) {
                    this.date = date;
                }
            }
        }
    }

}
