/*
 * Pairs one chart X axis with a set of Y-axis series, held in a string-keyed map of YAxisPvBean
 * values.
 */
package com.norverio.common.net.response;

import com.norverio.common.data.analysis.XAxisBean;

import java.util.Map;

public class PowerAndPVPowerBean {

    private XAxisBean xAxis;
    /**
     * Series order follows the map implementation that is supplied, so this class does not fix the
     * order of the series.
     */
    private Map<String, YAxisPvBean> yAxis;

    public XAxisBean getxAxis() {
        return xAxis;
    }

    public void setxAxis(XAxisBean xAxis) {
        this.xAxis = xAxis;
    }

    public Map<String, YAxisPvBean> getyAxis() {
        return yAxis;
    }

    public void setyAxis(Map<String, YAxisPvBean> yAxis) {
        this.yAxis = yAxis;
    }
}
