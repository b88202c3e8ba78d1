package com.norverio.plant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that ignores touches, so the user cannot drag it; it moves only when the
 * code scrolls it.
 */
public class NonScrollableHorizontalScrollView extends HorizontalScrollView {

    public NonScrollableHorizontalScrollView(Context context) {
        super(context);
    }

    public NonScrollableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
