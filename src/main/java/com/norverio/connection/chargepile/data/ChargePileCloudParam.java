/*
 * Carries charge pile work settings as plain getter and setter beans: a work mode, power values
 * kept as strings with a separate unit string, and a list of weekly charge plans. Each plan stores
 * its weekdays as comma-separated day numbers in dayOfWeeks. getDayOfWeeksValue and
 * setDayOfWeeks(int) convert between that text and a bitmask, the same bit form the charge plan
 * adapter edits through Utils.
 */
package com.norverio.connection.chargepile.data;

import com.norverio.connection.utils.Utils;

import java.util.List;

public class ChargePileCloudParam {
    private int workMode;
    /**
     * Power is held as text, and its unit is kept apart in chargePowerUnit.
     */
    private String chargePower;
    private String chargePowerUnit;
    private String maxChargePower;
    private String minChargePower;
    private List<ChargerV2PlanVoListBean> chargerV2PlanVoList;

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public String getChargePowerUnit() {
        return chargePowerUnit;
    }

    public void setChargePowerUnit(String chargePowerUnit) {
        this.chargePowerUnit = chargePowerUnit;
    }

    public List<ChargerV2PlanVoListBean> getChargerV2PlanVoList() {
        return chargerV2PlanVoList;
    }

    public void setChargerV2PlanVoList(List<ChargerV2PlanVoListBean> chargerV2PlanVoList) {
        this.chargerV2PlanVoList = chargerV2PlanVoList;
    }

    public String getMaxChargePower() {
        return maxChargePower;
    }

    public void setMaxChargePower(String maxChargePower) {
        this.maxChargePower = maxChargePower;
    }

    public String getMinChargePower() {
        return minChargePower;
    }

    public void setMinChargePower(String minChargePower) {
        this.minChargePower = minChargePower;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public static class ChargerV2PlanVoListBean {
        private int chargeMode;
        private String chargePower;
        private String chargePowerUnit;
        /**
         * This field is separate from dayOfWeeks, and no method here keeps the two in step.
         */
        private int dayOfWeek;
        private String endTime;
        private String maxChargePower;
        private String minChargePower;
        private String startTime;
        /**
         * Holds comma-separated day numbers starting from 1. The String setter stores the value as
         * given, while the int overload rebuilds it from a mask.
         */
        private String dayOfWeeks;

        public int getChargeMode() {
            return chargeMode;
        }

        public void setChargeMode(int chargeMode) {
            this.chargeMode = chargeMode;
        }

        public String getChargePower() {
            return chargePower;
        }

        public void setChargePower(String chargePower) {
            this.chargePower = chargePower;
        }

        public String getChargePowerUnit() {
            return chargePowerUnit;
        }

        public void setChargePowerUnit(String chargePowerUnit) {
            this.chargePowerUnit = chargePowerUnit;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMaxChargePower() {
            return maxChargePower;
        }

        public void setMaxChargePower(String maxChargePower) {
            this.maxChargePower = maxChargePower;
        }

        public String getMinChargePower() {
            return minChargePower;
        }

        public void setMinChargePower(String minChargePower) {
            this.minChargePower = minChargePower;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getDayOfWeeks() {
            return dayOfWeeks;
        }

        public void setDayOfWeeks(String dayOfWeeks) {
            this.dayOfWeeks = dayOfWeeks;
        }

        /**
         * Turns day numbers starting from 1 into bit indexes starting from 0, so "1,3,5" sets
         * indexes 0, 2 and 4. Tokens that fail Utils.isNumeric are skipped, and a null dayOfWeeks
         * throws inside the try, which is caught and returns 0.
         */
        public int getDayOfWeeksValue() {
            int value = 0;
            try {
                String[] values = dayOfWeeks.split(",");
                for (String str : values) {
                    if (Utils.isNumeric(str)) {
                        value = Utils.setBitOne(value, Integer.parseInt(str) - 1);
                    }
                }
            } catch (Exception ignored) {
            }
            return value;
        }

        /**
         * Reverse of getDayOfWeeksValue, covering bits 0 to 6 only. Each set index i is written as
         * day i + 1 in ascending order, so indexes 0 and 6 give "1,7". A mask with none of those
         * bits set gives an empty string.
         */
        public void setDayOfWeeks(int originalValue) {
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                if (Utils.isBitOne(originalValue, i)) {
                    if (value.length() > 0) {
                        value.append(",");
                    }
                    value.append(i + 1);
                }
            }
            this.dayOfWeeks = value.toString();
        }
    }
}
