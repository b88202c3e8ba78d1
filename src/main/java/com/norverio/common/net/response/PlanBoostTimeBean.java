package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * One boost plan of a water heater tank. effectiveWeek is a string of seven 0/1 day flags.
 */
public class PlanBoostTimeBean implements Serializable {
    private String slot;
    private String startTime;
    private String duration;
    private String effectiveWeek;

    public String getSlot() {
        return slot;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getEffectiveWeek() {
        return effectiveWeek;
    }
}
