/*
 * Configures an MPAndroidChart LineChart with fixed styling and fills it with line series whose x
 * positions are list indexes, mapped back to date or time labels by formatters installed on each
 * call. The private constructor, reached only through init, sets up the chart, both y axes and the
 * legend once. The show methods then build entries, install x and y label formatters, widen the y
 * range, and either replace or append to the chart's LineData. The four extreme-value fields are
 * shared by every show and add call and are reset only by clearValues or lineChartNoData, so
 * several series on one axis share a common range. addLine and setMarkerView expect data to be on
 * the chart already.
 */
package com.norverio.common.widget.mpchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend.LegendOrientation;
import com.github.mikephil.charting.components.Legend.LegendVerticalAlignment;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.norverio.common.R;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {

    /**
     * Used for every colour and drawable resource lookup, and passed to the marker view.
     */
    private Context mContext;

    private LineChart lineChart;

    private final YAxis leftYAxis;

    private final YAxis rightYaxis;

    /**
     * Holds the chart's own x axis after construction, so callers can adjust it directly;
     * setLabelCount and the formatters also work through this field.
     */
    public XAxis xAxis;

    private final Legend legend;

    /**
     * Largest left-axis value seen across every series since the last clearValues. It starts at 0,
     * so data that is all negative or empty leaves it at 0.
     */
    private float maxLeftValue = 0f;

    private float maxRightValue = 0f;

    /**
     * Smallest left-axis value seen; only the showMinusChartLine overloads lower it, starting from
     * 0.
     */
    private float minLeftValue = 0f;

    private float minRightValue = 0f;

    public XAxis getxAxis() {
        return xAxis;
    }

    public void setxAxis(XAxis xAxis) {
        this.xAxis = xAxis;
    }

    /**
     * This is the only way to build a helper; the constructor styles the chart immediately, so
     * create one per chart before calling any show method.
     */
    public static LineChartHelper init(Context context, LineChart lineChart) {
        return new LineChartHelper(context, lineChart);
    }

    private LineChartHelper(Context context, LineChart lineChart) {
        this.mContext = context;
        this.lineChart = lineChart;
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(true);
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        //设置是否可以缩放
        lineChart.setScaleEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawBorders(false);
        lineChart.setExtraLeftOffset(20);
        lineChart.setExtraRightOffset(20);
        lineChart.animateY(1000);
        lineChart.animateX(1000);
        //X轴设置显示位置在底部
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis starts at index 0 with a step of 1, matching entries whose x is the list index,
        // so each label sits on one data point.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.GRAY);
        //保证Y轴从0开始
        leftYAxis = lineChart.getAxisLeft();
        // A floor of 0 suits showLineChart and addLine; the minus variants later override it
        // through setMaxYValueMinusConfig.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setGridColor(mContext.getResources().getColor(R.color.common_text_color_primary_10));
        leftYAxis.setTextColor(Color.GRAY);

        rightYaxis = lineChart.getAxisRight();
        // The right axis starts hidden; showLineChart shows it only for a right-side series, and
        // enableRightYaxis toggles it directly.
        rightYaxis.setEnabled(false);
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setDrawGridLines(false);
        rightYaxis.setDrawAxisLine(false);
        rightYaxis.setGridColor(mContext.getResources().getColor(R.color.common_text_color_primary_10));
        rightYaxis.setTextColor(Color.GRAY);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        //设置图例
        legend = lineChart.getLegend();
        legend.setForm(LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置 左下方
        legend.setVerticalAlignment(LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(LegendHorizontalAlignment.LEFT);
        legend.setOrientation(LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The legend is fully styled but disabled, so enabling it later picks up these settings.
        legend.setEnabled(false);
    }

    /**
     * 初始化曲线
     *
     * @param lineDataSet
     * @param color
     * @param mode        折线模式LINEAR：直线 CUBIC_BEZIER：贝塞尔曲线 HORIZONTAL_BEZIER: 水平贝塞尔曲线
     * @param isLeft
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode, boolean isLeft) {
        // The caller has already resolved color from a resource id. Circles and value text are
        // turned off, so only the line, its fill and the tap highlight line are drawn.
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(1f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setAxisDependency(isLeft ? AxisDependency.LEFT : AxisDependency.RIGHT);
        lineDataSet.setDrawHighlightIndicators(true);
        lineDataSet.setHighLightColor(mContext.getResources().getColor(R.color.common_616774));
        lineDataSet.setHighlightLineWidth(0.5f);
        // 设置样式
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }


    /**
     * Replaces all chart data with one series. Each bean becomes an Entry at x = index i and y =
     * its value, with label stored as the entry's data. Only the maximum is tracked, and the y
     * axis minimum is not touched here.
     */
    public void showLineChart(final List<LineChartDataBean> dataList, String name, int color, String label, boolean isLeft) {
        // The right axis is shown only for a right-side series, so a later left-side call hides it
        // again.
        enableRightYaxis(!isLeft);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            LineChartDataBean data = dataList.get(i);
            float value = data.getValue();
            if (isLeft) {
                // The running maximum is kept per axis and never lowered here, so it also covers
                // series drawn earlier since the last clearValues.
                if (value > maxLeftValue) {
                    maxLeftValue = value;
                }
            } else {
                if (value > maxRightValue) {
                    maxRightValue = value;
                }
            }
            Entry entry = new Entry(i, data.getValue(), label);
            entries.add(entry);
        }

        IndexAxisValueFormatter xAxisValueFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to an index, e.g. 2.0 gives the trade date of
                // dataList.get(2). Negative indexes give an empty label, and any failure during
                // the lookup is logged and also gives an empty label.
                int curValue = (int) value;
                try {
                    if (curValue <= dataList.size() && curValue >= 0) {
                        return dataList.get(curValue).getTradeDate();
                    } else {
                        return "";
                    }

                } catch (Exception ex) {
                    AppLog.e("", ex.toString());
                }
                return "";
            }
        };
        xAxis.setValueFormatter(xAxisValueFormatter);
        IndexAxisValueFormatter yAxisValueFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero prints as "0". Values in [0, 1) go through formatDouble3 and values from 1
                // up go through formatDouble, e.g. 0.25 and 12.5 take different formatters.
                // Negative values print as "-" plus formatDouble of the magnitude.
                if (value == 0) {
                    return "0";
                }
                if (value >= 0 && value < 1) {
                    return StringUtil.formatDouble3(value);
                } else if (value >= 1f) {
                    return StringUtil.formatDouble(value);
                } else {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble(abs);
                }
            }
        };

        // The same formatter goes on both axes, so a right-side series is labelled the same way.
        leftYAxis.setValueFormatter(yAxisValueFormatter);
        rightYaxis.setValueFormatter(yAxisValueFormatter);
        // This must run after the loop so the axis maximum reflects this series' values.
        setMaxYValueConfig();
        LineDataSet lineDataSet1 = new LineDataSet(entries, name);
        lineDataSet1.setAxisDependency(isLeft ? AxisDependency.LEFT : AxisDependency.RIGHT);
        initLineDataSet(lineDataSet1, ContextCompat.getColor(mContext, color), LineDataSet.Mode.LINEAR, isLeft);

        LineData lineData = new LineData(lineDataSet1);
        // setData discards any series already on the chart.
        lineChart.setData(lineData);
    }

    /**
     * Appends a series to the LineData already on the chart, so showLineChart or another method
     * that sets data must have run first. It reuses the x and y formatters installed earlier, so x
     * labels still come from that earlier list, and it leaves right-axis visibility unchanged.
     */
    public void addLine(final List<LineChartDataBean> dataList, String name, int color, String label, boolean isLeft) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            LineChartDataBean data = dataList.get(i);
            float value = data.getValue();
            if (isLeft) {
                if (value > maxLeftValue) {
                    maxLeftValue = value;
                }
            } else {
                if (value > maxRightValue) {
                    maxRightValue = value;
                }
            }
            Entry entry = new Entry(i, data.getValue(), label);
            entries.add(entry);
        }
        setMaxYValueConfig();
        LineDataSet lineDataSet1 = new LineDataSet(entries, name);
        lineDataSet1.setAxisDependency(isLeft ? AxisDependency.LEFT : AxisDependency.RIGHT);
        initLineDataSet(lineDataSet1, ContextCompat.getColor(mContext, color), LineDataSet.Mode.LINEAR, isLeft);
        // Both notify calls are needed: the first recomputes the data's own min and max, and the
        // second lets the chart recompute its axes and offsets before the next draw.
        lineChart.getLineData().addDataSet(lineDataSet1);
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
    }

    /**
     * Works like showLineChart but takes plain x-label and y-value lists and allows negative
     * values: it also tracks the per-axis minimum so the y axis can extend below zero. Entries
     * keep hintPostfix as their data, and combine decides whether the series is appended or
     * replaces the chart data.
     */
    public void showMinusChartLine(List<String> xAxisValues, List<Float> yAxisValues, String legendName, String hintPostfix, int colorResId, boolean isLeft, boolean combine) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            float value = yAxisValues.get(i);
            if (isLeft) {
                if (value > maxLeftValue) {
                    maxLeftValue = value;
                }
                if (value < minLeftValue) {
                    minLeftValue = value;
                }
            } else {
                if (value > maxRightValue) {
                    maxRightValue = value;
                }
                if (value < minRightValue) {
                    minRightValue = value;
                }
            }
            Entry entry = new Entry(i, value, hintPostfix);
            entries.add(entry);
        }

        IndexAxisValueFormatter xAxisValueFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Same index-to-label mapping as in showLineChart, reading from xAxisValues;
                // lookups that fail are logged and give an empty label.
                int curValue = (int) value;
                try {
                    if (curValue <= xAxisValues.size() && curValue >= 0) {
                        return xAxisValues.get(curValue);
                    } else {
                        return "";
                    }

                } catch (Exception ex) {
                    AppLog.e("", ex.toString());
                }
                return "";
            }
        };
        xAxis.setValueFormatter(xAxisValueFormatter);
        IndexAxisValueFormatter yAxisValueFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Negative values mirror the positive ranges, e.g. -0.5 gives "-" plus
                // formatDouble3(0.5), and -3 gives "-" plus formatDouble(3).
                if (value == 0) {
                    return "0";
                }
                if (value >= 0 && value < 1) {
                    return StringUtil.formatDouble3(value);
                } else if (value >= 1f) {
                    return StringUtil.formatDouble(value);
                } else if (value < 0 && value > -1) {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble3(abs);
                } else if (value <= -1f) {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble(abs);
                } else {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble(abs);
                }
            }
        };

        leftYAxis.setValueFormatter(yAxisValueFormatter);
        rightYaxis.setValueFormatter(yAxisValueFormatter);
        // Sets both the maximum and the minimum, overriding the 0 minimum set at construction.
        setMaxYValueMinusConfig();
        LineDataSet lineDataSet1 = new LineDataSet(entries, legendName);
        lineDataSet1.setAxisDependency(isLeft ? AxisDependency.LEFT : AxisDependency.RIGHT);
        initLineDataSet(lineDataSet1, ContextCompat.getColor(mContext, colorResId), LineDataSet.Mode.LINEAR, isLeft);

        if (combine) {//叠加
            // Appends only when the chart already holds at least one data set; otherwise this
            // series becomes the whole LineData, so the first combined call acts like a replace.
            if (lineChart.getLineData() != null && lineChart.getLineData().getDataSets().size() != 0) {
                lineChart.getLineData().addDataSet(lineDataSet1);
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                LineData lineData1 = new LineData(lineDataSet1);
                lineChart.setData(lineData1);
                lineChart.getLineData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            }
        } else {
            // Without combine, earlier series are discarded.
            LineData lineData1 = new LineData(lineDataSet1);
            lineChart.setData(lineData1);
        }
    }

    public void setMarkPointLineRender(int highlightColor, boolean enablePeakLine) {
        // Swaps in the custom renderer built from the chart's own animator and viewport handler;
        // highlightColor here must already be a resolved colour, not a resource id.
        lineChart.setRenderer(new MarkPointLineRender(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), highlightColor, enablePeakLine));
    }

    /**
     * @param xAxisValues             X轴 时间
     * @param yAxisValues             Y轴 数据
     * @param legendName              名称
     * @param hintPostfix             单位
     * @param colorResId              画线的颜色
     * @param isLeft                  是否左侧显示y轴
     * @param combine                 是否可以叠加
     * @param remarkPoint             需要标记的点
     * @param peakTimeList            用来显示尖峰电量数据
     * @param highlightColor          高亮颜色资源
     * @param enablePeakHighligtColor 打开折线图尖峰电量显示
     */
    public void showMinusChartLine(List<String> xAxisValues, List<Float> yAxisValues, String legendName, String hintPostfix, int colorResId, boolean isLeft, boolean combine, List<String> remarkPoint, List<List<String>> peakTimeList, int highlightColor, boolean enablePeakHighligtColor) {
        // The resource id is resolved before the colour is handed to the renderer. The renderer is
        // installed on every call, replacing any earlier one.
        setMarkPointLineRender(ContextCompat.getColor(mContext, highlightColor), enablePeakHighligtColor);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            float value = yAxisValues.get(i);
            // NaN values are drawn at y = 0 and kept out of the min and max tracking, so a gap
            // does not move the axis range. For example, [3, NaN, -1] gives entries (0,3), (1,0)
            // and (2,-1), with a max of 3 and a min of -1.
            if (Float.isNaN(yAxisValues.get(i))) {
                Entry entry = new Entry(i, 0, hintPostfix);
                entries.add(entry);
            } else {
                if (isLeft) {
                    if (value > maxLeftValue) {
                        maxLeftValue = value;
                    }
                    if (value < minLeftValue) {
                        minLeftValue = value;
                    }
                } else {
                    if (value > maxRightValue) {
                        maxRightValue = value;
                    }
                    if (value < minRightValue) {
                        minRightValue = value;
                    }
                }
                Entry entry = new Entry(i, value, hintPostfix);
                entries.add(entry);
            }
        }

        // Each non-null inner list of time strings becomes a list of entries, y fixed at 0, at the
        // x indexes whose label it contains. For example, labels [a, b, c] and group [b, c] give x
        // = 1 and 2. Null groups are skipped, so the result can be shorter than peakTimeList, and
        // an empty list is passed on when peaks are off.
        List<List<Entry>> peakEntryList = new ArrayList<>();
        if (enablePeakHighligtColor && peakTimeList != null) {
            for (List<String> strings : peakTimeList) {
                if (strings == null) {
                    continue;
                }
                List<Entry> peakEntries = new ArrayList<>();
                for (int i = 0; i < xAxisValues.size(); i++) {
                    if (strings.contains(xAxisValues.get(i))) {
                        Entry e = new Entry(i, 0, "");
                        peakEntries.add(e);
                    }
                }
                peakEntryList.add(peakEntries);
            }
        }

        IndexAxisValueFormatter xAxisValueFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int curValue = (int) value;
                try {
                    // Same index-to-label mapping as in the other overload, over xAxisValues.
                    if (curValue <= xAxisValues.size() && curValue >= 0) {
                        return xAxisValues.get(curValue);
                    } else {
                        return "";
                    }

                } catch (Exception ex) {
                    AppLog.e("", ex.toString());
                }
                return "";
            }
        };
        xAxis.setValueFormatter(xAxisValueFormatter);
        IndexAxisValueFormatter yAxisValueFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "0";
                }
                if (value >= 0 && value < 1) {
                    return StringUtil.formatDouble3(value);
                } else if (value >= 1f) {
                    return StringUtil.formatDouble(value);
                } else if (value < 0 && value > -1) {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble3(abs);
                } else if (value <= -1f) {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble(abs);
                } else {
                    double abs = Math.abs(value);
                    return "-" + StringUtil.formatDouble(abs);
                }
            }
        };

        leftYAxis.setValueFormatter(yAxisValueFormatter);
        rightYaxis.setValueFormatter(yAxisValueFormatter);
        setMaxYValueMinusConfig();
        // The colour is applied twice: once as the value colour kept by MarkPointLineDataSet, and
        // once through initLineDataSet as the line and circle colour.
        MarkPointLineDataSet lineDataSet1 = new MarkPointLineDataSet(entries, legendName, ContextCompat.getColor(mContext, colorResId), remarkPoint, peakEntryList);
        lineDataSet1.setAxisDependency(isLeft ? AxisDependency.LEFT : AxisDependency.RIGHT);
        initLineDataSet(lineDataSet1, ContextCompat.getColor(mContext, colorResId), LineDataSet.Mode.LINEAR, isLeft);

        if (combine) {//叠加
            if (lineChart.getLineData() != null && lineChart.getLineData().getDataSets().size() != 0) {
                lineChart.getLineData().addDataSet(lineDataSet1);
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                LineData lineData1 = new LineData(lineDataSet1);
                lineChart.setData(lineData1);
                lineChart.getLineData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            }
        } else {
            LineData lineData1 = new LineData(lineDataSet1);
            lineChart.setData(lineData1);
        }
    }

    /**
     * 处理Y轴最大值
     */
    private void setMaxYValueConfig() {
        //左边(大于0)
        if (maxLeftValue >= 0 && maxLeftValue < 0.1) {
            // A maximum below 0.1, including the 0 left by all-negative or empty data, gets a
            // fixed top of 0.1 so the axis range never collapses; a maximum of 5 instead gives 5 +
            // 1 = 6.
            leftYAxis.setAxisMaximum((float) 0.1);
        } else if (maxLeftValue >= 0.1) {
            //给Y轴预留出最大值+(1/5)最大值的空间
            leftYAxis.setAxisMaximum(maxLeftValue + (maxLeftValue / 5));
        }

        //右边（大于0)
        if (maxRightValue >= 0 && maxRightValue < 0.1) {
            rightYaxis.setAxisMaximum((float) 0.1);
        } else if (maxRightValue >= 0.1) {
            //给Y轴预留出最大值+(1/5)最大值的空间
            rightYaxis.setAxisMaximum(maxRightValue + (maxRightValue / 5));
        }

    }

    /**
     * Extends both ends of each axis by a fifth of its extreme, with a floor of 0.1 in magnitude.
     * For example, a max of 5 and a min of -2 give a range from -2.4 to 6, and a min of -0.05
     * gives -0.1. A minimum of 0 or above resets the axis minimum to 0.
     */
    private void setMaxYValueMinusConfig() {
        //左边(大于0)
        if (maxLeftValue >= 0 && maxLeftValue < 0.1) {
            leftYAxis.setAxisMaximum((float) 0.1);
        } else if (maxLeftValue >= 0.1) {
            //给Y轴预留出最大值+(1/5)最大值的空间
            leftYAxis.setAxisMaximum(maxLeftValue + (maxLeftValue / 5));
        }
        //左边（小于0）
        if (minLeftValue < 0 && minLeftValue > -0.1) {
            leftYAxis.setAxisMinimum((float) -0.1);
        } else if (minLeftValue <= -0.1) {
            // Adding a fifth of a negative minimum moves it further down, e.g. -2 + (-2 / 5) =
            // -2.4, leaving room below the lowest point.
            leftYAxis.setAxisMinimum(minLeftValue + (minLeftValue / 5));
        } else {
            leftYAxis.setAxisMinimum(0f);
        }

        //右边（大于0)
        if (maxRightValue >= 0 && maxRightValue < 0.1) {
            rightYaxis.setAxisMaximum((float) 0.1);
        } else if (maxRightValue >= 0.1) {
            //给Y轴预留出最大值+(1/5)最大值的空间
            rightYaxis.setAxisMaximum(maxRightValue + (maxRightValue / 5));
        }

        //右边（小于0）
        if (minRightValue < 0 && minRightValue > -0.1) {
            rightYaxis.setAxisMinimum((float) -0.1);
        } else if (minRightValue <= -0.1) {
            // Same rule as the left side, applied to the right-axis extremes.
            rightYaxis.setAxisMinimum(minRightValue + (minRightValue / 5));
        } else {
            rightYaxis.setAxisMinimum(0f);
        }
    }

    @SuppressWarnings("rawtypes")
    public void setChartFillDrawable(int position, int drawableRes) {
        try {
            if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(position);
                if (lineDataSet != null) {
                    lineDataSet.setDrawFilled(true);
                    Drawable drawable = ContextCompat.getDrawable(mContext, drawableRes);
                    lineDataSet.setFillDrawable(drawable);
                    lineChart.invalidate();
                }
            }
        } catch (Exception e) {
            AppLog.e("setChartFillDrawable:" + e.toString());
        }

    }

    public void setMarkerView() {
        if (lineChart == null || xAxis == null) return;
        // The marker reuses the x axis's current formatter, so call this after a show method has
        // installed one; the notify call also needs line data on the chart.
        XYMarkerView mv = new XYMarkerView(mContext, xAxis.getValueFormatter(), 0);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        lineChart.getLineData().notifyDataChanged();

    }

    public void lineChartNoData(String msg) {
        // Clearing first leaves the chart empty, so the no-data text is what gets drawn.
        clearValues();
        lineChart.setNoDataText(msg);
        lineChart.setNoDataTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_primary_60));
        lineChart.invalidate();
    }

    public void setLabelCount(int count, boolean force) {
        // With force set to true the axis draws exactly count labels; otherwise count is only a
        // guide to the library's own label spacing.
        xAxis.setLabelCount(count, force);
    }

    public void clearValues() {
        try {
            // Resets the shared extremes so the next series' axis range is worked out from its own
            // values alone.
            maxLeftValue = 0f;
            maxRightValue = 0f;
            minLeftValue = 0f;
            minRightValue = 0f;
            // Data is cleared only when some exists, but marker removal and fitScreen run either
            // way, undoing any zoom or pan.
            if (!lineChart.isEmpty()) {
                lineChart.clearValues();
                lineChart.clear();
                lineChart.clearFocus();
            }
            lineChart.setMarker(null);
            lineChart.fitScreen();
        } catch (Exception e) {
            AppLog.e("clearValues:" + e.toString());
        }
    }

    public void enableRightYaxis(boolean enable) {
        // This only changes visibility; the show methods keep updating the right axis range
        // whether or not it is shown.
        rightYaxis.setEnabled(enable);
    }
}
