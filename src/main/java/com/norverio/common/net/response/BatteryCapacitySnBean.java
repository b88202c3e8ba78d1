package com.norverio.common.net.response;

public class BatteryCapacitySnBean {

    public String deviceSn;
    public boolean isSingleSn;
    public int maxCapacity;
    public int miniCapacity;
}
