// Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    /** Allowed slack, in pixels, for points that sit on an edge of the content area. */
    private static final float EDGE = 0.5f;

    private final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean isInBoundsLeft(float x) {
        return x >= mContentRect.left - EDGE;
    }

    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right + EDGE;
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top - EDGE && y <= mContentRect.bottom + EDGE;
    }
}
