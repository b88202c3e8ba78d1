package com.norverio.connection.widget;

import android.app.Activity;

import com.norverio.connection.R;

/**
 * Chooses what happens to the load: the first row, cut load, reports true; the second, drop load,
 * reports false.
 */
public class PopCutLoadDialog extends PopSelectBattery {

    public PopCutLoadDialog(Activity activity) {
        super(activity);
        setDataList(activity.getString(R.string.local_cut_load), activity.getString(R.string.local_drop_load));
    }
}
