/*
 * Wraps a single grid type code as an Integer, so an unset value reads as null rather than 0.
 */
package com.norverio.connection.net.response;

public class GetGridTypeSettingsResponse {
    private Integer gridType;

    public Integer getGridType() {
        return gridType;
    }

    public void setGridType(Integer gridType) {
        this.gridType = gridType;
    }
}
