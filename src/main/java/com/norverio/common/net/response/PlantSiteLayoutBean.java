/*
 * Wraps the inverter data of a plant site layout behind one getter.
 */
package com.norverio.common.net.response;

public class PlantSiteLayoutBean {
    private PlantSiteInverterBean inverterData;

    public PlantSiteInverterBean getInverterData() {
        return inverterData;
    }
}
