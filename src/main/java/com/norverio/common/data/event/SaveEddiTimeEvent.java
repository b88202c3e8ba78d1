package com.norverio.common.data.event;

/**
 * Posted after a boost time is saved; the save type is the entry type of the saving screen.
 */
public class SaveEddiTimeEvent {
    private final int saveType;

    public SaveEddiTimeEvent(int saveType) {
        this.saveType = saveType;
    }

    public int getSaveType() {
        return saveType;
    }
}
