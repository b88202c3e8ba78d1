package com.norverio.common.net.response;

import com.norverio.common.data.plant.PlantBean;

import java.util.List;

/**
 * One page of the plants shared with the user.
 */
public class UserSharePlantList {
    private List<PlantBean> list;

    public List<PlantBean> getList() {
        return list;
    }
}
