/*
 * Draws extra marks on top of a line chart's values. After the base renderer draws its value
 * labels, it puts a filled dot on each entry that a MarkPointLineDataSet flags with remark "1".
 * When the line option is on, it also draws a thick horizontal bar under each peak-time range of
 * entries. Both passes walk every data set the chart holds and skip any that is not a
 * MarkPointLineDataSet. Dots and bar share the one color given at construction, and setEnableLine
 * switches the bar on or off from the next draw.
 */
package com.norverio.common.widget.mpchart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norverio.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MarkPointLineRender extends LineChartRenderer {
    /**
     * Fill paint for the 4dp-radius remark dots.
     */
    private Paint paintDrawPointFill;
    /**
     * Paint for the peak-range bar; its 4dp stroke width sets how thick the bar is.
     */
    private Paint linePaint;
    private boolean enableLine;
    /**
     * Scratch endpoints of the current peak range, cleared per data set and reassigned from each
     * range list that has a non-null first and last entry.
     */
    private Entry entry1;
    private Entry entry2;

    public MarkPointLineRender(LineDataProvider chart, ChartAnimator animator,
            ViewPortHandler viewPortHandler, int color, boolean enableLine) {
        super(chart, animator, viewPortHandler);
        this.paintDrawPointFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintDrawPointFill.setStyle(Paint.Style.FILL);
        this.paintDrawPointFill.setColor(color);

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(color);
        this.linePaint.setStrokeWidth(SizeUtils.dp2px(4));

        this.enableLine = enableLine;
    }

    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);

        // First pass: remark dots.
        for (ILineDataSet iLineDataSet : mChart.getLineData().getDataSets()) {
            if (!(iLineDataSet instanceof MarkPointLineDataSet)) {
                continue;
            }
            MarkPointLineDataSet lineDataSetRender = (MarkPointLineDataSet) iLineDataSet;
            if (lineDataSetRender.getRemarkPoints() == null || lineDataSetRender.getRemarkPoints().isEmpty()) {
                continue;
            }
            // Flags and values are matched by position, so flag j marks the value at index j; only
            // non-null entries whose flag is exactly "1" are collected.
            List<Entry> remarkPointEntrys = new ArrayList<>();
            for (int j = 0; j < lineDataSetRender.getRemarkPoints().size(); j++) {
                if ("1".equals(lineDataSetRender.getRemarkPoints().get(j)) && lineDataSetRender.getValues().get(j) != null) {
                    remarkPointEntrys.add(lineDataSetRender.getValues().get(j));
                }
            }
            if (remarkPointEntrys.isEmpty()) {
                continue;
            }
            // Limits the work to the visible x range and gets its pixel positions, scaled by the
            // current animation phases, as a flat x,y array.
            mXBounds.set(mChart, iLineDataSet);
            float[] valuePoints = mChart.getTransformer(iLineDataSet.getAxisDependency())
                    .generateTransformedValuesLine(
                            iLineDataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            // Pair j holds the visible entry at index j/2 + mXBounds.min; with min 10, the pair at
            // j = 6 is entry 13.
            for (int j = 0; j < valuePoints.length; j += 2) {
                float pointX = valuePoints[j];
                float pointY = valuePoints[j + 1];
                // The loop stops at the first point right of the content area, while points left
                // of it or outside the vertical bounds are only skipped.
                if (!mViewPortHandler.isInBoundsRight(pointX)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(pointX) || !mViewPortHandler.isInBoundsY(pointY)) {
                    continue;
                }
                if (remarkPointEntrys.contains(iLineDataSet.getEntryForIndex((j / 2) + mXBounds.min))) {
                    //绘制小圆圈
                    c.drawCircle(pointX, pointY, SizeUtils.dp2px(4), paintDrawPointFill);
                }
            }
        }

        // Second pass: peak-range bars, drawn only when enabled.
        if (!enableLine) {
            return;
        }
        for (ILineDataSet iLineDataSet : mChart.getLineData().getDataSets()) {
            if (!(iLineDataSet instanceof MarkPointLineDataSet)) {
                continue;
            }
            MarkPointLineDataSet lineDataSetRender = (MarkPointLineDataSet) iLineDataSet;
            if (lineDataSetRender.getPeakTimeList() == null || lineDataSetRender.getPeakTimeList().isEmpty()) {
                continue;
            }
            entry1 = null;
            entry2 = null;
            // Each list is one range: its first and last entry give the start and end x.
            for (List<Entry> entrys : lineDataSetRender.getPeakTimeList()) {
                if (entrys != null && entrys.size() >= 2
                        && entrys.get(0) != null && entrys.get(entrys.size() - 1) != null) {
                    entry1 = entrys.get(0);
                    entry2 = entrys.get(entrys.size() - 1);
                }

                if (entry1 == null || entry2 == null || Float.isNaN(entry1.getX())
                        || Float.isNaN(entry2.getX())) {
                    continue;
                }
                Transformer transformer = mChart.getTransformer(iLineDataSet.getAxisDependency());
                // Both ends sit 10% of the y range above the chart's y minimum, so with a range of
                // 0 to 200 the bar is at y = 20 whatever the data values are.
                MPPointD pointD1 = transformer.getPixelForValues(entry1.getX(),
                        mChart.getYChartMin() + (mChart.getYChartMax() - mChart.getYChartMin()) * 0.1f);
                // Only this point's x is used; the line takes pointD1's y at both ends, which
                // keeps it horizontal.
                MPPointD pointD2 = transformer.getPixelForValues(entry2.getX(),
                        mChart.getYChartMin() + (mChart.getYChartMax() - mChart.getYChartMin()) * 0.1f);
                //这里绘制横线强调区间
                c.drawLine((float) pointD1.x, (float) pointD1.y,
                        (float) pointD2.x, (float) pointD1.y, linePaint);
            }
        }
    }

    public boolean isEnableLine() {
        return enableLine;
    }

    public void setEnableLine(boolean enableLine) {
        this.enableLine = enableLine;
    }
}
