/*
 * Adds an option listener to SinglePicker that receives the chosen position and string, while
 * keeping the base item listener working.
 */
package com.norverio.connection.widget.wheelpiker.picker;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * A SinglePicker over text options.
 */
public class OptionPicker extends SinglePicker<String> {
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        // Arrays.asList wraps the array without copying it, so changes to the array show up in the
        // wheel.
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity, items);
    }

    @Override
    protected void onPicked(int index, String item) {
        // Calling super first means the generic item listener fires before the option listener;
        // both are told on each submit.
        super.onPicked(index, item);
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(index, item);
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int position, String option);
    }
}
