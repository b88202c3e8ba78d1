/*
 * Holds one meter snapshot: a wrapper with a single MeterDataBean, whose fields cover grid totals,
 * day and total energy counters in both directions, a frequency, and per-phase A/B/C power,
 * voltage, current, power factor and frequency. Every value is kept as a String with no parsing,
 * defaults or unit conversion, so any field that was never set reads back as null. Accessor names
 * keep the underscores of the field names, for example getA_phasePower.
 */
package com.norverio.connection.ems.data.ems;

public class EmsMeterInfoBean {

    /**
     * meterData is null until setMeterData is called, so a chain such as getMeterData().getFreq()
     * needs a null check first.
     */
    private MeterDataBean meterData;

    public MeterDataBean getMeterData() {
        return meterData;
    }

    public void setMeterData(MeterDataBean meterData) {
        this.meterData = meterData;
    }

    /**
     * Every getter returns the stored string unchanged, and nothing here checks that a value is
     * numeric. A caller must parse each value and handle null, "" or non-numeric text itself.
     */
    public static class MeterDataBean {
        /**
         * 电网总有功功率
         */
        private String total_grid_power;

        public String getTotal_grid_power() {
            return total_grid_power;
        }

        public void setTotal_grid_power(String total_grid_power) {
            this.total_grid_power = total_grid_power;
        }

        /**
         * total_qpower sits beside total_grid_power, but nothing in the bean relates the two
         * values.
         */
        private String total_qpower;

        public String getTotal_qpower() {
            return total_qpower;
        }

        public void setTotal_qpower(String total_qpower) {
            this.total_qpower = total_qpower;
        }

        /**
         * Day and total counters for each direction are separate fields, and nothing here derives
         * one from another or keeps them consistent.
         */
        private String reverse_total_charge;

        public String getReverse_total_charge() {
            return reverse_total_charge;
        }

        public void setReverse_total_charge(String reverse_total_charge) {
            this.reverse_total_charge = reverse_total_charge;
        }

        /**
         * 当日电网反向电量
         */
        private String reverse_day_charge;

        public String getReverse_day_charge() {
            return reverse_day_charge;
        }

        public void setReverse_day_charge(String reverse_day_charge) {
            this.reverse_day_charge = reverse_day_charge;
        }

        /**
         * 当日电网正向电量
         */
        private String positive_day_charge;

        public String getPositive_day_charge() {
            return positive_day_charge;
        }

        public void setPositive_day_charge(String positive_day_charge) {
            this.positive_day_charge = positive_day_charge;
        }

        private String positive_total_charge;

        public String getPositive_total_charge() {
            return positive_total_charge;
        }

        public void setPositive_total_charge(String positive_total_charge) {
            this.positive_total_charge = positive_total_charge;
        }

        /**
         * freq is stored apart from the three per-phase frequency fields below, and the bean does
         * not relate them.
         */
        private String freq;

        public String getFreq() {
            return freq;
        }

        public void setFreq(String freq) {
            this.freq = freq;
        }

        /**
         * The per-phase block repeats in A, B, C order with power, voltage and current for each
         * phase. Keep the naming pattern when adding a field, because the accessor names follow
         * the field names exactly.
         */
        private String a_phasePower;

        public String getA_phasePower() {
            return a_phasePower;
        }

        public void setA_phasePower(String a_phasePower) {
            this.a_phasePower = a_phasePower;
        }

        private String a_phaseVolt;

        public String getA_phaseVolt() {
            return a_phaseVolt;
        }

        public void setA_phaseVolt(String a_phaseVolt) {
            this.a_phaseVolt = a_phaseVolt;
        }

        private String a_phaseCurr;

        public String getA_phaseCurr() {
            return a_phaseCurr;
        }

        public void setA_phaseCurr(String a_phaseCurr) {
            this.a_phaseCurr = a_phaseCurr;
        }

        private String b_phasePower;

        public String getB_phasePower() {
            return b_phasePower;
        }

        public void setB_phasePower(String b_phasePower) {
            this.b_phasePower = b_phasePower;
        }

        private String b_phaseVolt;

        public String getB_phaseVolt() {
            return b_phaseVolt;
        }

        public void setB_phaseVolt(String b_phaseVolt) {
            this.b_phaseVolt = b_phaseVolt;
        }

        private String b_phaseCurr;

        public String getB_phaseCurr() {
            return b_phaseCurr;
        }

        public void setB_phaseCurr(String b_phaseCurr) {
            this.b_phaseCurr = b_phaseCurr;
        }

        private String c_phasePower;

        public String getC_phasePower() {
            return c_phasePower;
        }

        public void setC_phasePower(String c_phasePower) {
            this.c_phasePower = c_phasePower;
        }

        private String c_phaseVolt;

        public String getC_phaseVolt() {
            return c_phaseVolt;
        }

        public void setC_phaseVolt(String c_phaseVolt) {
            this.c_phaseVolt = c_phaseVolt;
        }

        private String c_phaseCurr;

        public String getC_phaseCurr() {
            return c_phaseCurr;
        }

        public void setC_phaseCurr(String c_phaseCurr) {
            this.c_phaseCurr = c_phaseCurr;
        }


        /**
         * Power factor is stored per phase as a string, like the other readings, and no range
         * check is applied.
         */
        private String a_powerFactor;

        public String getA_powerFactor() {
            return a_powerFactor;
        }

        public void setA_powerFactor(String a_powerFactor) {
            this.a_powerFactor = a_powerFactor;
        }

        private String b_powerFactor;

        public String getB_powerFactor() {
            return b_powerFactor;
        }

        public void setB_powerFactor(String b_powerFactor) {
            this.b_powerFactor = b_powerFactor;
        }

        private String c_powerFactor;

        public String getC_powerFactor() {
            return c_powerFactor;
        }

        public void setC_powerFactor(String c_powerFactor) {
            this.c_powerFactor = c_powerFactor;
        }

        /**
         * Each phase carries its own frequency string, which may differ from freq or be null when
         * it was not set.
         */
        private String a_frequency;

        public String getA_frequency() {
            return a_frequency;
        }

        public void setA_frequency(String a_frequency) {
            this.a_frequency = a_frequency;
        }

        private String b_frequency;

        public String getB_frequency() {
            return b_frequency;
        }

        public void setB_frequency(String b_frequency) {
            this.b_frequency = b_frequency;
        }

        private String c_frequency;

        public String getC_frequency() {
            return c_frequency;
        }

        public void setC_frequency(String c_frequency) {
            this.c_frequency = c_frequency;
        }
    }

}
