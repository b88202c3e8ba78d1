/*
 * Serializable holder for one chart series: axis labels and float values, legend name and key,
 * unit, tag key, remark points, peak time ranges, which side the series sits on, and two int
 * colors. It has only getters and setters, so each field stays null, 0 or false until set, except
 * isLeft.
 */
package com.norverio.common.data.analysis;

import java.io.Serializable;
import java.util.List;

public class ChartDataBean implements Serializable {

    /**
     * The label list and the value list are set separately, and nothing here checks that they have
     * the same length.
     */
    private List<String> xAxis;
    private List<Float> yAxis;
    private String legendName;
    private String unit;                    // 单位
    private String tagName;                 // 属性Key
    private List<String> remarkPoints;      // 备注点，存储常量点
    /**
     * 时间轴范围
     * ex:[00:00:00, 05:30:00], [10:00:00, 18:00:00]
     */
    private List<List<String>> peakTimeList;

    /**
     * 是否展示在左侧
     */
    private boolean isLeft = true;
    /**
     * 线(点)的颜色
     */
    private int chartColor;
    /**
     * 折线颜色填充，渐变色
     */
    private int drawableFadeColor;

    /**
     * Colors are plain ints with no initial value, so an unset color reads as 0.
     */
    public int getChartColor() {
        return chartColor;
    }

    public void setChartColor(int chartColor) {
        this.chartColor = chartColor;
    }

    public int getDrawableFadeColor() {
        return drawableFadeColor;
    }

    public void setDrawableFadeColor(int drawableFadeColor) {
        this.drawableFadeColor = drawableFadeColor;
    }

    public List<String> getxAxis() {
        return xAxis;
    }

    public void setxAxis(List<String> xAxis) {
        this.xAxis = xAxis;
    }

    public List<Float> getyAxis() {
        return yAxis;
    }

    public void setyAxis(List<Float> yAxis) {
        this.yAxis = yAxis;
    }

    public String getLegendName() {
        return legendName;
    }

    public void setLegendName(String legendName) {
        this.legendName = legendName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * isLeft starts as true, so a series reports the left side unless setLeft(false) is called.
     */
    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<String> getRemarkPoints() {
        return remarkPoints;
    }

    public void setRemarkPoints(List<String> remarkPoints) {
        this.remarkPoints = remarkPoints;
    }

    public List<List<String>> getPeakTimeList() {
        return peakTimeList;
    }

    public void setPeakTimeList(List<List<String>> peakTimeList) {
        this.peakTimeList = peakTimeList;
    }

    /**
     * legendKey is separate from legendName; nothing here links the two.
     */
    private String legendKey;

    public String getLegendKey() {
        return legendKey;
    }

    public void setLegendKey(String legendKey) {
        this.legendKey = legendKey;
    }

}
