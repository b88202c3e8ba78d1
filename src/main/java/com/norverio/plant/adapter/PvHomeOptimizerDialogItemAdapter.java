/*
 * Binds each PvHomeOptimizerItemBean's name and value into a text row of the optimizer dialog,
 * shown as the bean returns them.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PvHomeOptimizerItemBean;
import com.norverio.plant.R;

/**
 * Name and value rows of one optimizer in its detail dialog.
 */
public class PvHomeOptimizerDialogItemAdapter extends BaseQuickAdapter<PvHomeOptimizerItemBean, BaseViewHolder> {

    public PvHomeOptimizerDialogItemAdapter() {
        super(R.layout.plant_item_pv_home_optimizer_item_dialog);
    }

    @Override
    protected void convert(BaseViewHolder holder, PvHomeOptimizerItemBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getValue());
    }
}
