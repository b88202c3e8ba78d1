package com.norverio.common.data.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps web inputs above the soft keyboard on edge-to-edge screens, where the window is not
 * resized for it: the content is given the height that the keyboard leaves visible, and gets its
 * own height back when the keyboard goes.
 */
public class AndroidWebInputConfig {
    private final View content;
    private final FrameLayout.LayoutParams params;
    private int lastVisibleHeight;

    public static void assistActivity(Activity activity) {
        new AndroidWebInputConfig(activity);
    }

    private AndroidWebInputConfig(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeToVisible);
    }

    private void resizeToVisible() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = content.getRootView().getHeight();
        // More than a quarter of the screen covered means the keyboard is up.
        if (fullHeight - visibleHeight > fullHeight / 4) {
            params.height = visibleHeight;
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
    }
}
