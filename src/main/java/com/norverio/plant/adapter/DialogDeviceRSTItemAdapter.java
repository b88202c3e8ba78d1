/*
 * Binds each string unchanged into one text row of the PV name dialog, with no formatting or click
 * handling here.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

/**
 * The PV string lines listed in the PV name dialog.
 */
public class DialogDeviceRSTItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogDeviceRSTItemAdapter() {
        super(R.layout.plant_item_diagnosis_pv_rst_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
