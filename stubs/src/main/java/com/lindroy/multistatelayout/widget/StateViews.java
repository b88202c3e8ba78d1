// Stand-in for MultiStateLayout (not served): the loading/error view that the state layouts lay over their content.
package com.lindroy.multistatelayout.widget;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state view is the host's last child, measured and laid out over the whole host, so it
 * covers the content (which keeps its own visibility) until showContent removes it.
 */
final class StateViews {
    private final ViewGroup host;
    private View stateView;
    private int state = OnStateClickListener.STATE_CONTENT;
    OnStateClickListener listener;

    StateViews(ViewGroup host) {
        this.host = host;
    }

    void show(int newState) {
        if (newState != state) {
            show(newState, null, null);
        }
    }

    /** Shows the state with the given view (null: the plain one); clicks on clickIds views are reported. */
    void show(int newState, View view, int[] clickIds) {
        state = newState;
        if (stateView != null) {
            host.removeView(stateView);
            stateView = null;
        }
        if (newState == OnStateClickListener.STATE_CONTENT) {
            return;
        }
        if (view == null) {
            view = newState == OnStateClickListener.STATE_LOADING ? loadingView() : errorView();
        }
        for (int id : clickIds != null ? clickIds : new int[0]) {
            View clickView = view.findViewById(id);
            if (clickView != null) {
                clickView.setOnClickListener(this::report);
            }
        }
        if (view.getBackground() == null) {
            TypedArray a = host.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            view.setBackgroundColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        view.setClickable(true);
        stateView = view;
        host.addView(view, new ViewGroup.LayoutParams(0, 0));
    }

    private void report(View view) {
        if (listener != null) {
            listener.onStateClick(state, view);
        }
    }

    private View loadingView() {
        FrameLayout frame = new FrameLayout(host.getContext());
        frame.addView(new ProgressBar(host.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    private View errorView() {
        LinearLayout box = new LinearLayout(host.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(host.getContext());
        text.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_menu_rotate, 0, 0);
        text.setGravity(Gravity.CENTER);
        text.setText("Loading failed. Tap to retry.");
        box.addView(text);
        box.setOnClickListener(this::report);
        return box;
    }

    void measure() {
        if (stateView != null) {
            stateView.measure(View.MeasureSpec.makeMeasureSpec(host.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(host.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        }
    }

    void layout() {
        if (stateView != null) {
            stateView.layout(0, 0, host.getWidth(), host.getHeight());
        }
    }
}
