// Stand-in for MultiStateLayout's ConstraintStateLayout (not served): called members only.
package com.lindroy.multistatelayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout whose children are the content; it shows a loading or error view over them when told to. */
public class ConstraintStateLayout extends ConstraintLayout {
    private final StateViews states = new StateViews(this);

    public ConstraintStateLayout(Context context) {
        super(context);
    }

    public ConstraintStateLayout(Context context, AttributeSet attrs) {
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
