/*
 * Describes one chart setting with a type, a name and an int show flag. setIsShow lets a caller
 * change visibility on the same object.
 */
package com.norverio.common.net.response;

public class ChartSettingsListResponse {
    private int chartType;
    private String chartName;
    private int isShow;

    public int getChartType() {
        return chartType;
    }

    public String getChartName() {
        return chartName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
