/*
 * Contract for the values one add-pile flow writes and reads back: the plant id, the registered
 * serial, the charger type and the UI-generation flag.
 */
package com.norverio.piles.viewmodel;

/**
 * 添加电桩共享一套数据
 */
public interface IPiles {
    void setPlantUid(String plantUid);

    String getPlantUid();

    void setChargerDeviceSn(String chargerDeviceSn);

    String getChargerDeviceSn();

    void setChargerType(int chargerType);

    int getChargerType();

    int getUseTheThirdGenUI();

    void setUseTheThirdGenUI(int useTheThirdGenUI);
}
