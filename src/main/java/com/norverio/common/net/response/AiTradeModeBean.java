/*
 * Holds one trade mode's code, name, description and selection marker, with getters only.
 */
package com.norverio.common.net.response;

public class AiTradeModeBean {
    private String tradeMode;
    private String tradeModeName;
    private String description;
    /**
     * An int, not a boolean, so callers compare it with a number.
     */
    private int ifSelected;

    public String getTradeMode() {
        return tradeMode;
    }

    public String getTradeModeName() {
        return tradeModeName;
    }

    public String getDescription() {
        return description;
    }

    public int getIfSelected() {
        return ifSelected;
    }
}
