package com.norverio.connection.utils;

/**
 * Told when the phone's location service is switched on or off.
 */
public interface GpsInterface {
    void gpsSwitchState(boolean gpsIsOpen);
}
