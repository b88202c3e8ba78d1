// Stand-in for MultiStateLayout's FrameStateLayout (not served): called members only.
package com.lindroy.multistatelayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

/** A FrameLayout whose children are the content; it shows a loading or error view over them when told to. */
public class FrameStateLayout extends FrameLayout {
    private final StateViews states = new StateViews(this);

    public FrameStateLayout(Context context) {
        super(context);
    }

    public FrameStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        states.show(OnStateClickListener.STATE_CONTENT);
    }

    public void showLoading() {
        states.show(OnStateClickListener.STATE_LOADING);
    }

    public void showError() {
        states.show(OnStateClickListener.STATE_ERROR);
    }

    /**
     * Shows the given view as the error view, laid over the whole layout. Its own content stands
     * for the image and text of the plain error view, so imageRes and text are not used; a click
     * on a view of clickIds is reported to the click listener.
     */
    public void showError(View view, ViewGroup.LayoutParams params, int imageRes, String text, int[] clickIds) {
        states.show(OnStateClickListener.STATE_ERROR, view, clickIds);
    }

    public void setClickListener(OnStateClickListener listener) {
        states.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        states.measure();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        states.layout();
    }
}
