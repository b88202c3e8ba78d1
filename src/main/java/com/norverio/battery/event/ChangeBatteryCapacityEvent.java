package com.norverio.battery.event;

/**
 * Posted after a device's battery capacity was changed.
 */
public class ChangeBatteryCapacityEvent {
}
