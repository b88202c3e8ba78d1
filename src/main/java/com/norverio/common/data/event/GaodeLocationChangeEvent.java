package com.norverio.common.data.event;

/**
 * Asks the map to move to the given position.
 */
public class GaodeLocationChangeEvent {
    private final double latitude;
    private final double longitude;

    public GaodeLocationChangeEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
