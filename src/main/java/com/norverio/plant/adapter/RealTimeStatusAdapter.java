/*
 * Lists an air conditioner's status values and fades every row when the unit is offline.
 */
package com.norverio.plant.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.plant.R;

public class RealTimeStatusAdapter extends BaseQuickAdapter<AirConditionDetailBean.AcStatusBean, BaseViewHolder> {
    public int onlineStatus = 1;//0:离线 1:在线

    public RealTimeStatusAdapter() {
        super(R.layout.plant_item_real_time_status);
    }


    /**
     * Redraws all rows at once so that the new opacity appears immediately.
     */
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AirConditionDetailBean.AcStatusBean item) {
        ConstraintLayout rootView = holder.findView(R.id.root_view);
        // The status line is the status text, a space, then the value with its unit appended
        // directly, e.g. "On" with 25 and "%" gives "On 25%".
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_status, item.getStatusText() + " " + item.getValue() + item.getUnit());

        // Status 0 gives half opacity. Any other value gives full opacity.
        if (onlineStatus == 0) {
            rootView.setAlpha(0.5f);
        } else {
            rootView.setAlpha(1f);
        }
    }
}
