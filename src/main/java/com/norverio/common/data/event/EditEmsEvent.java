package com.norverio.common.data.event;

/**
 * Posted after an EMS or module changes; type 0 saved or edited, 1 added, 2 deleted.
 */
public class EditEmsEvent {
    private final int type;

    public EditEmsEvent(int type) {
        this.type = type;
    }
}
