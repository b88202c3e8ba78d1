/*
 * Run-info reply holding an error code, an error message and one DeviceRunInfo snapshot. The
 * snapshot covers the battery, the PV inputs, and grid and output readings for three phases, all
 * stored as strings. There are no setters, so the fields are filled only by deserialisation.
 * Callers must parse any number themselves and handle null or non-numeric text.
 */
package com.norverio.connection.net.response;

/**
 * Latest run data of a device: PV strings, grid and output phases, battery.
 */
public class DeviceRunInfoResponse {

    private String error_code;
    private String error_msg;
    /**
     * May be null when the reply has no snapshot; callers must check before reading it.
     */
    private DeviceRunInfo deviceRunInfo;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DeviceRunInfo getDeviceRunInfo() {
        return deviceRunInfo;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class DeviceRunInfo {

        /**
         * The battery group has five fields, each read as text with no unit conversion.
         */
        private String batCapicity;
        private String batCurr;
        private String batPower;
        private String batType;
        private String batVolt;
        /**
         * The snapshot's time as text; nothing here parses it.
         */
        private String updateDateStr;
        /**
         * PV inputs 1 to 3 each have an input current, a voltage and four string currents.
         */
        private String pV1Curr;
        private String pV1StrCurr1;
        private String pV1StrCurr2;
        private String pV1StrCurr3;
        private String pV1StrCurr4;
        private String pV1Volt;
        private String pV2Curr;
        private String pV2StrCurr1;
        private String pV2StrCurr2;
        private String pV2StrCurr3;
        private String pV2StrCurr4;
        private String pV2Volt;
        private String pV3Curr;
        private String pV3StrCurr1;
        private String pV3StrCurr2;
        private String pV3StrCurr3;
        private String pV3StrCurr4;
        private String pV3Volt;
        /**
         * PV input 4 has only its four string currents, with no input current or voltage fields.
         */
        private String pV4StrCurr1;
        private String pV4StrCurr2;
        private String pV4StrCurr3;
        private String pV4StrCurr4;
        /**
         * Phases r, s and t each repeat the same grid set: current, frequency, active power in
         * watts, and voltage.
         */
        private String rGridCurr;
        private String rGridFreq;
        private String rGridPowerWatt;
        private String rGridVolt;
        /**
         * Each phase's output set has both apparent power (VA) and active power (W), while the
         * grid set has only watts.
         */
        private String rOutCurr;
        private String rOutFreq;
        private String rOutPowerVA;
        private String rOutPowerWatt;
        private String rOutVolt;
        private String sGridCurr;
        private String sGridFreq;
        private String sGridPowerWatt;
        private String sGridVolt;
        private String sOutCurr;
        private String sOutFreq;
        private String sOutPowerVA;
        private String sOutPowerWatt;
        private String sOutVolt;
        private String tGridCurr;
        private String tGridFreq;
        private String tGridPowerWatt;
        private String tGridVolt;
        private String tOutCurr;
        private String tOutFreq;
        private String tOutPowerVA;
        private String tOutPowerWatt;
        private String tOutVolt;

        /**
         * Battery getters return the raw strings, which may be null.
         */
        public String getBatCapicity() {
            return batCapicity;
        }

        public String getBatCurr() {
            return batCurr;
        }

        public String getBatPower() {
            return batPower;
        }

        public String getBatType() {
            return batType;
        }

        public String getBatVolt() {
            return batVolt;
        }

        public String getUpdateDateStr() {
            return updateDateStr;
        }

        /**
         * Getter names keep the field's first letter lowercase after "get", as in getpV1Curr.
         */
        public String getpV1Curr() {
            return pV1Curr;
        }

        public String getpV1StrCurr1() {
            return pV1StrCurr1;
        }

        public String getpV1StrCurr2() {
            return pV1StrCurr2;
        }

        public String getpV1StrCurr3() {
            return pV1StrCurr3;
        }

        public String getpV1StrCurr4() {
            return pV1StrCurr4;
        }

        public String getpV1Volt() {
            return pV1Volt;
        }

        public String getpV2Curr() {
            return pV2Curr;
        }

        public String getpV2StrCurr1() {
            return pV2StrCurr1;
        }

        public String getpV2StrCurr2() {
            return pV2StrCurr2;
        }

        public String getpV2StrCurr3() {
            return pV2StrCurr3;
        }

        public String getpV2StrCurr4() {
            return pV2StrCurr4;
        }

        public String getpV2Volt() {
            return pV2Volt;
        }

        /**
         * PV3 getters close the group of inputs that have both current and voltage.
         */
        public String getpV3Curr() {
            return pV3Curr;
        }

        public String getpV3StrCurr1() {
            return pV3StrCurr1;
        }

        public String getpV3StrCurr2() {
            return pV3StrCurr2;
        }

        public String getpV3StrCurr3() {
            return pV3StrCurr3;
        }

        public String getpV3StrCurr4() {
            return pV3StrCurr4;
        }

        public String getpV3Volt() {
            return pV3Volt;
        }

        /**
         * PV4 getters expose only string currents; there is no input current or voltage getter for
         * PV4.
         */
        public String getpV4StrCurr1() {
            return pV4StrCurr1;
        }

        public String getpV4StrCurr2() {
            return pV4StrCurr2;
        }

        public String getpV4StrCurr3() {
            return pV4StrCurr3;
        }

        public String getpV4StrCurr4() {
            return pV4StrCurr4;
        }

        /**
         * The r-phase getters come first, grid and then output; the s and t phases below follow
         * the same order.
         */
        public String getrGridCurr() {
            return rGridCurr;
        }

        public String getrGridFreq() {
            return rGridFreq;
        }

        public String getrGridPowerWatt() {
            return rGridPowerWatt;
        }

        public String getrGridVolt() {
            return rGridVolt;
        }

        public String getrOutCurr() {
            return rOutCurr;
        }

        public String getrOutFreq() {
            return rOutFreq;
        }

        public String getrOutPowerVA() {
            return rOutPowerVA;
        }

        public String getrOutPowerWatt() {
            return rOutPowerWatt;
        }

        public String getrOutVolt() {
            return rOutVolt;
        }

        /**
         * s-phase getters, with the same grid-then-output order as r.
         */
        public String getsGridCurr() {
            return sGridCurr;
        }

        public String getsGridFreq() {
            return sGridFreq;
        }

        public String getsGridPowerWatt() {
            return sGridPowerWatt;
        }

        public String getsGridVolt() {
            return sGridVolt;
        }

        public String getsOutCurr() {
            return sOutCurr;
        }

        public String getsOutFreq() {
            return sOutFreq;
        }

        public String getsOutPowerVA() {
            return sOutPowerVA;
        }

        public String getsOutPowerWatt() {
            return sOutPowerWatt;
        }

        public String getsOutVolt() {
            return sOutVolt;
        }

        /**
         * With a t prefix the names read as gettGridCurr, with the double t.
         */
        public String gettGridCurr() {
            return tGridCurr;
        }

        public String gettGridFreq() {
            return tGridFreq;
        }

        public String gettGridPowerWatt() {
            return tGridPowerWatt;
        }

        public String gettGridVolt() {
            return tGridVolt;
        }

        public String gettOutCurr() {
            return tOutCurr;
        }

        public String gettOutFreq() {
            return tOutFreq;
        }

        public String gettOutPowerVA() {
            return tOutPowerVA;
        }

        public String gettOutPowerWatt() {
            return tOutPowerWatt;
        }

        /**
         * Last getter of the t-phase output set.
         */
        public String gettOutVolt() {
            return tOutVolt;
        }
    }
}
