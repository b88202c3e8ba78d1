// Stand-in for PickerView's TimePickerView (not served): called members only.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time wheels (one per field that the type turns on), shown over the decor view. The picked
 * date stays within the range; each change is reported to the change listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Calendar date = Calendar.getInstance();
    private final List<WheelView<String>> wheels = new ArrayList<>();
    private final int[] rowCounts = new int[FIELDS.length];
    private final FrameLayout root;
    private boolean keyBackCancelable = true;

    /**
     * The select listener given to the builder is never called here, and when no custom layout is
     * set, no confirm or cancel buttons are added. PickerView's default layout has both buttons,
     * and its confirm passes the picked date to that listener.
     */
    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        if (options.date != null) {
            date.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();

        root = new FrameLayout(options.context);
        root.setBackgroundColor(options.outSideColor);
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });

        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, panel, false);
            panel.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(options.context);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = options.textColorOut;
        style.selectedTextColor = options.textColorCenter;
        style.textSize = options.contentTextSize;
        style.selectedTextSize = options.contentTextSize;
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView<String> wheel = null;
            if (i < options.type.length && options.type[i]) {
                wheel = new WheelView<>(options.context);
                wheel.setWheelAdapter(new ArrayWheelAdapter<>(options.context));
                wheel.setWheelSize(options.itemVisibleCount);
                wheel.setStyle(style);
                int field = i;
                wheel.setOnWheelItemSelectedListener((position, text) -> onWheel(field, position));
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheels.add(wheel);
        }
        panel.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refresh();
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        clampToRange();
        refresh();
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Shows the picker over the decor view (or the activity's content when none is set). */
    public void show() {
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (parent != null && root.getParent() == null) {
            parent.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        root.requestFocus();
    }

    private void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private int first(int i) {
        if (FIELDS[i] == Calendar.YEAR) {
            return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        }
        return FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int count(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return (options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100) - first(i) + 1;
            case Calendar.MONTH:
                return 12;
            case Calendar.DAY_OF_MONTH:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 24;
            default:
                return 60;
        }
    }

    /** Fills each wheel (again, when its row count changed) and turns it to the date. */
    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView<String> wheel = wheels.get(i);
            if (wheel == null) {
                continue;
            }
            int count = count(i);
            if (count != rowCounts[i]) {
                rowCounts[i] = count;
                String label = options.labels[i] != null ? options.labels[i] : "";
                List<String> rows = new ArrayList<>();
                for (int k = 0; k < count; k++) {
                    int value = first(i) + k + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                    rows.add(value + label);
                }
                wheel.setWheelData(rows);
            }
            wheel.setSelection(date.get(FIELDS[i]) - first(i));
        }
    }

    private void onWheel(int i, int position) {
        int value = first(i) + position;
        if (date.get(FIELDS[i]) == value) {
            return;
        }
        if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
            // Keeps the day within the new month (31 March -> February gives its last day).
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[i], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[i], value);
        }
        clampToRange();
        refresh();
        if (options.changeListener != null) {
            options.changeListener.onTimeSelectChanged(date.getTime());
        }
    }

    private void clampToRange() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }
}
