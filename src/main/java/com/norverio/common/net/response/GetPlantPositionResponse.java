/*
 * Read-only plant summary: name, address, projectPic, latitude and longitude, current power, and
 * today and total energy.
 */
package com.norverio.common.net.response;

public class GetPlantPositionResponse {
    private String plantName;
    private String address;
    private String projectPic;
    /**
     * Coordinates are doubles, so an unset position reads 0.0, 0.0 and cannot be told apart from a
     * real point at those coordinates.
     */
    private double latitude;
    private double longitude;
    /**
     * Power and energy values are strings and need parsing before arithmetic.
     */
    private String powerNow;
    private String todayEnergy;
    private String totalEnergy;

    public String getPlantName() {
        return plantName;
    }

    public String getAddress() {
        return address;
    }

    public String getProjectPic() {
        return projectPic;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }
}
