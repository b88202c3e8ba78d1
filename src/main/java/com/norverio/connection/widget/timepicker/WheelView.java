/*
 * Draws nine rows around a selected index and turns them by a pixel offset. Drags feed scrollBy
 * directly, while flings feed it through the Scroller in computeScroll. scrollBy moves currentItem
 * one row each time the offset passes half a row and keeps the rest as offset. A touch release, or
 * the end of a fling, calls settle, which zeroes the offset and reports the index. Changing the
 * adapter or the current item resets the offset to zero.
 */
package com.norverio.connection.widget.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical wheel of text items. Dragging or flinging turns it; when it stops, the item in the
 * middle is selected and the listener is told. Cyclic wheels wrap around from the last item to
 * the first.
 */
public class WheelView extends View {
    /**
     * Seven rows set the measured height; onDraw paints one extra row on each side so that rows
     * sliding in during a scroll are already drawn.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    /**
     * Scroll offset in pixels from the current item; positive turns towards later items.
     */
    private float offset;
    private float itemHeight;
    /**
     * 0 means the divider lines span the full width.
     */
    private float dividerRatio;
    private int shadowColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(Color.parseColor("#9099A8"));
        paintCenter.setColor(Color.parseColor("#181D27"));
        paintLine.setColor(Color.parseColor("#DFE2E9"));
        setTextSize(16);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives distanceY as the previous y minus the new y, so dragging
                // the finger up gives a positive value and turns the wheel towards later items.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 with velocity negated to match scrollBy's sign. The wide
                // bounds stop it only by deceleration, and computeScroll feeds the change in y
                // since the last frame.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -100000, 100000);
                // Resetting lastScrollerY makes the first frame's delta measure from the fling's
                // own starting point of 0.
                lastScrollerY = 0;
                flinging = true;
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private int lastScrollerY;
    private boolean flinging;

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A new adapter starts at index 0; callers that want another item must call setCurrentItem
        // afterwards.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        // Rows away from the middle use 90% of the size. For example, 16 sp at a scaled density of
        // 3 gives 48 px in the middle, 43.2 px outside, and a row height of 105.6 px.
        paintOuter.setTextSize(px * 0.9f);
        paintCenter.setTextSize(px);
        itemHeight = px * 2.2f;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintLine.setColor(color);
        invalidate();
    }

    /**
     * How much of the width the divider lines leave out on each side, 0 to 0.5.
     */
    public void setDividerRatio(float ratio) {
        dividerRatio = ratio;
        invalidate();
    }

    /**
     * A colour laid over the rows above and below the middle one; 0 for none.
     */
    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            currentItem = 0;
        } else {
            // The index is clamped to the items, so -1 becomes 0 and 40 of 12 becomes 11; with no
            // items it is 0. The offset is reset and any fling is stopped.
            currentItem = Math.max(0, Math.min(index, count - 1));
        }
        offset = 0;
        scroller.forceFinished(true);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String textAt(int index) {
        int count = count();
        if (count == 0) {
            return "";
        }
        if (cyclic) {
            // The double modulo keeps negative indices in range, so -1 with 12 items becomes 11. A
            // non-cyclic wheel shows empty rows past either end instead.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private void scrollBy(float dy) {
        offset += dy;
        int count = count();
        // The item changes once the offset reaches half a row. For example, with a 100 px row,
        // offset 0 plus dy 130 advances one item and leaves offset 30.
        while (offset >= itemHeight / 2 && count > 0) {
            if (!cyclic && currentItem >= count - 1) {
                // At the last item of a non-cyclic wheel the offset is held at half a row, so a
                // drag past the end moves at most that far.
                offset = Math.min(offset, itemHeight / 2);
                break;
            }
            offset -= itemHeight;
            currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
        }
        while (offset <= -itemHeight / 2 && count > 0) {
            if (!cyclic && currentItem <= 0) {
                offset = Math.max(offset, -itemHeight / 2);
                break;
            }
            offset += itemHeight;
            currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs on every draw; it acts only while a fling started in onFling is
        // running.
        if (!flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            // Requesting another frame keeps computeScroll being called until the Scroller reports
            // it has finished.
            postInvalidateOnAnimation();
        } else {
            flinging = false;
            settle();
        }
    }

    /**
     * Snaps to the item in the middle and reports it.
     */
    private void settle() {
        // The snap is instant with no animation. The listener is told on every settle, including a
        // tap that did not change the item.
        offset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        // The detector runs first so that onFling on the release sets flinging before the check
        // below; otherwise the release would settle and the fling would still run afterwards.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            flinging = false;
            // This stops scrolling parents from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is seven rows tall unless the parent's spec limits it, for example 7 × 105.6 =
        // 739 px; the width comes from the spec.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // 7 / 2 + 1 = 4, so rows -4 to 4 are drawn, nine in all.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre uses the centre paint, so the highlight
            // moves to the next row halfway through a scroll.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row's
            // y.
            canvas.drawText(textAt(currentItem + i), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
        if (shadowColor != 0) {
            Paint shadow = new Paint();
            shadow.setColor(shadowColor);
            // The shade is drawn after the text, so it dims the rows above and below the middle
            // band.
            canvas.drawRect(0, 0, getWidth(), centerY - itemHeight / 2, shadow);
            canvas.drawRect(0, centerY + itemHeight / 2, getWidth(), getHeight(), shadow);
        }
        // The lines are inset by the ratio on both sides; for example, 0.1 on a 500 px wide view
        // draws them from 50 to 450.
        float left = getWidth() * dividerRatio;
        float right = getWidth() - left;
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, paintLine);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, paintLine);
    }
}
