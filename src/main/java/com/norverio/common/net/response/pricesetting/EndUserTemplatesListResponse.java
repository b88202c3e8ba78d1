/*
 * Holds one end-user price template read from a response: its id, name and grid name, and its
 * price mode both as a number and as display text.
 */
package com.norverio.common.net.response.pricesetting;

public class EndUserTemplatesListResponse {
    private String id;
    private String name;
    private String gridName;
    private int priceMode;
    private String priceModeName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGridName() {
        return gridName;
    }

    public int getPriceMode() {
        return priceMode;
    }

    public String getPriceModeName() {
        return priceModeName;
    }
}
