/*
 * Lists smart devices with their picture, name, status text and a colored status dot. The dot
 * logic is chosen by device type: chargers use a shared charger helper, and the other three listed
 * types use the static helpers below, each returning an online or offline oval. For a type not
 * listed in the switch, the dot image is left untouched.
 */
package com.norverio.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.pile.ChargerUtils;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.main.R;
import com.norverio.main.data.SmartDeviceType;

public class SmartDevicesAdapter extends BaseQuickAdapter<SmartDeviceBean, BaseViewHolder> {

    public SmartDevicesAdapter() {
        super(R.layout.main_item_smart_devices);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SmartDeviceBean item) {
        ImageView ivStatus = helper.findView(R.id.iv_status);
        GlideUtil.loadImage(getContext(), item.getDevicePic(), helper.findView(R.id.iv_device));
        helper.setText(R.id.tv_device, item.getDeviceName())
                .setText(R.id.tv_status, item.getStatusName());
        switch (item.getDeviceType()) {
            case SmartDeviceType.TYPE_CHARGER:
                ivStatus.setImageDrawable(ChargerUtils.getChargerStatusIcon(getContext(), item.getStatus()));
                break;
            case SmartDeviceType.TYPE_SMART_SOCKET:
                ivStatus.setImageDrawable(getSmartSocketStatusIcon(getContext(), item.getStatus()));
                break;
            case SmartDeviceType.TYPE_WATER_HEATER: // eddi
                ivStatus.setImageDrawable(getEddiStatusIcon(getContext(), item.getStatus()));
                break;
            case SmartDeviceType.TYPE_HEAT_PUMP:
                ivStatus.setImageDrawable(getHeatPumpStatusIcon(getContext(), item.getStatus()));
                break;
        }
    }

    /**
     * The online color is used for status 1 or 3 and the offline color otherwise; for example,
     * status 2 gives the offline dot.
     */
    public static Drawable getSmartSocketStatusIcon(Context context, int status) {
        if (status == 1 || status == 3) {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
        } else {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
        }
    }

    /**
     * Only status 3 counts as online; every other value gives the offline dot.
     */
    public static Drawable getEddiStatusIcon(Context context, int status) {
        if (status == 3) {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
        } else {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
        }
    }

    /**
     * Same rule as the water-heater helper: only status 3 is online.
     */
    public static Drawable getHeatPumpStatusIcon(Context context, int status) {
        if (status == 3) {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
        } else {
            return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
        }
    }
}
