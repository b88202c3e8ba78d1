/*
 * Puts touch listeners on the activity's content root and on each of its direct children. On every
 * finger-down it checks whether the touch falls inside the focused text field's on-screen rect; if
 * not, it hides the keyboard and drops focus. Call init after setContentView, because only
 * children present at that moment get a listener.
 */
package com.norverio.connection.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Hides the soft keyboard when the user taps anywhere outside the focused text field.
 */
public class HideUtil {

    @SuppressLint("ClickableViewAccessibility")
    public static void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.setOnTouchListener((v, event) -> {
            hideIfOutside(activity, event);
            // Returning false leaves the event unconsumed, so the touched view still handles it as
            // usual.
            return false;
        });
        for (int i = 0; i < content.getChildCount(); i++) {
            // Children get their own listener because a child that handles the touch keeps it from
            // the parent's listener; deeper descendants get none.
            content.getChildAt(i).setOnTouchListener((v, event) -> {
                hideIfOutside(activity, event);
                return false;
            });
        }
    }

    private static void hideIfOutside(Activity activity, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus instanceof EditText) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            // Raw coordinates are screen-based, the same as the global rect, so the test holds
            // wherever the field sits.
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                KeyboardUtils.hideSoftInput(activity);
                focus.clearFocus();
            }
        }
    }
}
