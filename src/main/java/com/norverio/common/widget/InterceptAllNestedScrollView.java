/*
 * A NestedScrollView that, once setIntercept(true) is called, keeps every touch event from its
 * children while still scrolling with them; with intercept false it behaves as a plain
 * NestedScrollView.
 */
package com.norverio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class InterceptAllNestedScrollView extends NestedScrollView {
    private boolean intercept;

    public InterceptAllNestedScrollView(Context context) {
        super(context);
    }

    public InterceptAllNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptAllNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the events to this view's own onTouchEvent instead of any child.
        if(intercept){
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(intercept){
            super.onTouchEvent(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Still runs normal dispatch so scrolling works, but reports the event as handled whatever
        // the outcome.
        if(intercept){
            super.dispatchTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
