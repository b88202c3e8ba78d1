/*
 * Binds one row per week day: the day's name above a nested list of that day's charging plans.
 */
package com.norverio.plant.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ChargerPlanDataListBean;
import com.norverio.plant.R;

/**
 * A charger's plans grouped by week day: the day, then that day's plans as ChargingPlanListAdapter
 * shows them.
 */
public class ChargingPlanWeekAdapter extends BaseQuickAdapter<ChargerPlanDataListBean, BaseViewHolder> {

    public ChargingPlanWeekAdapter() {
        super(R.layout.plant_item_charge_plan_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargerPlanDataListBean item) {
        holder.setText(R.id.tv_week, item.getWeekName());
        RecyclerView rvContent = holder.getView(R.id.rv_content);
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // day's plans.
        ChargingPlanListAdapter adapter = new ChargingPlanListAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the inner list does not scroll on its own and the outer list
        // takes the gesture.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(adapter);
        adapter.setList(item.getChargerPlanList());
    }
}
