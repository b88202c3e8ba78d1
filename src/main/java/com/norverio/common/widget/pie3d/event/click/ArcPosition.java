package com.norverio.common.widget.pie3d.event.click;

/**
 * A slice that was hit: the index of its data in the chart's data source.
 */
public class ArcPosition {
    private final int dataID;

    public ArcPosition(int dataID) {
        this.dataID = dataID;
    }

    public int getDataID() {
        return dataID;
    }
}
