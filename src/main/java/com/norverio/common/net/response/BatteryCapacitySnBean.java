package com.norverio.common.net.response;

public class BatteryCapacitySnBean {

    public String deviceSn;
    public boolean isSingleSn;
    public int maxCapacity;
    public int miniCapacity;
    /** The capacity typed for this serial; kept here so it survives going back and forth. */
    public String capacity;
}
