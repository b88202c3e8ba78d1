/*
 * Holds direction and enable values for a grid transformer and an inverter transformer as ints,
 * with boolean views of the two enable values.
 */
package com.norverio.connection.ems.net.response;

public class GetTransformerCalibrationResponse {
    /**
     * Directions have no boolean helper, so callers read the raw int.
     */
    private int gridTransformerDirection;
    private int gridTransformerEnable;
    private int inverterTransformerDirection;
    private int inverterTransformerEnable;

    public int getGridTransformerDirection() {
        return gridTransformerDirection;
    }

    public void setGridTransformerDirection(int gridTransformerDirection) {
        this.gridTransformerDirection = gridTransformerDirection;
    }

    public int getGridTransformerEnable() {
        return gridTransformerEnable;
    }

    /**
     * True only when the stored value is exactly 1. The int getter still returns other values,
     * such as 2 or -1, unchanged.
     */
    public boolean isGridTransformerEnable() {
        return 1 == gridTransformerEnable;
    }

    public void setGridTransformerEnable(int gridTransformerEnable) {
        this.gridTransformerEnable = gridTransformerEnable;
    }

    public int getInverterTransformerDirection() {
        return inverterTransformerDirection;
    }

    public void setInverterTransformerDirection(int inverterTransformerDirection) {
        this.inverterTransformerDirection = inverterTransformerDirection;
    }

    public int getInverterTransformerEnable() {
        return inverterTransformerEnable;
    }

    /**
     * Same rule as isGridTransformerEnable, applied to the inverter value; the two enable values
     * are independent.
     */
    public boolean isInverterTransformerEnable() {
        return 1 == inverterTransformerEnable;
    }

    public void setInverterTransformerEnable(int inverterTransformerEnable) {
        this.inverterTransformerEnable = inverterTransformerEnable;
    }
}
