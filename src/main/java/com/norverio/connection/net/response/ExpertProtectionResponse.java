/*
 * Carries the reply of a protection parameter read: an error code and message plus a nested
 * ProtectionParam whose getters return each stored string unchanged. Apart from createTime, every
 * field belongs to one of nineteen stems, and each stem has exactly four members declared in this
 * order: a value field, Max, Min and Task. Nothing here parses, orders or checks the values. Every
 * range test, and every comparison between a value and its Task, is the caller's.
 */
package com.norverio.connection.net.response;

/**
 * Protection parameters of a device as last read: each value with its range (Min/Max) and the state of its pending write task.
 */
public class ExpertProtectionResponse {

    /**
     * Not read here; the caller checks them, and getProtectionParam returns null whenever that
     * field was never filled, so a chain like getProtectionParam().getVoltHighMax() needs a null
     * check first.
     */
    private String error_code;
    private String error_msg;
    private ProtectionParam protectionParam;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ProtectionParam getProtectionParam() {
        return protectionParam;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class ProtectionParam {

        /**
         * Members of a stem sit together, value field first, then Max, Min and Task, so a new stem
         * should follow the same four-field pattern with one getter each.
         */
        private String busVoltHighActuralvalue;
        private String busVoltHighMax;
        private String busVoltHighMin;
        private String busVoltHighTask;
        private String createTime;
        /**
         * Stems are sorted by name, so a stem ending in 2 comes before its partner without the 2.
         * freqHigh2 and freqHigh are separate groups, each with its own range, and pairing fields
         * by position would mix them.
         */
        private String freqHigh2Acturalvalue;
        private String freqHigh2Max;
        private String freqHigh2Min;
        private String freqHigh2Task;
        private String freqHighActuralvalue;
        private String freqHighMax;
        private String freqHighMin;
        private String freqHighTask;
        private String freqLow2Acturalvalue;
        private String freqLow2Max;
        private String freqLow2Min;
        private String freqLow2Task;
        private String freqLowActuralvalue;
        private String freqLowMax;
        private String freqLowMin;
        private String freqLowTask;
        /**
         * Trip times are text like every other value; Integer.parseInt throws
         * NumberFormatException on null, empty or fractional text such as "0.2", so parse with
         * Double.parseDouble or BigDecimal when a fraction may appear.
         */
        private String gridFreqHighTripTime2Acturalvalue;
        private String gridFreqHighTripTime2Max;
        private String gridFreqHighTripTime2Min;
        private String gridFreqHighTripTime2Task;
        /**
         * The class has no setter or constructor, so a newly created ProtectionParam reads null
         * from every getter until its fields are filled from outside these methods.
         */
        private String gridFreqHighTripTimeActuralvalue;
        private String gridFreqHighTripTimeMax;
        private String gridFreqHighTripTimeMin;
        private String gridFreqHighTripTimeTask;
        private String gridFreqLowTripTime2Acturalvalue;
        private String gridFreqLowTripTime2Max;
        private String gridFreqLowTripTime2Min;
        private String gridFreqLowTripTime2Task;
        private String gridFreqLowTripTimeActuralvalue;
        private String gridFreqLowTripTimeMax;
        private String gridFreqLowTripTimeMin;
        private String gridFreqLowTripTimeTask;
        /**
         * gridVolt10mHigh is a stem of its own with four getters; nothing here links it to
         * voltHigh or voltHigh2.
         */
        private String gridVolt10mHighActuralvalue;
        private String gridVolt10mHighMax;
        private String gridVolt10mHighMin;
        private String gridVolt10mHighTask;
        private String gridVoltHighTripTime2Acturalvalue;
        private String gridVoltHighTripTime2Max;
        private String gridVoltHighTripTime2Min;
        private String gridVoltHighTripTime2Task;
        private String gridVoltHighTripTimeActuralvalue;
        private String gridVoltHighTripTimeMax;
        private String gridVoltHighTripTimeMin;
        private String gridVoltHighTripTimeTask;
        private String gridVoltLowTripTime2Acturalvalue;
        private String gridVoltLowTripTime2Max;
        private String gridVoltLowTripTime2Min;
        private String gridVoltLowTripTime2Task;
        /**
         * gridVoltLowTripTime and gridVoltLowTripTime2 have separate Min and Max texts; a change
         * checked against one range says nothing about the other.
         */
        private String gridVoltLowTripTimeActuralvalue;
        private String gridVoltLowTripTimeMax;
        private String gridVoltLowTripTimeMin;
        private String gridVoltLowTripTimeTask;
        /**
         * ISOLimit keeps its capitals in the getters, as in getISOLimitMax, so a rename must
         * change field and getter together.
         */
        private String ISOLimitActuralvalue;
        private String ISOLimitMax;
        private String ISOLimitMin;
        private String ISOLimitTask;
        private String voltHigh2Acturalvalue;
        private String voltHigh2Max;
        private String voltHigh2Min;
        private String voltHigh2Task;
        /**
         * Test a new voltHigh against voltHighMin and voltHighMax only after parsing all three.
         * With Min "5", Max "100" and value "20", "20".compareTo("5") is negative since '2' sorts
         * before '5'. A string check would therefore reject 20, although 5 ≤ 20 ≤ 100.
         */
        private String voltHighActuralvalue;
        private String voltHighMax;
        private String voltHighMin;
        private String voltHighTask;
        /**
         * voltLow2 and voltLow follow the same split as the high stems: two groups, two ranges,
         * read separately.
         */
        private String voltLow2Acturalvalue;
        private String voltLow2Max;
        private String voltLow2Min;
        private String voltLow2Task;
        private String voltLowActuralvalue;
        private String voltLowMax;
        private String voltLowMin;
        private String voltLowTask;

        /**
         * Every getter returns the stored reference itself; Double.parseDouble on a null result
         * throws NullPointerException, so check for null first.
         */
        public String getBusVoltHighActuralvalue() {
            return busVoltHighActuralvalue;
        }

        public String getBusVoltHighMax() {
            return busVoltHighMax;
        }

        public String getBusVoltHighMin() {
            return busVoltHighMin;
        }

        public String getBusVoltHighTask() {
            return busVoltHighTask;
        }

        /**
         * Raw text; nothing here turns it into a date.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getFreqHigh2Acturalvalue() {
            return freqHigh2Acturalvalue;
        }

        public String getFreqHigh2Max() {
            return freqHigh2Max;
        }

        public String getFreqHigh2Min() {
            return freqHigh2Min;
        }

        /**
         * Compare a Task text with its value text through Objects.equals, which also handles a
         * null on either side; == would only test whether both are the same String object.
         */
        public String getFreqHigh2Task() {
            return freqHigh2Task;
        }

        public String getFreqHighActuralvalue() {
            return freqHighActuralvalue;
        }

        public String getFreqHighMax() {
            return freqHighMax;
        }

        public String getFreqHighMin() {
            return freqHighMin;
        }

        public String getFreqHighTask() {
            return freqHighTask;
        }

        public String getFreqLow2Acturalvalue() {
            return freqLow2Acturalvalue;
        }

        public String getFreqLow2Max() {
            return freqLow2Max;
        }

        public String getFreqLow2Min() {
            return freqLow2Min;
        }

        public String getFreqLow2Task() {
            return freqLow2Task;
        }

        public String getFreqLowActuralvalue() {
            return freqLowActuralvalue;
        }

        public String getFreqLowMax() {
            return freqLowMax;
        }

        public String getFreqLowMin() {
            return freqLowMin;
        }

        public String getFreqLowTask() {
            return freqLowTask;
        }

        public String getGridFreqHighTripTime2Acturalvalue() {
            return gridFreqHighTripTime2Acturalvalue;
        }

        public String getGridFreqHighTripTime2Max() {
            return gridFreqHighTripTime2Max;
        }

        public String getGridFreqHighTripTime2Min() {
            return gridFreqHighTripTime2Min;
        }

        public String getGridFreqHighTripTime2Task() {
            return gridFreqHighTripTime2Task;
        }

        public String getGridFreqHighTripTimeActuralvalue() {
            return gridFreqHighTripTimeActuralvalue;
        }

        public String getGridFreqHighTripTimeMax() {
            return gridFreqHighTripTimeMax;
        }

        public String getGridFreqHighTripTimeMin() {
            return gridFreqHighTripTimeMin;
        }

        public String getGridFreqHighTripTimeTask() {
            return gridFreqHighTripTimeTask;
        }

        /**
         * Each TripTime stem, with or without 2, keeps its own Min and Max, read through its own
         * getters.
         */
        public String getGridFreqLowTripTime2Acturalvalue() {
            return gridFreqLowTripTime2Acturalvalue;
        }

        public String getGridFreqLowTripTime2Max() {
            return gridFreqLowTripTime2Max;
        }

        public String getGridFreqLowTripTime2Min() {
            return gridFreqLowTripTime2Min;
        }

        public String getGridFreqLowTripTime2Task() {
            return gridFreqLowTripTime2Task;
        }

        public String getGridFreqLowTripTimeActuralvalue() {
            return gridFreqLowTripTimeActuralvalue;
        }

        public String getGridFreqLowTripTimeMax() {
            return gridFreqLowTripTimeMax;
        }

        public String getGridFreqLowTripTimeMin() {
            return gridFreqLowTripTimeMin;
        }

        public String getGridFreqLowTripTimeTask() {
            return gridFreqLowTripTimeTask;
        }

        public String getGridVolt10mHighActuralvalue() {
            return gridVolt10mHighActuralvalue;
        }

        public String getGridVolt10mHighMax() {
            return gridVolt10mHighMax;
        }

        public String getGridVolt10mHighMin() {
            return gridVolt10mHighMin;
        }

        public String getGridVolt10mHighTask() {
            return gridVolt10mHighTask;
        }

        public String getGridVoltHighTripTime2Acturalvalue() {
            return gridVoltHighTripTime2Acturalvalue;
        }

        public String getGridVoltHighTripTime2Max() {
            return gridVoltHighTripTime2Max;
        }

        public String getGridVoltHighTripTime2Min() {
            return gridVoltHighTripTime2Min;
        }

        public String getGridVoltHighTripTime2Task() {
            return gridVoltHighTripTime2Task;
        }

        public String getGridVoltHighTripTimeActuralvalue() {
            return gridVoltHighTripTimeActuralvalue;
        }

        public String getGridVoltHighTripTimeMax() {
            return gridVoltHighTripTimeMax;
        }

        public String getGridVoltHighTripTimeMin() {
            return gridVoltHighTripTimeMin;
        }

        public String getGridVoltHighTripTimeTask() {
            return gridVoltHighTripTimeTask;
        }

        public String getGridVoltLowTripTime2Acturalvalue() {
            return gridVoltLowTripTime2Acturalvalue;
        }

        public String getGridVoltLowTripTime2Max() {
            return gridVoltLowTripTime2Max;
        }

        public String getGridVoltLowTripTime2Min() {
            return gridVoltLowTripTime2Min;
        }

        public String getGridVoltLowTripTime2Task() {
            return gridVoltLowTripTime2Task;
        }

        public String getGridVoltLowTripTimeActuralvalue() {
            return gridVoltLowTripTimeActuralvalue;
        }

        public String getGridVoltLowTripTimeMax() {
            return gridVoltLowTripTimeMax;
        }

        public String getGridVoltLowTripTimeMin() {
            return gridVoltLowTripTimeMin;
        }

        public String getGridVoltLowTripTimeTask() {
            return gridVoltLowTripTimeTask;
        }

        /**
         * No getter trims spaces or converts units, so text such as " 5" reaches the caller as is,
         * and Integer.parseInt rejects it with NumberFormatException.
         */
        public String getISOLimitActuralvalue() {
            return ISOLimitActuralvalue;
        }

        public String getISOLimitMax() {
            return ISOLimitMax;
        }

        public String getISOLimitMin() {
            return ISOLimitMin;
        }

        public String getISOLimitTask() {
            return ISOLimitTask;
        }

        public String getVoltHigh2Acturalvalue() {
            return voltHigh2Acturalvalue;
        }

        public String getVoltHigh2Max() {
            return voltHigh2Max;
        }

        public String getVoltHigh2Min() {
            return voltHigh2Min;
        }

        public String getVoltHigh2Task() {
            return voltHigh2Task;
        }

        public String getVoltHighActuralvalue() {
            return voltHighActuralvalue;
        }

        public String getVoltHighMax() {
            return voltHighMax;
        }

        public String getVoltHighMin() {
            return voltHighMin;
        }

        public String getVoltHighTask() {
            return voltHighTask;
        }

        public String getVoltLow2Acturalvalue() {
            return voltLow2Acturalvalue;
        }

        public String getVoltLow2Max() {
            return voltLow2Max;
        }

        public String getVoltLow2Min() {
            return voltLow2Min;
        }

        public String getVoltLow2Task() {
            return voltLow2Task;
        }

        public String getVoltLowActuralvalue() {
            return voltLowActuralvalue;
        }

        public String getVoltLowMax() {
            return voltLowMax;
        }

        public String getVoltLowMin() {
            return voltLowMin;
        }

        public String getVoltLowTask() {
            return voltLowTask;
        }
    }
}
