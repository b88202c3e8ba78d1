package com.norverio.common.utils.pile;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.utils.view.ViewUtils;

public class ChargerUtils {

    /**
     * Status dot of a cloud charger: 0 offline, 1 idle, 2 gun plugged in, 3 charging, 4 and 5
     * paused, 6 charging finished, 9 fault. Unknown values show as offline.
     */
    public static Drawable getChargerStatusIcon(Context context, int chargeStatus) {
        int colorRes;
        switch (chargeStatus) {
            case 1:
            case 2:
            case 4:
            case 5:
                colorRes = R.color.common_status_standby;
                break;
            case 3:
                colorRes = R.color.common_status_charging;
                break;
            case 6:
                colorRes = R.color.common_status_online;
                break;
            case 9:
                colorRes = R.color.common_status_alarm;
                break;
            default:
                colorRes = R.color.common_status_offline;
                break;
        }
        return ViewUtils.createOval(ContextCompat.getColor(context, colorRes));
    }
}
