/*
 * Each index maps to minValue + index, and that value is rendered by getValueText, which
 * subclasses override, followed by the unit. With min 0, max 100 and "%", there are 101 items and
 * index 30 gives "30%". An index out of range gives "", and indexOf searches the rendered texts,
 * returning -1 when none match.
 */
package com.norverio.smart_socket.adapter;

import com.norverio.connection.widget.timepicker.WheelAdapter;

/**
 * A wheel of the whole numbers from min to max, each followed by the unit, e.g. "30%".
 */
public class SocWheelAdapter implements WheelAdapter<String> {
    private final int minValue;
    private final int maxValue;
    private final String unit;

    public SocWheelAdapter(int minValue, int maxValue, String unit) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.unit = unit;
    }

    @Override
    public int getItemsCount() {
        // When max is below min the count is zero or negative, and the wheel has no items; e.g. 5
        // to 4 gives 0.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        return getValueText(minValue + index) + unit;
    }

    @Override
    public int indexOf(String item) {
        // Compares full rendered strings, so the argument must include the unit exactly, e.g.
        // "30%" rather than "30".
        for (int i = 0; i < getItemsCount(); i++) {
            if (getItem(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    protected String getValueText(int value) {
        return String.valueOf(value);
    }
}
