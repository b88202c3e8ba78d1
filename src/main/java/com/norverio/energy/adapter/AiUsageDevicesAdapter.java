/*
 * Shows each appliance's name on a white background, and adds a blue stroke when the bean reports
 * it selected.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ElectricalAppliancesBean;
import com.norverio.energy.R;

/**
 * A grid of appliances; the selected ones are highlighted.
 */
public class AiUsageDevicesAdapter extends BaseQuickAdapter<ElectricalAppliancesBean, BaseViewHolder> {

    public AiUsageDevicesAdapter() {
        super(R.layout.energy_item_ai_usage_device);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ElectricalAppliancesBean bean) {
        // The background follows isSelected only when a row binds, so after a selection changes,
        // the adapter must be notified before the highlight changes.
        baseViewHolder.setText(R.id.tv_name, bean.getAppliancesName())
                .setBackgroundResource(R.id.layout_bg, bean.isSelected() ? R.drawable.common_bg_white_stroke_blue_8 : R.drawable.common_bg_white_8);
    }
}
