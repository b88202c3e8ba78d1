package com.norverio.plant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norverio.common.utils.view.ViewUtils;
import com.norverio.plant.R;

/**
 * Status texts, colours and icons of inverters. 1 is normal, 2 alarm, 3 offline and anything else
 * (5 in the status tabs) not monitored, as for plants.
 */
public class InverterUtils {

    public static String getStatusString(Context context, int status) {
        return PlantUtils.getStatusString(context, status);
    }

    public static int getStatusColor(Context context, int status) {
        return PlantUtils.getStatusColor(context, status);
    }

    public static Drawable getDeviceStatusIcon(Context context, int status) {
        return ViewUtils.createOval(getStatusColor(context, status));
    }

    public static int getStatusIcon(int status) {
        switch (status) {
            case 1:
                return R.mipmap.common_ic_status_normal;
            case 2:
                return R.mipmap.common_ic_status_alarm;
            case 3:
                return R.mipmap.common_ic_status_offline;
            default:
                return R.mipmap.common_ic_status_no_monitoring;
        }
    }

    /**
     * Placeholder shown while the device picture loads, or when it has none.
     */
    public static int getInverterListPic(int inverterType) {
        return R.mipmap.common_icon_inverter_new;
    }
}
