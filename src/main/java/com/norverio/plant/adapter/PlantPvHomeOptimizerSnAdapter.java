/*
 * Shows one transceiver tile with its id and a background that reflects whether it is the selected
 * one.
 */
package com.norverio.plant.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MonitorTransceiverListBean;
import com.norverio.plant.R;

/**
 * @des ：光储电站详情-优化器
 */
public class PlantPvHomeOptimizerSnAdapter extends BaseQuickAdapter<MonitorTransceiverListBean, BaseViewHolder> {
    public PlantPvHomeOptimizerSnAdapter() {
        super(R.layout.plant_item_plant_pv_home_optimizer_sn);
    }

    @Override
    protected void convert(BaseViewHolder holder, MonitorTransceiverListBean item) {

        holder.setText(R.id.tv_text_pv, "SN:" + item.getTransceiverId());
        View ivBg = holder.findView(R.id.iv_bg);
        // The parent adapter sets the selected flag in its click handler and then calls
        // notifyDataSetChanged, which rebinds this background.
        ivBg.setBackgroundResource(item.isSelected() ? R.mipmap.plant_pv_home_list_selected_bg2 : R.mipmap.plant_pv_home_list_bg2);
    }
}
