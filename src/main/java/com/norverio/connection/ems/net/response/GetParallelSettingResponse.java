/*
 * Holds one int parallel-enable value and a boolean view of it.
 */
package com.norverio.connection.ems.net.response;

public class GetParallelSettingResponse {
    private int parallEnable;

    public int getParallEnable() {
        return parallEnable;
    }

    public void setParallEnable(int parallEnable) {
        this.parallEnable = parallEnable;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value reads as false.
     */
    public boolean isParallelEnable() {
        return 1 == parallEnable;
    }
}
