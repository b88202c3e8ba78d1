// Stand-in for MPAndroidChart's Chart (not served): the shared x/y chart view, called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, x axis, left/right y axes, legend, highlights and marker, lays out the plot
 * area and draws grid, axes, legend and marker; subclasses draw the data itself. A tap highlights
 * the nearest entry (tapping it again clears it); a sideways drag moves the highlight.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected MarkerView mMarker;
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected int mMaxVisibleCount = 100;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(AxisDependency.RIGHT);
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler, mXAxis, mAxisLeft);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler, mXAxis, mAxisRight);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final List<Highlight> mHighlights = new ArrayList<>();
    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawMarkers = true;
    private float mExtraLeftOffset;
    private float mExtraRightOffset;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mNoDataPaint.setColor(Color.GRAY);
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlights.clear();
        notifyDataSetChanged();
    }

    /** Re-reads the data after it was changed and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            computeAxes();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Drops the data and highlights; the no-data text shows instead. */
    public void clear() {
        mData = null;
        mHighlights.clear();
        invalidate();
    }

    /** Removes every data set but keeps the data object. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        mHighlights.clear();
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataPaint.setColor(color);
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(AxisDependency axis) {
        return axis == AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public float getXChartMin() {
        return mXAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return mXAxis.getAxisMaximum();
    }

    /** Lowest value of the two y axes. */
    public float getYChartMin() {
        return Math.min(mAxisLeft.getAxisMinimum(), mAxisRight.getAxisMinimum());
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.getAxisMaximum(), mAxisRight.getAxisMaximum());
    }

    /** Values are drawn only while the data has fewer entries than this. */
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    // This stand-in offers no pinch zoom (every caller turns it off), so these and fitScreen
    // have no zoom to change.
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /** Shows the whole range; as nothing is zoomed or panned, that is a redraw. */
    public void fitScreen() {
        invalidate();
    }

    /** Extra room left of the plot area, in dp. */
    public void setExtraLeftOffset(float offsetDp) {
        mExtraLeftOffset = offsetDp;
    }

    public void setExtraRightOffset(float offsetDp) {
        mExtraRightOffset = offsetDp;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public boolean valuesToHighlight() {
        return !mHighlights.isEmpty();
    }

    /**
     * Highlights the entry of the given data set closest to x, or clears the highlight when there
     * is no such set or entry. No value-selected listener exists here, so callListener has
     * nothing to call.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        mHighlights.clear();
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry e = set == null || Float.isNaN(x) ? null : set.getEntryForXValue(x);
        if (e != null) {
            mHighlights.add(new Highlight(e.getX(), e.getY(), dataSetIndex));
        }
        invalidate();
    }

    /** Room added on both sides of the data's x range. */
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    protected abstract void drawHighlights(Canvas c, Highlight[] highlights);

    private void computeAxes() {
        float pad = getXPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad, 0f);
        mAxisLeft.calculate(mData.getYMin(AxisDependency.LEFT), mData.getYMax(AxisDependency.LEFT), 0.1f);
        mAxisRight.calculate(mData.getYMin(AxisDependency.RIGHT), mData.getYMax(AxisDependency.RIGHT), 0.1f);
    }

    private void calculateOffsets() {
        float gap = Utils.convertDpToPixel(6f);
        float left = getPaddingLeft() + Utils.convertDpToPixel(mExtraLeftOffset) + gap
                + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft) + gap : 0f);
        float right = getPaddingRight() + Utils.convertDpToPixel(mExtraRightOffset) + gap
                + (mAxisRight.isEnabled() ? widestLabel(mAxisRight) + gap : 0f);
        float top = getPaddingTop() + Utils.convertDpToPixel(10f);
        float bottom = getPaddingBottom() + gap;
        if (mXAxis.isEnabled()) {
            bottom += textHeight(mXAxis.getTextSize()) + gap;
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInside()) {
            bottom += textHeight(mLegend.getTextSize()) + gap;
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float widestLabel(AxisBase axis) {
        mTextPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float widest = 0f;
        for (float v : axis.getLabelValues()) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest;
    }

    private float textHeight(float sizeDp) {
        mTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * The description is never drawn here, whatever it holds. MPAndroidChart draws the description
     * text at the lower right of the chart while it is enabled, which it is by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            }
            return;
        }
        computeAxes();
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawGrid(canvas, mXAxis, mLeftTransformer, true);
        drawGrid(canvas, mAxisLeft, mLeftTransformer, false);
        drawGrid(canvas, mAxisRight, mRightTransformer, false);

        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlights(canvas, mHighlights.toArray(new Highlight[0]));
        canvas.restoreToCount(saved);

        drawValues(canvas);
        drawXAxis(canvas, content);
        drawYAxis(canvas, mAxisLeft, mLeftTransformer, content, true);
        drawYAxis(canvas, mAxisRight, mRightTransformer, content, false);
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mLinePaint.setPathEffect(null);
            canvas.drawRect(content, mLinePaint);
        }
        drawLegend(canvas, content);
        drawMarkers(canvas);
    }

    private void drawGrid(Canvas c, AxisBase axis, Transformer t, boolean vertical) {
        if (!axis.isEnabled() || !axis.isDrawGridLines()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
        for (float v : axis.getLabelValues()) {
            if (vertical) {
                float x = t.pixelX(v);
                c.drawLine(x, r.top, x, r.bottom, mLinePaint);
            } else {
                float y = t.pixelY(v);
                c.drawLine(r.left, y, r.right, y, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
    }

    /**
     * The x axis line and labels are always drawn below the plot area here. MPAndroidChart places
     * the x axis at the top unless its position is changed.
     */
    private void drawXAxis(Canvas c, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawAxisLine()) {
            mLinePaint.setColor(Color.GRAY);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            c.drawLine(r.left, r.bottom, r.right, r.bottom, mLinePaint);
        }
        mTextPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = r.bottom + Utils.convertDpToPixel(6f) - mTextPaint.getFontMetrics().ascent;
        for (float v : mXAxis.getLabelValues()) {
            float x = mLeftTransformer.pixelX(v);
            if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                c.drawText(mXAxis.getValueFormatter().getFormattedValue(v), x, baseline, mTextPaint);
            }
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer t, RectF r, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float edge = left ? r.left : r.right;
        if (axis.isDrawAxisLine()) {
            mLinePaint.setColor(Color.GRAY);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            c.drawLine(edge, r.top, edge, r.bottom, mLinePaint);
        }
        mTextPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(6f);
        float x = left ? edge - gap : edge + gap;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float v : axis.getLabelValues()) {
            float y = t.pixelY(v) - (fm.ascent + fm.descent) / 2f;
            c.drawText(axis.getValueFormatter().getFormattedValue(v), x, y, mTextPaint);
        }
    }

    /**
     * Each set's legend form is drawn as a short line here, whatever form is set. MPAndroidChart's
     * legend draws squares by default.
     */
    private void drawLegend(Canvas c, RectF r) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(6f);
        float baseline = mLegend.isDrawInside() ? r.bottom - gap - fm.descent
                : getHeight() - getPaddingBottom() - gap - fm.descent;
        float middle = baseline + (fm.ascent + fm.descent) / 2f;
        float x = mLegend.isDrawInside() ? r.left + gap : getPaddingLeft() + gap;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) {
                continue;
            }
            float form = Utils.convertDpToPixel(set.getFormSize());
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getFormLineWidth()));
            c.drawLine(x, middle, x + form, middle, mLinePaint);
            x += form + gap / 2f;
            c.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + gap * 2f;
        }
    }

    private void drawMarkers(Canvas c) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mHighlights) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            Transformer t = getTransformer(mData.getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());
            float x = t.pixelX(e.getX());
            float y = t.pixelY(e.getY() * mAnimator.getPhaseY());
            if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsRight(x)
                    || !mViewPortHandler.isInBoundsY(y)) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(c, x, y);
        }
    }

    /** The entry nearest to a touch point, by x first and then by y, over all data sets. */
    private Highlight highlightAt(float px, float py) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            Transformer t = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue(t.valueX(px));
            if (e == null) {
                continue;
            }
            float dx = Math.abs(t.pixelX(e.getX()) - px);
            float dy = Math.abs(t.pixelY(e.getY()) - py);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /**
     * A double tap is just two taps here, so it sets and then clears the highlight. MPAndroidChart
     * zooms in on a double tap by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mDownX);
                if (!mDragging && mDragEnabled && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && dx > Math.abs(y - mDownY)) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mHighlightPerDragEnabled) {
                    Highlight h = highlightAt(x, y);
                    if (h != null) {
                        mHighlights.clear();
                        mHighlights.add(h);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = highlightAt(x, y);
                    boolean again = h != null && mHighlights.size() == 1 && h.equalTo(mHighlights.get(0));
                    mHighlights.clear();
                    if (h != null && !again) {
                        mHighlights.add(h);
                    }
                    invalidate();
                    performClick();
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
