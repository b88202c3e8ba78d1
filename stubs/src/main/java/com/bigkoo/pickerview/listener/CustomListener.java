// Stand-in for PickerView (not served): called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the view inflated from the picker's custom layout, to set it up. */
public interface CustomListener {
    void customLayout(View v);
}
