/*
 * Binds each PhysicsPvItemBean's name and value into a text row of the dialog, showing both as the
 * bean returns them without formatting here.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PhysicsPvItemBean;
import com.norverio.plant.R;

/**
 * Name and value rows of a PV module in the physical view dialog.
 */
public class PhysicsViewDialogAdapter extends BaseQuickAdapter<PhysicsPvItemBean, BaseViewHolder> {

    public PhysicsViewDialogAdapter() {
        super(R.layout.plant_item_physics_dialog);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhysicsPvItemBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getValue());
    }
}
