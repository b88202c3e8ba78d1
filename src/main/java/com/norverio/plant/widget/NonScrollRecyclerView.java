/*
 * RecyclerView whose onInterceptTouchEvent never claims a gesture, so a child that handles the
 * down event keeps the whole gesture.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NonScrollRecyclerView extends RecyclerView {

    public NonScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NonScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false never steals an event from a child; the RecyclerView's own onTouchEvent
     * still runs when no child consumes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
