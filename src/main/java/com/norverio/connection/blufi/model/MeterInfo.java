/*
 * Gson model for a meter list document. The outer class wraps only the "meter list" array, and the
 * nested MeterlistBean holds one meter's readings. Every reading is kept as a String exactly as
 * sent, so numeric use needs parsing by the caller, and a missing key leaves null. Readings come
 * as totals plus per-phase L1, L2 and L3 groups of power, voltage, current, frequency and power
 * factor.
 */
package com.norverio.connection.blufi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Its list stays null when the JSON lacks the "meter list" key, so callers need a null check
 * before iterating.
 */
public class MeterInfo {


    /**
     * meter list
     */
    @SerializedName("meter list")
    private List<MeterlistBean> meterlist;

    public List<MeterlistBean> getMeterlist() {
        return meterlist;
    }

    public void setMeterlist(List<MeterlistBean> meterlist) {
        this.meterlist = meterlist;
    }

    /**
     * Declared static, which Gson needs to create instances of a nested class without an enclosing
     * MeterInfo.
     */
    public static class MeterlistBean {
        /**
         * type
         */
        @SerializedName("type")
        private String type;
        /**
         * model
         */
        @SerializedName("model")
        private String model;
        /**
         * name
         */
        @SerializedName("name")
        private String name;
        /**
         * total power
         */
        @SerializedName("total power")
        private String totalpower;
        /**
         * Keys contain spaces and capitals, as in "L1 power", so these annotations must match the
         * JSON exactly; the capitalised field names are used only inside this class.
         */
        @SerializedName("L1 power")
        private String L1power;
        /**
         * Voltage and current follow the same as-sent String rule as power; nothing here checks
         * units or format.
         */
        @SerializedName("L1 voltage")
        private String L1voltage;
        @SerializedName("L1 current")
        private String L1current;
        /**
         * rs485addr
         */
        @SerializedName("addr")
        private String rs485addr;
        /**
         * import energy
         */
        @SerializedName("import energy")
        private String importenergy;
        /**
         * export energy
         */
        @SerializedName("export energy")
        private String exportenergy;
        /**
         * frequency
         */
        @SerializedName("frequency")
        private String frequency;
        /**
         * The L2 and L3 groups mirror L1 and stay null whenever their keys are absent from the
         * JSON.
         */
        @SerializedName("L2 power")
        private String L2power;
        @SerializedName("L2 voltage")
        private String L2voltage;
        @SerializedName("L2 current")
        private String L2current;
        @SerializedName("L3 power")
        private String L3power;
        @SerializedName("L3 voltage")
        private String L3voltage;
        @SerializedName("L3 current")
        private String L3current;

        /**
         * Daily counters sit beside the running import energy and export energy totals; all are
         * separate keys, so one can be present while another is null.
         */
        @SerializedName("today import energy")
        private String todayImportEnergy;

        @SerializedName("today export energy")
        private String todayExportEnergy;

        /**
         * All four power factor keys write "powerfactor" as one word; "power factor" with a space
         * would not match.
         */
        @SerializedName("total powerfactor")
        private String totalPowerFactor;

        /**
         * Per-phase frequency exists alongside the single "frequency" key; getFrequency and
         * getL1Frequency read different JSON keys.
         */
        @SerializedName("L1 frequency")
        private String l1Frequency;

        @SerializedName("L1 powerfactor")
        private String l1PowerFactor;

        @SerializedName("L2 frequency")
        private String l2Frequency;

        @SerializedName("L2 powerfactor")
        private String l2PowerFactor;

        @SerializedName("L3 frequency")
        private String l3Frequency;

        @SerializedName("L3 powerfactor")
        private String l3PowerFactor;

        /**
         * Accessors only pass the reference through; no trimming, parsing or validation is
         * applied, so an empty string from the JSON comes back empty.
         */
        public String getL1current() {
            return L1current;
        }

