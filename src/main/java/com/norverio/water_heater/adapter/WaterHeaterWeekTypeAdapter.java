/*
 * Shows each effective-week option as a text label, marked selected when its enable flag is 1.
 */
package com.norverio.water_heater.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.EffectiveWeekBean;
import com.norverio.storage.R;

public class WaterHeaterWeekTypeAdapter extends BaseQuickAdapter<EffectiveWeekBean,BaseViewHolder> {
    public WaterHeaterWeekTypeAdapter() {
        super(R.layout.storage_item_week_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, EffectiveWeekBean bean) {
        TextView tvContent = holder.findView(R.id.tv_content);
        // Only exactly 1 counts as enabled; 0 or any other value clears the selection. Clearing it
        // matters because a recycled view otherwise keeps its old state.
        if(bean.getEnable() == 1){
            tvContent.setSelected(true);
        }else {
            tvContent.setSelected(false);
        }

        tvContent.setText(bean.getName());

    }
}
