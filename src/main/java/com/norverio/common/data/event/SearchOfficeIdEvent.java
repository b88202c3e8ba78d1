package com.norverio.common.data.event;

/**
 * Carries the office ids chosen as a list filter.
 */
public class SearchOfficeIdEvent {
    private final String officeId;

    public SearchOfficeIdEvent(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeId() {
        return officeId;
    }
}
