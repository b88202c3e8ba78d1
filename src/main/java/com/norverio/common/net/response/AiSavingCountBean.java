/*
 * Two int counts, remaining savings and plants, each reading 0 unless filled; getters only.
 */
package com.norverio.common.net.response;

public class AiSavingCountBean {
    private int remainSavingCount;
    private int plantCount;

    public int getRemainSavingCount() {
        return remainSavingCount;
    }

    public int getPlantCount() {
        return plantCount;
    }
}
