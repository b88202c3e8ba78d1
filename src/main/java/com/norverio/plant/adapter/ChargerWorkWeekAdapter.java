/*
 * Shows each WorkWeekBean as a day label whose selected state follows the bean.
 * ChargePowerPlantAdapter toggles the beans and calls notifyDataSetChanged to redraw them.
 */
package com.norverio.plant.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.plant.R;

public class ChargerWorkWeekAdapter extends BaseQuickAdapter<WorkWeekBean, BaseViewHolder> {


    public ChargerWorkWeekAdapter() {
        super(R.layout.plant_item_work_strategy_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkWeekBean item) {
        TextView tvWeek = holder.findView(R.id.tv_week);
        tvWeek.setText(item.getWeekName());
        tvWeek.setSelected(item.isSelected());
    }
}
