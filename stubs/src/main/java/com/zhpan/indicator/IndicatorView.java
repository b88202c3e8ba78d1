// Stand-in for the view pager indicator IndicatorView (not served): called members only.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** One rounded bar per page of the pager, the current one wider and in the checked colour. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFF9099A8;
    private int checkedColor = 0xFF181D27;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private int pageCount;
    private int current;
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (pager.getAdapter() != null) {
                pageCount = pager.getAdapter().getCount();
            }
            setCurrentPosition(position);
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalWidth = checkedWidth = sliderHeight = 6 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    /** The current bar changes without a sliding animation in any mode. */
    public IndicatorView setSlideMode(int slideMode) {
        // The mode argument is ignored in this stub, unlike the library, which animates the move
        // from one page to the next according to the mode, as in the smooth or worm mode.
        return this;
    }

    /** Every style is drawn as rounded bars (round dots when the widths are equal). */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        // The style argument is ignored in this stub, unlike the library, which draws circles,
        // dashes or rounded rectangles according to the style.
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pageCount = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(pageListener);
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        current = position;
        invalidate();
    }

    private float barsWidth() {
        return pageCount <= 0 ? 0 : checkedWidth + (pageCount - 1) * normalWidth + (pageCount - 1) * normalWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(barsWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - barsWidth()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - sliderHeight) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float width = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(x, top, x + width, top + sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
            x += width + normalWidth;
        }
    }
}
