/*
 * Shows a 3D pie chart inside an Android view. Construction styles the chart and starts a
 * background thread that gives it the chartData list, its range and its click listening. Each data
 * setter clears and refills chartData, then invalidates so render draws again. Touches are checked
 * against the chart's arc positions and the matching slice is logged.
 */
package com.norverio.common.widget.pie3d.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norverio.common.R;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.pie3d.ChartDataBean;
import com.norverio.common.widget.pie3d.common.DensityUtil;
import com.norverio.common.widget.pie3d.event.click.ArcPosition;
import com.norverio.common.widget.pie3d.renderer.XEnum;
import com.norverio.common.widget.pie3d.view.ChartView;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PieChart3DView extends ChartView implements Runnable {

    private String TAG = "Pie3DChartView";
    private PieChart3D chart = new PieChart3D();
    /**
     * Slices to draw; both setters clear and refill this list, and the chart receives it through
     * setDataSource.
     */
    private LinkedList<PieData> chartData = new LinkedList<>();
    private boolean enableTouch = true;

    public PieChart3DView(Context context) {
        super(context);
        initView();
    }

    public PieChart3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PieChart3DView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        chartRender();
        bindTouch(this, chart);
        // At construction the view has no size yet, so the range set on this thread may be empty;
        // onSizeChanged sets it again once the view is laid out.
        new Thread(this).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the chart's drawing range equal to the view's current size.
        chart.setChartRange(w, h);
    }

    private void chartRender() {
        // Uses broken-line labels with points at the line end, hides the legend and draws labels
        // in white; any failure is logged so the view is still built.
        try {
            chart.setLabelStyle(XEnum.SliceLabelStyle.BROKENLINE);
            chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.END);
            chart.syncLabelColor();
            chart.syncLabelLineColor();
            chart.syncLabelPointColor();
            int[] defaultPadding = getPieDefaultPadding();
            chart.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);

            chart.getPlotLegend().hide();
            chart.getLabelPaint().setColor(Color.WHITE);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    private void chartDataSet() {

    }

    public void setChartDataSet1(List<PieData> dataSet) {
        chartData.clear();
        if (dataSet != null && !dataSet.isEmpty()) {
            chartData.addAll(dataSet);
        } else {
            // Null or empty input still draws a whole pie: one gray slice labelled "0%" with value
            // 100.
            chartData.add(new PieData("0%", 100d, getResources().getColor(R.color.common_status_gray)));
        }
        invalidate();
    }

    public void setChartDataSet2(List<ChartDataBean> dataSet) {
        chartData.clear();
        if (dataSet != null && !dataSet.isEmpty()) {
            float valueSum = 0;
            float sum = 0;
            for (int i = 0; i < dataSet.size(); i++) {
                // Negative values count as zero, both in the total and in each share.
                valueSum += dataSet.get(i).getValue() < 0 ? 0 : dataSet.get(i).getValue();
            }
            // When every value is zero or negative, four equal slices of 25 are drawn in the
            // colors of the first four entries, so this branch needs at least four entries.
            if (valueSum == 0) {
                chartData.clear();
                for (int i = 0; i < 4; i++) {
                    chartData.add(new PieData("0%", 25d, dataSet.get(i).getColor()));
                }
            } else {
                for (int i = 0; i < dataSet.size(); i++) {
                    PieData pieData = new PieData();

                    float percentage = ((dataSet.get(i).getValue() < 0 ? 0 : dataSet.get(i).getValue()) / valueSum) * 100;
                    // Shares below 0.1% are left out, so chartData can end up shorter than
                    // dataSet.
                    if (percentage >= 0.1) {
                        String format = String.format(Locale.ENGLISH, "%.1f", percentage);
                        AppLog.e("format:" + format);
                        pieData.setPercentage(percentage);
                        pieData.setLabel(format + "%");
                        // The key holds the one-decimal text, which is parsed back below to total
                        // the labels.
                        pieData.setKey(format);
                        pieData.setSliceColor(dataSet.get(i).getColor());
                        chartData.add(pieData);
                    }
                }

                float max = 0;
                int position = 0;
                for (int i = 0; i < chartData.size(); i++) {
                    float sliceValue = Float.parseFloat(chartData.get(i).getKey());
                    // A strict comparison picks the first slice with the largest share when
                    // several tie.
                    if (sliceValue > max) {
                        max = sliceValue;
                        position = i;
                    }
                    sum += sliceValue;
                }
                // Give the rounding remainder to the largest slice so the labels add up to 100%
                float v = 100f - sum;
                PieData pieData = chartData.get(position);
                // Example: values 1, 1, 1 give "33.3" three times, summing to 99.9; v is 0.1, so
                // the first slice becomes "33.4".
                String format = String.format(Locale.ENGLISH, "%.1f", (Float.parseFloat(pieData.getKey()) + v));
                pieData.setLabel(format + "%");
                pieData.setKey(format);
            }
        } else {
            chartData.add(new PieData("0%", 100d, getResources().getColor(R.color.common_status_gray)));
        }
        invalidate();
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // A drawing error is logged instead of being thrown out of the draw pass.
            chart.render(canvas);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    @Override
    public void run() {
        try {
            chartAnimation();
        } catch (Exception e) {
            // Any error while setting up the chart ends the thread with its interrupt flag set.
            Thread.currentThread().interrupt();
        }
    }

    private void chartAnimation() {

        chart.setDataSource(this.chartData);
        chart.setTitle("");
        chart.addSubtitle("");
        chart.setTitleVerticalAlign(XEnum.VerticalAlign.BOTTOM);
        chart.setChartRange(0, 0, getWidth(), getHeight());
        chart.ActiveListenItemClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts as a click; returning enableTouch keeps the gesture when
        // touch is enabled and passes it on when it is disabled.
        if (enableTouch && event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        return enableTouch;
    }

    public void setEnableTouch(boolean enable){
        this.enableTouch = enable;
    }

    private void triggerClick(float x, float y) {
        ArcPosition record = chart.getPositionRecord(x, y);
        if (null == record)
            return;
        // The record's data ID is used as an index into chartData; the slice is only logged.
        PieData pieData = chartData.get(record.getDataID());
        AppLog.e(TAG, " key:" + pieData.getKey() + " Label:" + pieData.getLabel());
    }


    /**
     * Returns four paddings in pixels, 55 dp at indices 0 and 2 and 20 dp at indices 1 and 3;
     * subclasses may override it.
     */
    protected int[] getPieDefaultPadding() {
        int[] padding = new int[4];
        padding[0] = DensityUtil.dip2px(getContext(), 55);
        padding[1] = DensityUtil.dip2px(getContext(), 20);
        padding[2] = DensityUtil.dip2px(getContext(), 55);
        padding[3] = DensityUtil.dip2px(getContext(), 20);
        return padding;
    }
}
