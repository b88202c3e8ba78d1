/*
 * Holds one check term: its id, name, int status, the checked value as a string and its list of
 * PlantCheckResultListBean results. All are read-only, and the list is returned without a copy.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * One check term of a check category, with its results.
 */
public class PlantCheckTermDetailListBean {
    private int id;
    private String name;
    private int status;
    private String checkValue;
    private List<PlantCheckResultListBean> plantCheckResultList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public List<PlantCheckResultListBean> getPlantCheckResultList() {
        return plantCheckResultList;
    }
}
