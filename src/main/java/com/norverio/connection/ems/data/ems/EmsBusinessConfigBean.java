/*
 * Groups business settings into three sections, G100, meter and ATS, plus a separate demand
 * schedule type. Each section keeps its fields boxed, and its getters replace a missing value with
 * a fixed default. As a result an absent key reads as false, 0, -1 or -2, depending on the field,
 * rather than as null. The setters take primitives, so a field once set cannot be cleared through
 * them, except for the demand enable flag, whose setter takes a Boolean.
 */
package com.norverio.connection.ems.data.ems;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public class EmsBusinessConfigBean {
    /**
     * Gson maps the upper-case JSON key G100 to this field; without the annotation it would look
     * for the key g100.
     */
    @SerializedName("G100")
    private G100Bean g100;
    /**
     * Has no annotation, so this section is read from and written to the key meter.
     */
    private MeterBean meter;
    /**
     * Likewise maps the JSON key ATS onto the lower-case aTS field.
     */
    @SerializedName("ATS")
    private ATSBean aTS;

    public G100Bean getG100() {
        return g100;
    }

    public void setG100(G100Bean g100) {
        this.g100 = g100;
    }

    public MeterBean getMeter() {
        return meter;
    }

    public void setMeter(MeterBean meter) {
        this.meter = meter;
    }

    public ATSBean getATS() {
        return aTS;
    }

    public void setATS(ATSBean aTS) {
        this.aTS = aTS;
    }

    public static class G100Bean {

        /**
         * Command codes for cmd. An unset cmd reads as 0, which matches neither code, so no
         * command is implied when the key is absent.
         */
        public static final int CMD_CLEAR_DATA = 1;
        public static final int CMD_RESET = 2;

        private Boolean enable;
        private Integer mode;
        private Boolean exportEn;
        private Boolean importEn;
        private Long exportVal;
        private Long importVal;
        private Integer cmd;

        public boolean isEnable() {
            if (null == enable) return false;
            else return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * A missing mode reads as -1 rather than 0, so 0 stays a real mode value that is distinct
         * from an unset one.
         */
        public int getMode() {
            if (null == mode) return -1;
            else return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public boolean isExportEn() {
            if (null == exportEn) return false;
            else return exportEn;
        }

        public void setExportEn(boolean exportEn) {
            this.exportEn = exportEn;
        }

        public boolean isImportEn() {
            if (null == importEn) return false;
            else return importEn;
        }

        public void setImportEn(boolean importEn) {
            this.importEn = importEn;
        }

        /**
         * Missing export and import values read as 0, and the Long fields allow values beyond int
         * range.
         */
        public long getExportVal() {
            if (null == exportVal) return 0;
            else return exportVal;
        }

        public void setExportVal(long exportVal) {
            this.exportVal = exportVal;
        }

        public long getImportVal() {
            if (null == importVal) return 0;
            else return importVal;
        }

        public void setImportVal(long importVal) {
            this.importVal = importVal;
        }

        public int getCmd() {
            if (null == cmd) return 0;
            else return cmd;
        }

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }
    }

    public static class MeterBean {

        /**
         * The grid and PV meter entries share the same MeterDataBean shape, and either may be null
         * if its key was missing.
         */
        private MeterDataBean gridMeter;
        /**
         * A plain int, so an absent netType reads as 0 with no separate unset state.
         */
        private int netType;
        private MeterDataBean pvMeter;

        public MeterDataBean getGridMeter() {
            return gridMeter;
        }

        public void setGridMeter(MeterDataBean gridMeter) {
            this.gridMeter = gridMeter;
        }

        public int getNetType() {
            return netType;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }

        public MeterDataBean getPvMeter() {
            return pvMeter;
        }

        public void setPvMeter(MeterDataBean pvMeter) {
            this.pvMeter = pvMeter;
        }

        public static class MeterDataBean {

            private Boolean enable;
            private Integer iRatio;
            private Integer type;
            private String label;
            /**
             * Static, so Gson leaves it out of serialization. Compare it against getLabel to
             * recognise this label.
             */
            public static final String LABEL_METER_INSIDE = "inside";

            public boolean isEnable() {
                // Gives the same result as the other enable getters: null and false both return
                // false.
                return null != enable && enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            /**
             * A missing type reads as -2, which is distinct from both -1 and 0, so callers can
             * tell an unset type from a set one.
             */
            public int getType() {
                if (null == type) return -2;
                else return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * A missing ratio reads as 0.
             */
            public int getIRatio() {
                if (null == iRatio) return 0;
                else return iRatio;
            }

            public void setIRatio(int iRatio) {
                this.iRatio = iRatio;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }

    public static class ATSBean {

        private Integer gridSwitch;
        private Integer phaseProtect;

        /**
         * Both ATS values read as 0 when their keys are missing.
         */
        public int getPhaseProtect() {
            if (null == phaseProtect) return 0;
            else return phaseProtect;
        }

        public void setPhaseProtect(int phaseProtect) {
            this.phaseProtect = phaseProtect;
        }

        public int getGridSwitch() {
            if (null == gridSwitch) return 0;
            else return gridSwitch;
        }

        public void setGridSwitch(int gridSwitch) {
            this.gridSwitch = gridSwitch;
        }

    }

    /**
     * Demand schedule, made of an enable flag and a list of time windows.
     */
    public static class DemandBean {

        private Boolean enable;
        private List<TimeBean> time;

        public boolean getEnable() {
            if (null == enable) return false;
            else return enable;
        }

        /**
         * Unlike the other setters, this one takes a Boolean, so passing null resets the flag and
         * getEnable then returns false.
         */
        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        /**
         * Returned as held, so it may be null.
         */
        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        public static final class TimeBean {

            private String startTime;
            private String endTime;
            private Integer mode;
            private Integer value;
            private Integer soc;
            private Integer mCycle;
            private Integer wCycle;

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

            /**
             * Each numeric window value reads as 0 when missing. A window with only its start and
             * end times set therefore reports mode, value, soc and both cycles as 0.
             */
            public int getMode() {
                if (null == mode) return 0;
                else return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public int getValue() {
                if (null == value) return 0;
                else return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getSoc() {
                if (null == soc) return 0;
                else return soc;
            }

            public void setSoc(int soc) {
                this.soc = soc;
            }

            public int getmCycle() {
                if (null == mCycle) return 0;
                else return mCycle;
            }

            public void setmCycle(int mCycle) {
                this.mCycle = mCycle;
            }

            public int getwCycle() {
                if (null == wCycle) return 0;
                else return wCycle;
            }

            public void setwCycle(int wCycle) {
                this.wCycle = wCycle;
            }
        }
    }
}
