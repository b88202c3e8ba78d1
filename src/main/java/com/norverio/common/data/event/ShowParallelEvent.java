package com.norverio.common.data.event;

/**
 * Asks the main screen to offer switching the parallel mode of a plant on or off.
 */
public class ShowParallelEvent {
    private String plantUid;
    private boolean open;
    private String tip;

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
