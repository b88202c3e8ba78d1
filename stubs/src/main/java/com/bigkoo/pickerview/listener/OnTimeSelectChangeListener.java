// Stand-in for PickerView (not served): called members only.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told of the picked date each time a wheel settles on a new value. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
