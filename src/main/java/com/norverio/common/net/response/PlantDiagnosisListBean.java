/*
 * One section entry of the plant diagnosis list, holding an itemType code and a name, both
 * read-only.
 */
package com.norverio.common.net.response;

/**
 * One section of the plant diagnosis list; itemType picks the section provider.
 */
public class PlantDiagnosisListBean {
    /**
     * The six type values run from 1 to 6; an itemType of 0, the int default, matches none of
     * them.
     */
    public static final int TYPE_PLANT_INFO = 1;
    public static final int TYPE_COMMUNICATION_INFO = 2;
    public static final int TYPE_TRAFFIC_INFO = 3;
    public static final int TYPE_DIAGNOSIS_INFO = 4;
    public static final int TYPE_EQUIPMENT_ALARM = 5;
    public static final int TYPE_EQUIPMENT_OPERATION = 6;

    private int itemType;
    private String name;

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }
}
