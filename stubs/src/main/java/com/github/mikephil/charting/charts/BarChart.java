// Stand-in for MPAndroidChart's BarChart (not served): called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Bars from 0 to each entry's y, centred on its x; a stacked entry draws one segment per value. */
public class BarChart extends Chart<BarData> {
    private boolean mFitBars;
    private boolean mDrawBarShadow;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /** With fit, the x range takes in the full width of the first and last bars. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }

    /** A grey column behind each bar, over the full height. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Puts the i-th bars of all sets side by side in group i; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new IllegalStateException("Set data before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float getXPadding() {
        return mFitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        float phaseY = mAnimator.getPhaseY();
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            Transformer t = getTransformer(set.getAxisDependency());
            List<Integer> colors = set.getColors();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = t.pixelX(e.getX() - half);
                float right = t.pixelX(e.getX() + half);
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.rgb(215, 215, 215));
                    c.drawRect(left, r.top, right, r.bottom, mBarPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mBarPaint.setColor(set.getColor());
                    drawBar(c, t, left, right, 0f, e.getY() * phaseY);
                    continue;
                }
                float positive = 0f;
                float negative = 0f;
                for (int j = 0; j < vals.length; j++) {
                    mBarPaint.setColor(colors.get(j % colors.size()));
                    float from = vals[j] >= 0 ? positive : negative;
                    float to = from + vals[j];
                    if (vals[j] >= 0) {
                        positive = to;
                    } else {
                        negative = to;
                    }
                    drawBar(c, t, left, right, from * phaseY, to * phaseY);
                }
            }
        }
    }

    private void drawBar(Canvas c, Transformer t, float left, float right, float fromY, float toY) {
        float a = t.pixelY(fromY);
        float b = t.pixelY(toY);
        c.drawRect(left, Math.min(a, b), right, Math.max(a, b), mBarPaint);
    }

    /**
     * A stacked entry gets a single value here, its total, drawn above or below the whole bar.
     * MPAndroidChart's bar renderer labels each stack segment of such an entry.
     */
    @Override
    protected void drawValues(Canvas c) {
        if (mData.getEntryCount() >= mMaxVisibleCount) {
            return;
        }
        float gap = Utils.convertDpToPixel(4f);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(Color.DKGRAY);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValues()) {
                continue;
            }
            Transformer t = getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = t.pixelX(e.getX());
                float y = t.pixelY(e.getY() * mAnimator.getPhaseY());
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsRight(x)) {
                    continue;
                }
                float baseline = e.getY() >= 0 ? y - gap : y + gap - mValuePaint.getFontMetrics().ascent;
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, baseline, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas c, Highlight[] highlights) {
        float half = mData.getBarWidth() / 2f;
        for (Highlight h : highlights) {
            IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            Transformer t = getTransformer(set.getAxisDependency());
            mBarPaint.setColor(set.getHighLightColor());
            mBarPaint.setAlpha(120);
            drawBar(c, t, t.pixelX(e.getX() - half), t.pixelX(e.getX() + half),
                    e.getLow() * mAnimator.getPhaseY(), e.getHigh() * mAnimator.getPhaseY());
        }
    }
}