        /**
         * The parameter is lower-case l1current but assigns the capitalised field L1current, so
         * they are two different identifiers.
         */
        public void setL1current(String l1current) {
            L1current = l1current;
        }

        public String getL1power() {
            return L1power;
        }

        public void setL1power(String l1power) {
            L1power = l1power;
        }

        public String getL1voltage() {
            return L1voltage;
        }

        public void setL1voltage(String l1voltage) {
            L1voltage = l1voltage;
        }

        public String getL2current() {
            return L2current;
        }

        public void setL2current(String l2current) {
            L2current = l2current;
        }

        public String getL2power() {
            return L2power;
        }

        public void setL2power(String l2power) {
            L2power = l2power;
        }

        public String getL2voltage() {
            return L2voltage;
        }

        public void setL2voltage(String l2voltage) {
            L2voltage = l2voltage;
        }

        public String getL3current() {
            return L3current;
        }

        public void setL3current(String l3current) {
            L3current = l3current;
        }

        public String getL3power() {
            return L3power;
        }

        public void setL3power(String l3power) {
            L3power = l3power;
        }

        public String getL3voltage() {
            return L3voltage;
        }

        public void setL3voltage(String l3voltage) {
            L3voltage = l3voltage;
        }

        public String getExportenergy() {
            return exportenergy;
        }

        public void setExportenergy(String exportenergy) {
            this.exportenergy = exportenergy;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getImportenergy() {
            return importenergy;
        }

        public void setImportenergy(String importenergy) {
            this.importenergy = importenergy;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the String read from the JSON "addr" key; comparing it with an int address needs
         * parsing first.
         */
        public String getRs485addr() {
            return rs485addr;
        }

        public void setRs485addr(String rs485addr) {
            this.rs485addr = rs485addr;
        }

        /**
         * Returns the "total power" value as sent, not a sum this class computes from the phases.
         */
        public String getTotalpower() {
            return totalpower;
        }

        public void setTotalpower(String totalpower) {
            this.totalpower = totalpower;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTodayImportEnergy() {
            return todayImportEnergy;
        }

        public void setTodayImportEnergy(String todayImportEnergy) {
            this.todayImportEnergy = todayImportEnergy;
        }

        public String getTodayExportEnergy() {
            return todayExportEnergy;
        }

        public void setTodayExportEnergy(String todayExportEnergy) {
            this.todayExportEnergy = todayExportEnergy;
        }

        public String getTotalPowerFactor() {
            return totalPowerFactor;
        }

        public void setTotalPowerFactor(String totalPowerFactor) {
            this.totalPowerFactor = totalPowerFactor;
        }

        /**
         * Accessors from here down use lower-case l1, l2 and l3 field names, unlike the L1 power,
         * voltage and current fields above; callers see only the public method names.
         */
        public String getL1Frequency() {
            return l1Frequency;
        }

        public void setL1Frequency(String l1Frequency) {
            this.l1Frequency = l1Frequency;
        }

        public String getL1PowerFactor() {
            return l1PowerFactor;
        }

        public void setL1PowerFactor(String l1PowerFactor) {
            this.l1PowerFactor = l1PowerFactor;
        }

        public String getL2Frequency() {
            return l2Frequency;
        }

        public void setL2Frequency(String l2Frequency) {
            this.l2Frequency = l2Frequency;
        }

        public String getL2PowerFactor() {
            return l2PowerFactor;
        }

        public void setL2PowerFactor(String l2PowerFactor) {
            this.l2PowerFactor = l2PowerFactor;
        }

        public String getL3Frequency() {
            return l3Frequency;
        }

        public void setL3Frequency(String l3Frequency) {
            this.l3Frequency = l3Frequency;
        }

        public String getL3PowerFactor() {
            return l3PowerFactor;
        }

        public void setL3PowerFactor(String l3PowerFactor) {
            this.l3PowerFactor = l3PowerFactor;
        }
    }
}
