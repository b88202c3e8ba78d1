/*
 * Holds a charger type code and a third-generation UI flag as ints with plain accessors. Both
 * default to 0 until set, which for the flag means not third-generation UI.
 */
package com.norverio.common.net.response;

public class AddEvChargerBean {

    /**
     * 充电桩类型
     **/
    private int chargerType;
    /**
     * 0 不是三代UI，1 是三代UI
     **/
    private int useTheThirdGenUI;

    public int getUseTheThirdGenUI() {
        return useTheThirdGenUI;
    }

    public void setUseTheThirdGenUI(int useTheThirdGenUI) {
        this.useTheThirdGenUI = useTheThirdGenUI;
    }

    public int getChargerType() {
        return chargerType;
    }

    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }
}
