/*
 * Carries the reply of a characteristic parameter read: an error code and message plus a nested
 * FeatureParam whose getters return each stored string unchanged, or null when nothing was stored.
 * Most settings are groups of four fields on one stem: a value field, Max, Min and Task. funMask
 * has only a value, PVInputMode adds a Task, and createTime and phase stand alone. Nothing here
 * parses, validates or relates the fields to each other.
 */
package com.norverio.connection.net.response;

/**
 * Characteristic parameters (start and MPPT voltages, reconnect times, leakage limits) as last read.
 */
public class ExpertFeatureResponse {

    /**
     * The code is stored as text, so test it with equals against the value the caller expects;
     * getFeatureParam returns null whenever that field was never filled.
     */
    private String error_code;
    private String error_msg;
    private FeatureParam featureParam;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public FeatureParam getFeatureParam() {
        return featureParam;
    }

    /**
     * Values are kept as the text the server sent; phase "1" is a single-phase device.
     */
    public static class FeatureParam {

        /**
         * Raw text; nothing here parses it into a date or time.
         */
        private String createTime;
        /**
         * Fields that begin with capitals, such as DCIMax, GFCIMax and PVInputMode, keep that case
         * in their getters, so getDCIMaxActuralvalue reads this field; a rename must change field
         * and getter together.
         */
        private String DCIMaxActuralvalue;
        private String DCIMaxMax;
        private String DCIMaxMin;
        private String DCIMaxTask;
        private String errClrTimeActuralvalue;
        private String errClrTimeMax;
        private String errClrTimeMin;
        private String errClrTimeTask;
        /**
         * funMask holds only a value field, with no Task, Max or Min to check it against.
         */
        private String funMaskActuralvalue;
        private String GFCIMaxActuralvalue;
        private String GFCIMaxMax;
        private String GFCIMaxMin;
        private String GFCIMaxTask;
        private String mpptVoltHighActuralvalue;
        private String mpptVoltHighMax;
        private String mpptVoltHighMin;
        private String mpptVoltHighTask;
        private String mpptVoltLowActuralvalue;
        private String mpptVoltLowMax;
        private String mpptVoltLowMin;
        private String mpptVoltLowTask;
        /**
         * PVInputMode pairs a value with a Task but has no range fields.
         */
        private String PVInputModeActuralvalue;
        private String PVInputModeTask;
        /**
         * Write "1".equals(phase) rather than phase.equals("1"): the second form throws
         * NullPointerException when phase was never filled.
         */
        private String phase;
        private String powerAdjCoff4Acturalvalue;
        private String powerAdjCoff4Max;
        private String powerAdjCoff4Min;
        private String powerAdjCoff4Task;
        /**
         * Range checks need parsed numbers: Integer.parseInt throws NumberFormatException on null,
         * empty or fractional text such as "0.5". As strings, "60" sorts above "300" because '6'
         * follows '3'.
         */
        private String reConnTimeActuralvalue;
        private String reConnTimeMax;
        private String reConnTimeMin;
        private String reConnTimeTask;
        private String shutDownVoltActuralvalue;
        private String shutDownVoltMax;
        private String shutDownVoltMin;
        private String shutDownVoltTask;
        private String startVoltActuralvalue;
        private String startVoltMax;
        private String startVoltMin;
        private String startVoltTask;

        public String getCreateTime() {
            return createTime;
        }

        public String getDCIMaxActuralvalue() {
            return DCIMaxActuralvalue;
        }

        public String getDCIMaxMax() {
            return DCIMaxMax;
        }

        public String getDCIMaxMin() {
            return DCIMaxMin;
        }

        public String getDCIMaxTask() {
            return DCIMaxTask;
        }

        public String getErrClrTimeActuralvalue() {
            return errClrTimeActuralvalue;
        }

        public String getErrClrTimeMax() {
            return errClrTimeMax;
        }

        public String getErrClrTimeMin() {
            return errClrTimeMin;
        }

        public String getErrClrTimeTask() {
            return errClrTimeTask;
        }

        public String getFunMaskActuralvalue() {
            return funMaskActuralvalue;
        }

        public String getGFCIMaxActuralvalue() {
            return GFCIMaxActuralvalue;
        }

        public String getGFCIMaxMax() {
            return GFCIMaxMax;
        }

        public String getGFCIMaxMin() {
            return GFCIMaxMin;
        }

        public String getGFCIMaxTask() {
            return GFCIMaxTask;
        }

        public String getMpptVoltHighActuralvalue() {
            return mpptVoltHighActuralvalue;
        }

        public String getMpptVoltHighMax() {
            return mpptVoltHighMax;
        }

        public String getMpptVoltHighMin() {
            return mpptVoltHighMin;
        }

        public String getMpptVoltHighTask() {
            return mpptVoltHighTask;
        }

        public String getMpptVoltLowActuralvalue() {
            return mpptVoltLowActuralvalue;
        }

        public String getMpptVoltLowMax() {
            return mpptVoltLowMax;
        }

        public String getMpptVoltLowMin() {
            return mpptVoltLowMin;
        }

        public String getMpptVoltLowTask() {
            return mpptVoltLowTask;
        }

        public String getPVInputModeActuralvalue() {
            return PVInputModeActuralvalue;
        }

        public String getPVInputModeTask() {
            return PVInputModeTask;
        }

        public String getPhase() {
            return phase;
        }

        public String getPowerAdjCoff4Acturalvalue() {
            return powerAdjCoff4Acturalvalue;
        }

        public String getPowerAdjCoff4Max() {
            return powerAdjCoff4Max;
        }

        public String getPowerAdjCoff4Min() {
            return powerAdjCoff4Min;
        }

        public String getPowerAdjCoff4Task() {
            return powerAdjCoff4Task;
        }

        public String getReConnTimeActuralvalue() {
            return reConnTimeActuralvalue;
        }

        public String getReConnTimeMax() {
            return reConnTimeMax;
        }

        public String getReConnTimeMin() {
            return reConnTimeMin;
        }

        public String getReConnTimeTask() {
            return reConnTimeTask;
        }

        public String getShutDownVoltActuralvalue() {
            return shutDownVoltActuralvalue;
        }

        public String getShutDownVoltMax() {
            return shutDownVoltMax;
        }

        public String getShutDownVoltMin() {
            return shutDownVoltMin;
        }

        public String getShutDownVoltTask() {
            return shutDownVoltTask;
        }

        /**
         * Each getter returns the stored reference; since Java strings are immutable, trimming or
         * parsing the result leaves this field untouched.
         */
        public String getStartVoltActuralvalue() {
            return startVoltActuralvalue;
        }

        public String getStartVoltMax() {
            return startVoltMax;
        }

        public String getStartVoltMin() {
            return startVoltMin;
        }

        public String getStartVoltTask() {
            return startVoltTask;
        }
    }
}
