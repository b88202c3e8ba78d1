/*
 * Draws a row of dots, one per page of the attached ViewPager, centred horizontally, with the
 * current page's dot filled white and the rest light grey. setViewPager registers the view as a
 * page-change listener and reads the current item; onPageSelected then updates that index and
 * redraws. The height is fixed from the dot size, stroke and padding. Until a pager with an
 * adapter is attached, nothing is drawn.
 */
package com.norverio.esolarhome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager, the current one filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp radius in pixels; at density 2 that is 8 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pagePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        // Removes the listener from the previous pager so that pager no longer moves this
        // indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * Width of the outline around each dot.
     */
    public void setStrokeWidth(float strokeWidth) {
        pagePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height is forced: radius 8 px and stroke 2 give 18 px plus vertical padding,
        // limited by the parent through resolveSize and then applied exactly.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize((int) (radius * 2 + pagePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float gap = radius * 3;
        // Dot centres are three radii apart. For example, width 200, radius 8 and 3 pages give gap
        // 24 and a first centre of (200 - 48) / 2 = 76, so the dots sit at 76, 100 and 124, around
        // the middle at 100.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // fillPaint keeps the default fill style with no stroke, so the current dot has no
            // outline, unlike the others.
            canvas.drawCircle(x + gap * i, y, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
