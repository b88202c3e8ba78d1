package com.norverio.connection.ems.data.event;

/**
 * Posted when the safety (grid code) of the EMS has been changed; type is the new safety as hex
 * country code plus safety code.
 */
public class EmsSafetyChangeEvent {
    private final String type;

    public EmsSafetyChangeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
