/*
 * Lists AiSettingBean entries by title. A tap looks up the entry at that position and runs its
 * Runnable, so each entry carries its own behavior and the adapter needs no listener from outside.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.energy.R;
import com.norverio.energy.data.AiSettingBean;

/**
 * The AI saving preferences menu. A tap runs the entry's action.
 */
public class AiSavingSettingAdapter extends BaseQuickAdapter<AiSettingBean, BaseViewHolder> {

    public AiSavingSettingAdapter() {
        super(R.layout.energy_item_ai_saving_setting);
        setOnItemClickListener((adapter, view, position) -> getItem(position).action.run());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AiSettingBean aiSettingBean) {
        baseViewHolder.setText(R.id.tv_name, aiSettingBean.title);
    }
}
