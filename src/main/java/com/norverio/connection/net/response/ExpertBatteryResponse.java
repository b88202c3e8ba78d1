/*
 * Carries the reply of a battery parameter read: an error code and message beside a nested
 * PowerBattery whose getters return each stored string unchanged. Most settings form a group of
 * fields on one stem, with a value field, a Max, a Min and a Task field. batCapcity and batType
 * have only a value and a Task, batAutoWakeEn has only a value, and createTime stands alone.
 * Neither class has a constructor or setter, and neither parses or checks any field.
 */
package com.norverio.connection.net.response;

/**
 * Battery parameters as last read.
 */
public class ExpertBatteryResponse {

    /**
     * Nothing here reads the code or message; a caller has to check them itself, and
     * getPowerBattery returns null whenever that field was never filled.
     */
    private String error_code;
    private String error_msg;
    private PowerBattery powerBattery;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public PowerBattery getPowerBattery() {
        return powerBattery;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class PowerBattery {

        /**
         * batAutoWakeEn has only this value field, with no Max, Min or Task beside it.
         */
        private String batAutoWakeEnActuralvalue;
        private String batCapcityActuralvalue;
        /**
         * batCapcity, like batType, carries a Task field but no Max or Min, so no range arrives
         * with it.
         */
        private String batCapcityTask;
        private String batChgCurrLimitActuralvalue;
        /**
         * Range ends are text and must be parsed before comparing: as strings, "10".compareTo("9")
         * is negative because '1' sorts before '9', which would place 10 below a minimum of 9.
         */
        private String batChgCurrLimitMax;
        private String batChgCurrLimitMin;
        private String batChgCurrLimitTask;
        private String batDisDepthActuralvalue;
        private String batDisDepthMax;
        private String batDisDepthMin;
        private String batDisDepthTask;
        private String batFloatVoltActuralvalue;
        private String batFloatVoltMax;
        private String batFloatVoltMin;
        private String batFloatVoltTask;
        private String batLowVoltActuralvalue;
        private String batLowVoltMax;
        private String batLowVoltMin;
        private String batLowVoltTask;
        private String batProtHighActuralvalue;
        private String batProtHighMax;
        private String batProtHighMin;
        private String batProtHighTask;
        private String batProtLowActuralvalue;
        private String batProtLowMax;
        private String batProtLowMin;
        private String batProtLowTask;
        private String batTypeActuralvalue;
        private String batTypeTask;
        /**
         * Kept as the raw text; no date parsing happens here.
         */
        private String createTime;
        /**
         * Each getter is "get" plus its field name with the first letter raised, so renaming a
         * field means renaming its getter in step.
         */
        private String powerAdjCoff1Acturalvalue;
        private String powerAdjCoff1Max;
        private String powerAdjCoff1Min;
        private String powerAdjCoff1Task;
        private String powerAdjCoff2Acturalvalue;
        private String powerAdjCoff2Max;
        private String powerAdjCoff2Min;
        private String powerAdjCoff2Task;

        public String getBatAutoWakeEnActuralvalue() {
            return batAutoWakeEnActuralvalue;
        }

        public String getBatCapcityActuralvalue() {
            return batCapcityActuralvalue;
        }

        public String getBatCapcityTask() {
            return batCapcityTask;
        }

        public String getBatChgCurrLimitActuralvalue() {
            return batChgCurrLimitActuralvalue;
        }

        public String getBatChgCurrLimitMax() {
            return batChgCurrLimitMax;
        }

        public String getBatChgCurrLimitMin() {
            return batChgCurrLimitMin;
        }

        /**
         * Compare a Task text with its value text through equals, or Objects.equals when either
         * may be null; == only tests whether both are the same String object.
         */
        public String getBatChgCurrLimitTask() {
            return batChgCurrLimitTask;
        }

        public String getBatDisDepthActuralvalue() {
            return batDisDepthActuralvalue;
        }

        public String getBatDisDepthMax() {
            return batDisDepthMax;
        }

        public String getBatDisDepthMin() {
            return batDisDepthMin;
        }

        public String getBatDisDepthTask() {
            return batDisDepthTask;
        }

        public String getBatFloatVoltActuralvalue() {
            return batFloatVoltActuralvalue;
        }

        public String getBatFloatVoltMax() {
            return batFloatVoltMax;
        }

        public String getBatFloatVoltMin() {
            return batFloatVoltMin;
        }

        public String getBatFloatVoltTask() {
            return batFloatVoltTask;
        }

        public String getBatLowVoltActuralvalue() {
            return batLowVoltActuralvalue;
        }

        public String getBatLowVoltMax() {
            return batLowVoltMax;
        }

        public String getBatLowVoltMin() {
            return batLowVoltMin;
        }

        /**
         * Integer.parseInt throws NumberFormatException on null, empty or fractional text such as
         * "12.5". Values that may carry a fraction need Double.parseDouble or BigDecimal, and
         * every parse needs a guard.
         */
        public String getBatLowVoltTask() {
            return batLowVoltTask;
        }

        public String getBatProtHighActuralvalue() {
            return batProtHighActuralvalue;
        }

        public String getBatProtHighMax() {
            return batProtHighMax;
        }

        public String getBatProtHighMin() {
            return batProtHighMin;
        }

        public String getBatProtHighTask() {
            return batProtHighTask;
        }

        public String getBatProtLowActuralvalue() {
            return batProtLowActuralvalue;
        }

        public String getBatProtLowMax() {
            return batProtLowMax;
        }

        public String getBatProtLowMin() {
            return batProtLowMin;
        }

        public String getBatProtLowTask() {
            return batProtLowTask;
        }

        public String getBatTypeActuralvalue() {
            return batTypeActuralvalue;
        }

        public String getBatTypeTask() {
            return batTypeTask;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPowerAdjCoff1Acturalvalue() {
            return powerAdjCoff1Acturalvalue;
        }

        public String getPowerAdjCoff1Max() {
            return powerAdjCoff1Max;
        }

        public String getPowerAdjCoff1Min() {
            return powerAdjCoff1Min;
        }

        public String getPowerAdjCoff1Task() {
            return powerAdjCoff1Task;
        }

        public String getPowerAdjCoff2Acturalvalue() {
            return powerAdjCoff2Acturalvalue;
        }

        public String getPowerAdjCoff2Max() {
            return powerAdjCoff2Max;
        }

        public String getPowerAdjCoff2Min() {
            return powerAdjCoff2Min;
        }

        public String getPowerAdjCoff2Task() {
            return powerAdjCoff2Task;
        }
    }
}
