/*
 * Binds alarm device-type filter entries into rows built from message_item_alarm_device_type, one
 * row per AlarmDeviceTypeBean. Each bind builds the label from either the bean's name or a
 * battery-level string, appends the count when it is not negative, and styles the row by the
 * bean's selected flag. The adapter keeps no selection state of its own, so selection lives in the
 * beans and rows must be rebound after it changes.
 */
package com.norverio.message.alarm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.AlarmDeviceTypeBean;
import com.norverio.message.R;

public class AlarmDeviceTypeAdapter extends BaseQuickAdapter<AlarmDeviceTypeBean, BaseViewHolder> {

    public AlarmDeviceTypeAdapter() {
        super(R.layout.message_item_alarm_device_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmDeviceTypeBean item) {
        TextView tvName = helper.findView(R.id.tv_name);
        View viewLine = helper.findView(R.id.view_line);
        ImageView ivIcon = helper.findView(R.id.iv_icon);

        if (item.getType() == 3) {
            // A negative count drops the bracket entirely while zero still shows, e.g. name "A"
            // with count 0 gives "A(0)" and count -1 gives "A".
            if (item.getCount() >= 0) {
                tvName.setText(getBatteryTypeString(getContext(), item.getBatteryType()) + "(" + item.getCount() + ")");
            } else {
                tvName.setText(getBatteryTypeString(getContext(), item.getBatteryType()));
            }
        } else {
            if (item.getCount() >= 0) {
                tvName.setText(item.getName() + "(" + item.getCount() + ")");
            } else {
                tvName.setText(item.getName());
            }
        }
        if (item.isSelected()) {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
            // Only type 3 rows ever show the icon; when unselected they use INVISIBLE rather than
            // GONE, so the icon's space stays reserved and the label does not shift between
            // states.
            if (item.getType() == 3) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        } else {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLine.setVisibility(View.GONE);
            if (item.getType() == 3) {
                ivIcon.setVisibility(View.INVISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Maps batteryType 5, 4, 3, 2 and 0 to level labels and returns an empty string for any other
     * value; unlike AlarmUtils.getBatteryTypeString, 0 gives the battery label here, not the "all"
     * label.
     */
    public static String getBatteryTypeString(Context context, int batteryType ) {
        String str = "";
        switch (batteryType) {
            case 5:
                str = context.getString(R.string.common_battery_module);
                break;
            case 4:
                str = context.getString(R.string.common_battery_pack);
                break;
            case 3:
                str = context.getString(R.string.common_battery_cluster);
                break;
            case 2:
                str = context.getString(R.string.common_battery_group);
                break;
            case 0:
                str = context.getString(R.string.common_battery_battery);
                break;
        }
        return str;
    }
}
