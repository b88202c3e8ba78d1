/*
 * Holds a reply made of an error code, an error message and one RegulationParam block with the
 * power-factor and power-limit figures. No code here assigns any field. There are no setters or
 * constructors, so the values are filled from outside by reflection, or stay null. Callers read
 * getRegulationParam() and then its getters. Every figure arrives as a String, so any comparison
 * or arithmetic on them needs parsing first.
 */
package com.norverio.connection.net.response;

/**
 * Power regulation parameters (power limit, power factor, reactive mode) as last read.
 */
public class ExpertRegulationResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless the reply filled it, so check it before calling the nested getters.
     */
    private RegulationParam regulationParam;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public RegulationParam getRegulationParam() {
        return regulationParam;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class RegulationParam {

        private String createTime;
        /**
         * The PF fields and the power-limit fields each come as four values: Acturalvalue, Max,
         * Min and Task. The names are kept exactly as spelled, because a reflective mapper matches
         * fields by name.
         */
        private String PFVALUEActuralvalue;
        private String PFVALUEMax;
        private String PFVALUEMin;
        private String PFVALUETask;
        private String powerLimitedActuralvalue;
        private String powerLimitedMax;
        private String powerLimitedMin;
        private String powerLimitedTask;
        /**
         * Kept as raw text; nothing here checks it against a set of known modes.
         */
        private String reactiveMode;

        public String getCreateTime() {
            return createTime;
        }

        public String getPFVALUEActuralvalue() {
            return PFVALUEActuralvalue;
        }

        public String getPFVALUEMax() {
            return PFVALUEMax;
        }

        public String getPFVALUEMin() {
            return PFVALUEMin;
        }

        public String getPFVALUETask() {
            return PFVALUETask;
        }

        public String getPowerLimitedActuralvalue() {
            return powerLimitedActuralvalue;
        }

        public String getPowerLimitedMax() {
            return powerLimitedMax;
        }

        public String getPowerLimitedMin() {
            return powerLimitedMin;
        }

        public String getPowerLimitedTask() {
            return powerLimitedTask;
        }

        public String getReactiveMode() {
            return reactiveMode;
        }
    }
}
