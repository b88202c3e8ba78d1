package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

/**
 * One line of phase or string data (for example "R: 230V/2A/460W/50Hz") in a diagnosis card.
 */
public class DiagnosisDeviceRSTItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiagnosisDeviceRSTItemAdapter() {
        super(R.layout.plant_item_diagnosis_rst_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
