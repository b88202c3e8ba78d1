/*
 * Read-only plant check result: an int status, an int score, a list of check detail entries and a
 * list of not bound plant entries.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetPlantCheckBean {
    private int checkStatus;
    private int score;
    /**
     * Both lists read null when unset, so any iteration over them needs a null guard.
     */
    private List<PlantCheckDetailListListBean> plantCheckDetailListList;
    private List<PlantCheckNotBindPlantBean> notBindPlantList;

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getScore() {
        return score;
    }

    public List<PlantCheckDetailListListBean> getPlantCheckDetailListList() {
        return plantCheckDetailListList;
    }

    public List<PlantCheckNotBindPlantBean> getNotBindPlantList() {
        return notBindPlantList;
    }
}
