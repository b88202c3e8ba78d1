/*
 * In-memory holder behind IPiles: plain fields with no checks, synchronisation or reset. Values
 * last until they are overwritten, so a later flow can read data left by an earlier one.
 */
package com.norverio.piles.viewmodel;

public class PilesDataRepository implements IPiles {
    private String plantUid;
    private String chargerDeviceSn;
    /**
     * Both ints stay 0 until set, and the status screen treats 0 as an unknown type.
     */
    private int chargerType;
    private int useTheThirdGenUI;

    @Override
    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    @Override
    public String getPlantUid() {
        return plantUid;
    }

    @Override
    public void setChargerDeviceSn(String chargerDeviceSn) {
        this.chargerDeviceSn = chargerDeviceSn;
    }

    @Override
    public String getChargerDeviceSn() {
        return chargerDeviceSn;
    }

    @Override
    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }

    @Override
    public int getChargerType() {
        return chargerType;
    }

    @Override
    public void setUseTheThirdGenUI(int useTheThirdGenUI) {
        this.useTheThirdGenUI = useTheThirdGenUI;
    }

    @Override
    public int getUseTheThirdGenUI() {
        return useTheThirdGenUI;
    }
}
