package com.norverio.common.data.event;

/**
 * Posted after a plant is deleted, with the uid of that plant.
 */
public class DeletePlantEvent {
    private final String plantUid;

    public DeletePlantEvent(String plantUid) {
        this.plantUid = plantUid;
    }
}
