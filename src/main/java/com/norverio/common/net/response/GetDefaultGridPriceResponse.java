/*
 * Holds one default grid price as a string, read through a single getter.
 */
package com.norverio.common.net.response;

public class GetDefaultGridPriceResponse {
    private String defaultGridPrice;

    public String getDefaultGridPrice() {
        return defaultGridPrice;
    }
}
