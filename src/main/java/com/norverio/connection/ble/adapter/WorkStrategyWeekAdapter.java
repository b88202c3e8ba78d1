/*
 * Draws each WorkWeekBean as a text cell with its day name. A chosen day is marked through the
 * view's selected state. No click handling is attached here, so changing isSelected and rebinding
 * is the caller's job.
 */
package com.norverio.connection.ble.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.WorkWeekBean;

/**
 * The week-day cells of a work strategy; a chosen day is shown selected.
 */
public class WorkStrategyWeekAdapter extends BaseQuickAdapter<WorkWeekBean, BaseViewHolder> {

    public WorkStrategyWeekAdapter() {
        super(R.layout.plant_item_work_strategy_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkWeekBean item) {
        TextView tvWeek = holder.findView(R.id.tv_week);
        tvWeek.setText(item.getWeekName());
        tvWeek.setSelected(item.isSelected());
    }
}
