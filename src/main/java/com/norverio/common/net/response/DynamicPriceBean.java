/*
 * Describes one dynamic price source with ID, name, operator, area flag, frequency, type and
 * update time, plus a local selection flag.
 */
package com.norverio.common.net.response;

public class DynamicPriceBean {
    private String id;
    private String name;
    private String operatorName;
    private int allArea;
    private String frequency;
    private int priceDynamicType;
    private String priceUpdateTime;
    /**
     * The only writable field. The boolean defaults to false, so a new bean starts unselected.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public int getAllArea() {
        return allArea;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getPriceDynamicType() {
        return priceDynamicType;
    }

    public String getPriceUpdateTime() {
        return priceUpdateTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
