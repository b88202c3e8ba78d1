package com.norverio.common.utils.destureviewbinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pinch zoom and drag of a content view inside a container: two fingers scale the content
 * between MIN_SCALE and MAX_SCALE, one finger moves it while it is zoomed in. Back at scale 1 the
 * content returns to its place.
 */
public class GestureViewBinder {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ViewGroup container;
    private final View target;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    private GestureViewBinder(Context context, ViewGroup container, View target) {
        this.container = container;
        this.target = target;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                target.setScaleX(scale);
                target.setScaleY(scale);
                clampTranslation();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > MIN_SCALE) {
                    target.setTranslationX(target.getTranslationX() - distanceX);
                    target.setTranslationY(target.getTranslationY() - distanceY);
                    clampTranslation();
                }
                return true;
            }
        });
    }

    /**
     * Lets the user zoom and drag target by touching container.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void bind(Context context, ViewGroup container, View target) {
        GestureViewBinder binder = new GestureViewBinder(context, container, target);
        container.setOnTouchListener((v, event) -> binder.onTouch(event));
    }

    private boolean onTouch(MotionEvent event) {
        // While zoomed or pinching, scrolling parents must not take the gesture away.
        if (scale > MIN_SCALE || event.getPointerCount() > 1) {
            container.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Keeps the scaled content covering the container: it may move at most by the part that
     * sticks out on each side.
     */
    private void clampTranslation() {
        float maxX = target.getWidth() * (scale - 1) / 2;
        float maxY = target.getHeight() * (scale - 1) / 2;
        target.setTranslationX(Math.max(-maxX, Math.min(maxX, target.getTranslationX())));
        target.setTranslationY(Math.max(-maxY, Math.min(maxY, target.getTranslationY())));
    }
}
