/*
 * Carries a device's PV priority sell settings: a switch, whether the anti reflux current mode is
 * shown and its menu id, the allowed power range, and a list of time slots. The outer fields have
 * only getters. Each PlanListBean has setters, so a slot can be edited in place. minPower and
 * maxPower are strings like each slot's power, so any check of a slot against the range must parse
 * both sides first.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * The PV priority sell plans of a device. Power limits and plan powers are strings as entered.
 */
public class PvPrioritySellPlanBean {
    /**
     * Both flags are ints rather than booleans, so callers compare them with numeric codes.
     */
    private int pvPrioritySellSwitch;
    private int showAntiRefluxCurrentMode;
    private String antiRefluxCurrentModeMenuId;
    private String minPower;
    private String maxPower;
    private List<PlanListBean> planList;

    public int getPvPrioritySellSwitch() {
        return pvPrioritySellSwitch;
    }

    public int getShowAntiRefluxCurrentMode() {
        return showAntiRefluxCurrentMode;
    }

    public String getAntiRefluxCurrentModeMenuId() {
        return antiRefluxCurrentModeMenuId;
    }

    public String getMinPower() {
        return minPower;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public List<PlanListBean> getPlanList() {
        return planList;
    }

    /**
     * One sell time slot. strategy "0" needs no power.
     */
    public static class PlanListBean {
        private String startTime;
        private String endTime;
        /**
         * strategy is a String code, compared as text rather than as a number.
         */
        private String strategy;
        private String power;
        /**
         * weekDays holds a slot's days as integers. The day numbering is not defined in this
         * class.
         */
        private List<Integer> weekDays;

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

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public List<Integer> getWeekDays() {
            return weekDays;
        }

        public void setWeekDays(List<Integer> weekDays) {
            this.weekDays = weekDays;
        }
    }
}
