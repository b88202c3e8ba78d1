/*
 * Holds two ATS settings, gridSwitch and phaseProtect, as raw integer codes with a plain getter
 * and setter for each and no helpers.
 */
package com.norverio.connection.ems.net.response;

public class GetAtsSettingsResponse {


    /**
     * gridSwitch : 0
     * phaseProtect : 0
     */

    private int gridSwitch;
    private int phaseProtect;

    public int getGridSwitch() {
        return gridSwitch;
    }

    public void setGridSwitch(int gridSwitch) {
        this.gridSwitch = gridSwitch;
    }

    public int getPhaseProtect() {
        return phaseProtect;
    }

    public void setPhaseProtect(int phaseProtect) {
        this.phaseProtect = phaseProtect;
    }
}
