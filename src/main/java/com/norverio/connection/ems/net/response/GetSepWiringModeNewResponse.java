/*
 * Describes the eManager wiring in the newer reply shape: a grid type code plus one grid meter and
 * one PV meter, each with a type, a label and a current ratio. The two nested meter types hold the
 * same fields but are separate classes, so code that handles both must treat them apart.
 */
package com.norverio.connection.ems.net.response;

/**
 * eManager wiring (new protocol): grid type and the grid and PV meters.
 */
public class GetSepWiringModeNewResponse {
    /**
     * A numeric code; this class does not define what its values mean.
     */
    private int netType;
    /**
     * Null when the reply leaves the object out; either meter may be missing.
     */
    private GridMeterBean gridMeter;
    private PvMeterBean pvMeter;

    public static class GridMeterBean {
        private int type;
        private String label;
        /**
         * An integer current ratio; a missing value reads as 0.
         */
        private int iRatio;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getIRatio() {
            return iRatio;
        }

        public void setIRatio(int iRatio) {
            this.iRatio = iRatio;
        }
    }

    public static class PvMeterBean {
        private int type;
        private String label;
        private int iRatio;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getIRatio() {
            return iRatio;
        }

        public void setIRatio(int iRatio) {
            this.iRatio = iRatio;
        }
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public GridMeterBean getGridMeter() {
        return gridMeter;
    }

    public void setGridMeter(GridMeterBean gridMeter) {
        this.gridMeter = gridMeter;
    }

    public PvMeterBean getPvMeter() {
        return pvMeter;
    }

    public void setPvMeter(PvMeterBean pvMeter) {
        this.pvMeter = pvMeter;
    }
}
