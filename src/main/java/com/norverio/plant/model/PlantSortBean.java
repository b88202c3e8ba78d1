package com.norverio.plant.model;

/**
 * Position of a plant in the owner's own order; sent as JSON, sort starting at 1.
 */
public class PlantSortBean {

    public String plantUid;
    public int sort;

    public PlantSortBean(String plantUid, int sort) {
        this.plantUid = plantUid;
        this.sort = sort;
    }
}
