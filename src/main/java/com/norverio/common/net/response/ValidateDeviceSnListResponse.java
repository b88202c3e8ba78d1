package com.norverio.common.net.response;

/**
 * Answer of validating the device sns of a new plant: the plant type they make and whether
 * the parallel section is shown (isParallelShow 1).
 */
public class ValidateDeviceSnListResponse {
    private int plantType;
    private int isParallelShow;

    public int getPlantType() {
        return plantType;
    }

    public int getIsParallelShow() {
        return isParallelShow;
    }
}
