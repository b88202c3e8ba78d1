/*
 * Puts one WheelView over the caller's list in a full-width dialog at the bottom of the screen.
 * Submit dismisses the dialog, reads the wheel's current index, and passes the item through
 * onPicked, which subclasses can override. The other setters only pass styling through to the
 * wheel or the buttons.
 */
package com.norverio.connection.widget.wheelpiker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.widget.timepicker.ArrayWheelAdapter;
import com.norverio.connection.widget.timepicker.WheelView;

import java.util.List;

/**
 * A bottom sheet with one wheel over a list; each item shows as its toString(). Submit hands the
 * item in the middle to the listener.
 */
public class SinglePicker<T> extends Dialog {
    protected final List<T> items;
    protected final WheelView wheelView;
    private final TextView tvCancel;
    private final TextView tvSubmit;
    private final View topLine;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity, R.style.AlertDialogStyle);
        this.items = items;
        setContentView(R.layout.view_single_picker_lib);
        wheelView = findViewById(R.id.wheel_view);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSubmit = findViewById(R.id.tv_submit);
        topLine = findViewById(R.id.v_top_line);
        // The adapter keeps the same list reference, so the wheel and submit read the same items.
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        tvCancel.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            // The dialog closes before the pick is reported; the listener runs with the dialog
            // already dismissed.
            dismiss();
            int index = wheelView.getCurrentItem();
            // With an empty list the index is 0, which fails this check, so submit reports
            // nothing.
            if (index >= 0 && index < items.size()) {
                onPicked(index, items.get(index));
            }
        });
    }

    /**
     * Subclasses override this to add their own callback and must call super to keep the item
     * listener working.
     */
    protected void onPicked(int index, T item) {
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(index, item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The bottom gravity and full-width layout are applied on each start, because the
            // dialog style's window defaults would otherwise center it.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDividerRatio(float ratio) {
        wheelView.setDividerRatio(ratio);
    }

    public void setCancelTextColor(int color) {
        tvCancel.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        tvSubmit.setTextColor(color);
    }

    /**
     * Only the middle row's colour changes; the outer rows keep the wheel's own outer colour.
     */
    public void setTextColor(int color) {
        wheelView.setTextColorCenter(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setDividerColor(int color) {
        wheelView.setDividerColor(color);
    }

    public void setSelectedIndex(int index) {
        wheelView.setCurrentItem(index);
    }

    public void setCycleDisable(boolean disable) {
        // The flag is inverted: passing true turns off the wheel's wrap-around.
        wheelView.setCyclic(!disable);
    }

    public void setTextSize(int size) {
        // The size is read as sp by the wheel, which scales the row height with it.
        wheelView.setTextSize(size);
    }

    /**
     * The colour, with alpha 0-255, laid over the rows around the middle one.
     */
    public void setShadowColor(int color, int alpha) {
        // The colour's own alpha is replaced by the one given; for example, black with alpha 40
        // becomes 0x28000000.
        wheelView.setShadowColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
