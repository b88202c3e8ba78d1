/*
 * Holds one check category: its id, name, icon, score, tips and list of term details. open is the
 * only field with a setter.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * One check category of the plant check result, shown as a collapsible card.
 */
public class PlantCheckDetailListListBean {
    private int id;
    private String name;
    private String icon;
    private int score;
    private String tips;
    private List<PlantCheckTermDetailListBean> plantCheckTermDetailList;
    /**
     * This defaults to false, so each card starts collapsed until setOpen(true) is called.
     */
    private boolean open;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getScore() {
        return score;
    }

    public String getTips() {
        return tips;
    }

    public List<PlantCheckTermDetailListBean> getPlantCheckTermDetailList() {
        return plantCheckTermDetailList;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
