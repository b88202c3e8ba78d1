/*
 * Shows each string in a list as the title of one row. BusinessEMSItemAdapter uses it for the
 * diagnosis result entries nested under a failed term.
 */
package com.norverio.plant.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

public class BusinessEMSResultItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public BusinessEMSResultItemAdapter() {
        super(R.layout.plant_item_business_ems_result_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        TextView tvStatus = baseViewHolder.findView(R.id.tv_status);
        baseViewHolder.setText(R.id.tv_title, item);
    }
}
