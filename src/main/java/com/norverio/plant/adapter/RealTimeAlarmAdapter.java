/*
 * Lists an air conditioner's active alarms by name, drawing each row gray when the unit is offline
 * and red otherwise.
 */
package com.norverio.plant.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.plant.R;

public class RealTimeAlarmAdapter extends BaseQuickAdapter<AirConditionDetailBean.AlarmInfoBean, BaseViewHolder> {
    /**
     * 0 means offline and 1 means online. The default of 1 draws rows in the alarm style until a
     * status is set.
     */
    public int onlineStatus = 1;//0:离线 1:在线

    public RealTimeAlarmAdapter() {
        super(R.layout.plant_item_real_time_alarm);
    }

    /**
     * Stores the status only. Rows that are already bound keep their old colors until they are
     * bound again.
     */
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    @Override
    protected void convert(BaseViewHolder holder, AirConditionDetailBean.AlarmInfoBean item) {
        ConstraintLayout rootView = holder.findView(R.id.root_view);
        TextView tvName = holder.findView(R.id.tv_name);
        holder.setText(R.id.tv_name, item.getAlarmName());
        // Only the value 0 gives the gray style. Any other value, including unknown ones, gives
        // the red style.
        if (onlineStatus == 0) {
            rootView.setBackgroundResource(R.drawable.common_bg_gray_stroke_6);
            tvName.setTextColor(ContextCompat.getColor(getContext(),R.color.common_616774));
        } else {
            rootView.setBackgroundResource(R.drawable.common_bg_red_stroke_6);
            tvName.setTextColor(ContextCompat.getColor(getContext(),R.color.common_F53F3F));
        }

    }
}
