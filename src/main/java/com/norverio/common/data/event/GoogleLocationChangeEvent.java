package com.norverio.common.data.event;

/**
 * Asks the map to move to the given position.
 */
public class GoogleLocationChangeEvent {
    private final double latitude;
    private final double longitude;

    public GoogleLocationChangeEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
