package com.norverio.connection.widget.timepicker;

/**
 * Told which item a WheelView settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
