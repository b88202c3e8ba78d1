/*
 * Displays read-only charging-plan rows showing the mode name, a "start - end" time, power
 * formatted through UnitUtils.concatUnitW, power source, repeat days and an executing tag. Each
 * bind sets every one of these views, so a recycled row keeps no text or visibility from its
 * previous item.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ChargerPlanDataBean;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;

import java.util.List;

public class ChargingPlanListAdapter extends BaseQuickAdapter<ChargerPlanDataBean, BaseViewHolder> {

    public ChargingPlanListAdapter() {
        super(R.layout.plant_item_charge_plan_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargerPlanDataBean item) {
        holder.setText(R.id.tv_charge_mode, item.getChargeModeName());
        holder.setText(R.id.tv_plan_time, item.getStartTime() + " - " + item.getEndTime());
        holder.setText(R.id.tv_plan_power, UnitUtils.concatUnitW(item.getPower()));
        ((TextView) holder.findView(R.id.tv_executing)).setVisibility(item.getEnableExecuting() == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_source, getContext().getString(R.string.common_power_source) + ": " + item.getPowerSource());
        List<String> list = item.getExecuteDayList();
        // Repeat days are joined with commas, e.g. ["Mon","Wed"] gives "Mon,Wed". For a null or
        // empty list, the repeat text is cleared.
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String week : list) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(week);
            }
            holder.setText(R.id.tv_repeat_time, getContext().getString(R.string.local_execute_time) + ": " + sb.toString());
        } else {
            holder.setText(R.id.tv_repeat_time, "");
        }
    }
}
