/*
 * Holds display settings for a plant's saving analysis: two int flags for showing the peak
 * analysis and predict-compare charts, the legend list for the predict-compare chart, a list of
 * peak power compute types and a peak power count. Every member is a plain accessor with no logic.
 */
package com.norverio.common.net.response;

import com.norverio.common.data.analysis.LegendBean;
import com.norverio.common.data.analysis.PeakPowerComputeTypeBean;

import java.util.List;

public class GetPlantSavingAnalysisSettingsBean {

    /**
     * Both chart flags are raw ints with no boolean helper, so callers decide which values mean
     * shown.
     */
    private int showPeakAnalysisChart;
    private int showPredictCompareChart;
    /**
     * The lists may be null when never set, and the setters store them without copying.
     */
    private List<LegendBean> predictCompareChartLegendList;
    private List<PeakPowerComputeTypeBean> peakPowerComputeType;
    /**
     * Any int is accepted, and nothing ties it to the length of peakPowerComputeType.
     */
    private int peakPowerNum;

    public int getShowPeakAnalysisChart() {
        return showPeakAnalysisChart;
    }

    public void setShowPeakAnalysisChart(int showPeakAnalysisChart) {
        this.showPeakAnalysisChart = showPeakAnalysisChart;
    }

    public int getShowPredictCompareChart() {
        return showPredictCompareChart;
    }

    public void setShowPredictCompareChart(int showPredictCompareChart) {
        this.showPredictCompareChart = showPredictCompareChart;
    }

    public List<LegendBean> getPredictCompareChartLegendList() {
        return predictCompareChartLegendList;
    }

    public void setPredictCompareChartLegendList(List<LegendBean> predictCompareChartLegendList) {
        this.predictCompareChartLegendList = predictCompareChartLegendList;
    }

    public List<PeakPowerComputeTypeBean> getPeakPowerComputeType() {
        return peakPowerComputeType;
    }

    public void setPeakPowerComputeType(List<PeakPowerComputeTypeBean> peakPowerComputeType) {
        this.peakPowerComputeType = peakPowerComputeType;
    }

    public int getPeakPowerNum() {
        return peakPowerNum;
    }

    public void setPeakPowerNum(int peakPowerNum) {
        this.peakPowerNum = peakPowerNum;
    }
}
