/*
 * Line chart that lets a scrollable XYMarkerView take touches. A press that starts inside the
 * marker's last drawn rectangle sends the whole gesture to the marker and keeps parent views from
 * intercepting it until the finger lifts. Any other touch while the marker shows resets the
 * marker's scroll to the top and goes to normal chart handling.
 */
package com.norverio.common.widget.mpchart;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class MyLineChart extends LineChart {
    /**
     * Set by a press inside the marker and cleared on ACTION_UP; while true, every event is routed
     * to the marker and consumed.
     */
    private boolean clickDownOnMark;

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isShowingMarker() || !(getMarker() instanceof XYMarkerView)) {
            return super.onTouchEvent(event);
        }

        XYMarkerView markerView = (XYMarkerView) getMarker();
        // Hit box built from where XYMarkerView.draw last placed the marker, plus its measured
        // size.
        Rect markerRect = new Rect((int) markerView.drawingPosX, (int) markerView.drawingPosY,
                (int) markerView.drawingPosX + markerView.getWidth(),
                (int) markerView.drawingPosY + markerView.getHeight());

        if (event.getAction() == MotionEvent.ACTION_DOWN
                && markerRect.contains((int) event.getX(), (int) event.getY())) {
            //点击markerview才就行滚动
            clickDownOnMark = true;
        }

        if (clickDownOnMark) {
            //如果点击范围在markerview内，就让父view不拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);

            markerView.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                //如果抬起时，滚动时也抬起了手指，那么也标记抬起事件。
                clickDownOnMark = false;
            }

            return true;
        }

        markerView.scrollToTop();
        return super.onTouchEvent(event);
    }

    /**
     * A marker counts as showing only when one is set, marker drawing is on and some value is
     * highlighted.
     */
    private boolean isShowingMarker() {
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }
}
