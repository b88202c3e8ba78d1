/*
 * Builds a pull-to-refresh header for the SmartRefreshLayout library: a sun image above a thin
 * line, centred in the header. The layout drives it through callbacks. onMoving turns the sun as
 * the content is pulled, and onStartAnimator spins it while refreshing. onFinish and
 * onStateChanged stop the spin and set the sun upright again.
 */
package com.norverio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norverio.common.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header with a sun that turns as the content is pulled and spins while refreshing,
 * above a thin line. The sun picture and the line colour can be changed to suit the background.
 */
public class SunRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Both views are created once in the constructor and reused by every callback and setter.
     */
    private final ImageView sunView;
    private final View lineView;

    public SunRefreshHeader(Context context) {
        this(context, null);
    }

    public SunRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Sizes below are in dp and are turned into pixels with this factor, so at density 2 the
        // 28 dp sun is 56 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        sunView = new ImageView(context);
        sunView.setImageResource(R.mipmap.common_ic_refresh_sun_black);
        int size = (int) (28 * density);
        content.addView(sunView, new LinearLayout.LayoutParams(size, size));
        lineView = new View(context);
        // The line is 24 dp wide and 1 dp tall, but never under 1 px: at density 0.75 the cast
        // gives 0 and max raises it to 1.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams((int) (24 * density), Math.max(1, (int) density));
        lineParams.topMargin = (int) (6 * density);
        content.addView(lineView, lineParams);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // SimpleComponent is a RelativeLayout, so this rule centres the stack in the header.
        params.addRule(CENTER_IN_PARENT);
        int padding = (int) (12 * density);
        setPadding(0, padding, 0, padding);
        addView(content, params);
        setMinimumHeight((int) (60 * density));
    }

    /** Picture of the sun. */
    public void setArrowView(int resId) {
        sunView.setImageResource(resId);
    }

    public void setLineViewColor(int color) {
        lineView.setBackgroundColor(color);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            // Only a drag turns the sun, one full turn per header height: percent 0.5 gives 180
            // degrees and 1.5 gives 540. When the header moves without a finger on it, the angle
            // stays as it was.
            sunView.setRotation(percent * 360);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Cancelling first means a second start does not stack on a spin that is still running.
        sunView.animate().cancel();
        // 36000 degrees over 100000 ms with a linear interpolator is a steady one turn per second.
        sunView.animate().rotationBy(360 * 100).setDuration(1000 * 100).setInterpolator(new LinearInterpolator()).start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        sunView.animate().cancel();
        sunView.setRotation(0);
        // The library waits this many milliseconds before closing the header.
        return 300;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // In the idle state the sun is stopped and set upright, so the next pull starts from 0
        // degrees.
        if (newState == RefreshState.None) {
            sunView.animate().cancel();
            sunView.setRotation(0);
        }
    }
}
