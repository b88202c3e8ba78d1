package com.norverio.battery.event;

/**
 * Posted after a battery was replaced by another.
 */
public class ChangeBatteryEvent {
}
