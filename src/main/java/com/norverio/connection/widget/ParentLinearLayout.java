package com.norverio.connection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.norverio.connection.utils.Utils;

/**
 * A settings row whose children can be made unclickable as a whole: while childClickable is off,
 * the layout takes every touch itself.
 */
public class ParentLinearLayout extends LinearLayout {
    private boolean childClickable = true;

    public ParentLinearLayout(Context context) {
        super(context);
    }

    public ParentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }

    /**
     * Enables or dims and locks the given row, as Utils.setParentLayoutAble does.
     */
    public void setParentLayoutAble(ParentLinearLayout layout, boolean isEnable) {
        Utils.setParentLayoutAble(layout, isEnable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childClickable || super.onInterceptTouchEvent(ev);
    }
}
