/*
 * Wraps a list of PlantBean entries and hands back the stored reference, or null when unset.
 */
package com.norverio.common.net.response;

import com.norverio.common.data.plant.PlantBean;

import java.util.List;

public class GetManagementPlantListResponse {
    private List<PlantBean> list;

    public List<PlantBean> getList() {
        return list;
    }
}
