package com.norverio.connection.net.response;

import java.util.List;

/**
 * PV energy of a device per date; pvEnergys runs in step with dates.
 */
public class DevicePVinfo {

    private List<String> dates;
    private List<String> pvEnergys;
    private String totalPVEnergy;

    public List<String> getDates() {
        return dates;
    }

    public List<String> getPvEnergys() {
        return pvEnergys;
    }

    public String getTotalPVEnergy() {
        return totalPVEnergy;
    }
}
