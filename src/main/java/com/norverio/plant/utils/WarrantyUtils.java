package com.norverio.plant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.plant.R;

public class WarrantyUtils {

    /**
     * Unit shown after a warranty period in years: singular for "1", plural otherwise, nothing
     * when the server sent no period.
     */
    public static String getWarrantyUnit(Context context, String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        return context.getString("1".equals(period.trim()) ? R.string.common_year : R.string.common_years);
    }
}
