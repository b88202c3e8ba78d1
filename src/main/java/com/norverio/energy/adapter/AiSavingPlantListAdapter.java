package com.norverio.energy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.R;

/**
 * The plants to choose from for AI saving. A tap opens the AI saving guide of that plant.
 */
public class AiSavingPlantListAdapter extends BaseQuickAdapter<PlantBean, BaseViewHolder> {

    public AiSavingPlantListAdapter() {
        super(R.layout.energy_item_ai_saving_plant);
        setOnItemClickListener((adapter, view, position) -> RouteUtil.forwardAiSavingGuide(getItem(position).getPlantUid()));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlantBean plantBean) {
        baseViewHolder.setText(R.id.tv_name, plantBean.getPlantName())
                .setText(R.id.tv_address, plantBean.getAddress());
    }
}
