/*
 * Carries one meter reading inside an outer object whose only field is that reading. Every
 * electrical value is a string, so nothing here parses, scales or checks a number. The reading has
 * overall totals, daily and cumulative charge counters, and three per-phase groups a, b and c with
 * identical fields. An integer data type alone decides whether the reading counts as a grid meter.
 */
package com.norverio.connection.ems.data.ems;

public class EmanagerMeterInfoBean {
    /**
     * Null until set, and the getter returns it as is, so callers must check for null before
     * reading any value.
     */
    private MeterDataBean meterData;

    public MeterDataBean getMeterData() {
        return meterData;
    }

    public void setMeterData(MeterDataBean meterData) {
        this.meterData = meterData;
    }

    /**
     * Static nested class, so it can be created and filled without an outer instance.
     */
    public static class MeterDataBean {
        /**
         * An unset value is 0, which isGridMeter treats as not a grid meter, since only 1 counts.
         */
        private int dataType;
        /**
         * Overall frequency, kept alongside the separate per-phase frequencies in the a, b and c
         * groups.
         */
        private String freq;
        /**
         * Overall values are held as text, and a null here means the value was never set, not that
         * it is zero.
         */
        private String total_grid_power;
        private String total_qpower;
        private String total_powerFactor;
        /**
         * Two cumulative counters and two day counters are held for the reverse and positive
         * directions, named as they stand. This class never sums or compares them.
         */
        private String reverse_total_charge;
        private String total_positive_charge;
        private String day_reverse_charge;
        private String day_positive_charge;
        /**
         * Each phase group repeats the same five values in the same order: voltage, current,
         * power, frequency and power factor.
         */
        private String a_phaseVolt;
        private String a_phaseCurr;
        private String a_phasePower;
        private String a_frequency;
        private String a_powerFactor;
        private String b_phaseVolt;
        private String b_phaseCurr;
        private String b_phasePower;
        private String b_frequency;
        private String b_powerFactor;
        private String c_phaseVolt;
        private String c_phaseCurr;
        private String c_phasePower;
        private String c_frequency;
        private String c_powerFactor;

        /**
         * The accessors follow the field order only loosely, but each one reads or writes just its
         * own field with no side effects.
         */
        public String getTotal_grid_power() {
            return total_grid_power;
        }

        public void setTotal_grid_power(String total_grid_power) {
            this.total_grid_power = total_grid_power;
        }

        public String getTotal_qpower() {
            return total_qpower;
        }

        public void setTotal_qpower(String total_qpower) {
            this.total_qpower = total_qpower;
        }

        public String getReverse_total_charge() {
            return reverse_total_charge;
        }

        public void setReverse_total_charge(String reverse_total_charge) {
            this.reverse_total_charge = reverse_total_charge;
        }

        public String getTotal_positive_charge() {
            return total_positive_charge;
        }

        public void setTotal_positive_charge(String total_positive_charge) {
            this.total_positive_charge = total_positive_charge;
        }

        public String getFreq() {
            return freq;
        }

        public void setFreq(String freq) {
            this.freq = freq;
        }

        public String getA_phasePower() {
            return a_phasePower;
        }

        public void setA_phasePower(String a_phasePower) {
            this.a_phasePower = a_phasePower;
        }

        public String getA_phaseVolt() {
            return a_phaseVolt;
        }

        public void setA_phaseVolt(String a_phaseVolt) {
            this.a_phaseVolt = a_phaseVolt;
        }

        public String getA_phaseCurr() {
            return a_phaseCurr;
        }

        public void setA_phaseCurr(String a_phaseCurr) {
            this.a_phaseCurr = a_phaseCurr;
        }

        public String getB_phasePower() {
            return b_phasePower;
        }

        public void setB_phasePower(String b_phasePower) {
            this.b_phasePower = b_phasePower;
        }

        public String getB_phaseVolt() {
            return b_phaseVolt;
        }

        public void setB_phaseVolt(String b_phaseVolt) {
            this.b_phaseVolt = b_phaseVolt;
        }

        public String getB_phaseCurr() {
            return b_phaseCurr;
        }

        public void setB_phaseCurr(String b_phaseCurr) {
            this.b_phaseCurr = b_phaseCurr;
        }

        public String getC_phasePower() {
            return c_phasePower;
        }

        public void setC_phasePower(String c_phasePower) {
            this.c_phasePower = c_phasePower;
        }

        public String getC_phaseVolt() {
            return c_phaseVolt;
        }

        public void setC_phaseVolt(String c_phaseVolt) {
            this.c_phaseVolt = c_phaseVolt;
        }

        public String getC_phaseCurr() {
            return c_phaseCurr;
        }

        public void setC_phaseCurr(String c_phaseCurr) {
            this.c_phaseCurr = c_phaseCurr;
        }

        /**
         * Returns the raw code, so use isGridMeter for the classification rather than comparing
         * codes elsewhere.
         */
        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Power factors, like every other reading, stay strings here, so an empty string and a
         * null are both passed through unchanged.
         */
        public String getTotal_powerFactor() {
            return total_powerFactor;
        }

        public void setTotal_powerFactor(String total_powerFactor) {
            this.total_powerFactor = total_powerFactor;
        }

        public String getDay_reverse_charge() {
            return day_reverse_charge;
        }

        public void setDay_reverse_charge(String day_reverse_charge) {
            this.day_reverse_charge = day_reverse_charge;
        }

        public String getDay_positive_charge() {
            return day_positive_charge;
        }

        public void setDay_positive_charge(String day_positive_charge) {
            this.day_positive_charge = day_positive_charge;
        }

        public String getA_powerFactor() {
            return a_powerFactor;
        }

        public void setA_powerFactor(String a_powerFactor) {
            this.a_powerFactor = a_powerFactor;
        }

        public String getA_frequency() {
            return a_frequency;
        }

        public void setA_frequency(String a_frequency) {
            this.a_frequency = a_frequency;
        }

        public String getB_powerFactor() {
            return b_powerFactor;
        }

        public void setB_powerFactor(String b_powerFactor) {
            this.b_powerFactor = b_powerFactor;
        }

        public String getC_powerFactor() {
            return c_powerFactor;
        }

        public void setC_powerFactor(String c_powerFactor) {
            this.c_powerFactor = c_powerFactor;
        }

        public String getB_frequency() {
            return b_frequency;
        }

        public void setB_frequency(String b_frequency) {
            this.b_frequency = b_frequency;
        }

        public String getC_frequency() {
            return c_frequency;
        }

        public void setC_frequency(String c_frequency) {
            this.c_frequency = c_frequency;
        }

        /**
         * Returns true only when dataType is 1. A dataType of 0 from an unset field, or a value of
         * 2, gives false.
         */
        public boolean isGridMeter(){
            if (1 == dataType) return true;
            else return false;
        }
    }
}
