package com.norverio.common.net.response;

/**
 * One optimizer of a monitored PV group. An empty chipId marks a slot without data.
 */
public class MonitorPvOptimizerListBean {
    private String chipId;
    private int status;
    private String outputVoltage;
    private String power;
    private String componentTemperature;

    public String getChipId() {
        return chipId;
    }

    public int getStatus() {
        return status;
    }

    public String getOutputVoltage() {
        return outputVoltage;
    }

    public String getPower() {
        return power;
    }

    public String getComponentTemperature() {
        return componentTemperature;
    }
}
