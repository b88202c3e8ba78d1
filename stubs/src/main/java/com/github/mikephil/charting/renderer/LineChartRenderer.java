// Stand-in for MPAndroidChart's LineChartRenderer (not served): draws the lines of a LineChart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {

    /** Index range of a data set's entries that lie within the chart's x range. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        /**
         * Keeps only entries inside the chart's x range and assumes they are in x order;
         * MPAndroidChart widens to the nearest entry past each edge and scales range by phaseX,
         * which here the transformer does instead.
         */
        public void set(LineDataProvider chart, ILineDataSet set) {
            int n = set.getEntryCount();
            min = 0;
            while (min < n && set.getEntryForIndex(min).getX() < chart.getXChartMin()) {
                min++;
            }
            max = n - 1;
            while (max >= min && set.getEntryForIndex(max).getX() > chart.getXChartMax()) {
                max--;
            }
            range = max - min;
        }
    }

    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final XBounds mXBounds = new XBounds();

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mFillPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(Color.DKGRAY);
    }

    /** Each set's line (straight or smoothed), its fill down to 0 and its circles. */
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        RectF r = mViewPortHandler.getContentRect();
        for (ILineDataSet set : data.getDataSets()) {
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float[] pts = t.generateTransformedValuesLine(set, mAnimator.getPhaseX(), mAnimator.getPhaseY(),
                    mXBounds.min, mXBounds.max);
            if (pts.length == 0) {
                continue;
            }
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int j = 2; j < pts.length; j += 2) {
                // Control points sit at the x midpoint of each pair, while MPAndroidChart's cubic
                // mode weights them by the set's cubic intensity and the neighbouring points.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (pts[j - 2] + pts[j]) / 2f;
                    line.cubicTo(midX, pts[j - 1], midX, pts[j + 1], pts[j], pts[j + 1]);
                } else {
                    line.lineTo(pts[j], pts[j + 1]);
                }
            }
            if (set.isDrawFilled() && pts.length >= 4) {
                drawFill(c, set, line, pts, Math.max(r.top, Math.min(r.bottom, t.pixelY(0f))), r);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(line, mLinePaint);
            if (set.isDrawCircles()) {
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < pts.length; j += 2) {
                    mLinePaint.setColor(set.getCircleColor());
                    c.drawCircle(pts[j], pts[j + 1], radius, mLinePaint);
                    // The hole is always white at half the radius; MPAndroidChart takes the hole
                    // colour and radius from the set.
                    if (set.isDrawCircleHole()) {
                        mLinePaint.setColor(Color.WHITE);
                        c.drawCircle(pts[j], pts[j + 1], radius / 2f, mLinePaint);
                    }
                }
            }
        }
    }

    private void drawFill(Canvas c, ILineDataSet set, Path line, float[] pts, float baseY, RectF r) {
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], baseY);
        fill.lineTo(pts[0], baseY);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable == null) {
            mFillPaint.setColor(set.getColor());
            mFillPaint.setAlpha(85);
            c.drawPath(fill, mFillPaint);
            return;
        }
        int saved = c.save();
        c.clipPath(fill);
        drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
        drawable.draw(c);
        c.restoreToCount(saved);
    }

    /** Each value, formatted by its set's formatter, above its point. */
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // Unlike MPAndroidChart, the limit is not multiplied by the viewport's x zoom.
        if (data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        float gap = Utils.convertDpToPixel(5f);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValues()) {
                continue;
            }
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            mXBounds.set(mChart, set);
            float[] pts = mChart.getTransformer(set.getAxisDependency()).generateTransformedValuesLine(
                    set, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            for (int j = 0; j < pts.length; j += 2) {
                if (!mViewPortHandler.isInBoundsY(pts[j + 1])) {
                    continue;
                }
                Entry e = set.getEntryForIndex(mXBounds.min + j / 2);
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), pts[j], pts[j + 1] - gap, mValuePaint);
            }
        }
    }

    /** A vertical and a horizontal line through each highlighted entry. */
    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        LineData data = mChart.getLineData();
        RectF r = mViewPortHandler.getContentRect();
        for (Highlight h : highlights) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null || !set.isDrawHighlightIndicators()) {
                continue;
            }
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            float x = t.pixelX(e.getX());
            float y = t.pixelY(e.getY() * mAnimator.getPhaseY());
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getHighLightColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
            // One flag governs both lines, whereas MPAndroidChart switches the vertical and
            // horizontal indicators separately.
            c.drawLine(x, r.top, x, r.bottom, mLinePaint);
            c.drawLine(r.left, y, r.right, y, mLinePaint);
        }
    }
}
