package com.norverio.analysis.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 详情: load module card of the load monitoring page, shown while the item carries its module.
 */
public class SecInfoProvider extends BaseChartItemProvider {

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_INFO_SEC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_sec_info;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem item) {
        holder.itemView.setVisibility(item.plantMeterModuleBean == null ? View.GONE : View.VISIBLE);
    }
}
