package com.norverio.common.net.response;

import java.util.List;

/**
 * One page of the plant check records.
 */
public class PlantCheckListBean {
    private List<GetPlantCheckListBean> list;

    public List<GetPlantCheckListBean> getList() {
        return list;
    }
}
