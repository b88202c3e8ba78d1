package com.norverio.plant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norverio.common.utils.view.ViewUtils;
import com.norverio.plant.R;

public class HeatPumpUtils {

    /**
     * Third-party heat pumps report "ONLINE" or another state, which is shown as offline.
     */
    public static Drawable getStatusIcon(Context context, String deviceStatus) {
        return ViewUtils.createOval(ContextCompat.getColor(context,
                "ONLINE".equals(deviceStatus) ? R.color.common_status_online : R.color.common_status_offline));
    }
}
