/*
 * Wraps a list of schedule plans. Each plan is a nested PlanListBean with start and end times,
 * direction, power, energy unit, reason and status.
 */
package com.norverio.common.net.response;

import java.util.List;

public class EvChargerScheduleBean {
    private List<PlanListBean> planList;

    /**
     * Returns null if the list was never filled.
     */
    public List<PlanListBean> getPlanList() {
        return planList;
    }

    /**
     * Every field is a read-only string, including power and status, so any parsing or mapping of
     * codes happens outside this class.
     */
    public static class PlanListBean {
        private String startTime;
        private String endTime;
        private String direction;
        private String power;
        private String unitOfEnergy;
        private String scheduleReason;
        private String scheduleStatus;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDirection() {
            return direction;
        }

        public String getPower() {
            return power;
        }

        public String getUnitOfEnergy() {
            return unitOfEnergy;
        }

        public String getScheduleReason() {
            return scheduleReason;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }
    }
}
