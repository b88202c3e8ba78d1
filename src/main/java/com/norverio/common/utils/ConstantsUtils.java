/*
 * Builds localized month-name labels from string resources.
 */
package com.norverio.common.utils;

import android.content.Context;

import com.norverio.common.R;

import java.util.ArrayList;
import java.util.List;

public class ConstantsUtils {
    /**
     * Returns a new mutable list of twelve labels on each call, January at index 0 through
     * December at index 11, so a zero-based month number indexes it directly. The text comes from
     * the context's resources for its current locale.
     */
    public static List<String> getMonthList(Context context) {
        List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.common_jan));
        items.add(context.getString(R.string.common_feb));
        items.add(context.getString(R.string.common_mar));
        items.add(context.getString(R.string.common_apr));
        items.add(context.getString(R.string.common_may));
        items.add(context.getString(R.string.common_jun));
        items.add(context.getString(R.string.common_jul));
        items.add(context.getString(R.string.common_aug));
        items.add(context.getString(R.string.common_sep));
        items.add(context.getString(R.string.common_oct));
        items.add(context.getString(R.string.common_nov));
        items.add(context.getString(R.string.common_dec));
        return items;
    }
}
