/*
 * Labels each PV group in the optimizer grid with its 1-based place in the list.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MonitorPvGroupListBean;
import com.norverio.plant.R;

/**
 * @des ：光储电站详情-优化器
 */
public class PlantPvHomeOptimizerPVAdapter extends BaseQuickAdapter<MonitorPvGroupListBean, BaseViewHolder> {
    public PlantPvHomeOptimizerPVAdapter() {
        super(R.layout.plant_item_plant_pv_home_optimizer_pv);
    }

    @Override
    protected void convert(BaseViewHolder holder, MonitorPvGroupListBean item) {
        // The position is 0-based, so the first group is shown as "PV1".
        int index = getItemPosition(item) + 1;
        holder.setText(R.id.tv_text_pv, "PV" + index);
    }
}
