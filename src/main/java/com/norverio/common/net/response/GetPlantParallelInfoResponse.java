/*
 * Read-only pair of plant and device parallel flags plus a tips string; unset flags read false.
 */
package com.norverio.common.net.response;

public class GetPlantParallelInfoResponse {
    private boolean plantParalle;
    private boolean deviceParalle;
    private String tips;

    public boolean isPlantParalle() {
        return plantParalle;
    }

    public boolean isDeviceParalle() {
        return deviceParalle;
    }

    public String getTips() {
        return tips;
    }
}
