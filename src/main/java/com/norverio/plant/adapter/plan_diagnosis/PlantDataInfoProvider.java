/*
 * Binds the plant-info row of a multi-type diagnosis list: it sets the row's name and attaches a
 * new DiagnosisBaseInfoListAdapter with a vertical layout to the nested list on every bind.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantDiagnosisListBean;
import com.norverio.plant.R;

public class PlantDataInfoProvider extends BaseItemProvider<PlantDiagnosisListBean> {
    @Override
    public int getItemViewType() {
        // Must match the item type that plant-info beans report to the parent multi-type adapter,
        // or this provider is never chosen for them.
        return PlantDiagnosisListBean.TYPE_PLANT_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_data_info;
    }

    @Override
    public void convert(BaseViewHolder helper, PlantDiagnosisListBean item) {
        RecyclerView rvContent = helper.findView(R.id.rv_content);

        helper.setText(R.id.tv_name, item.getName());
        rvContent.setAdapter(new DiagnosisBaseInfoListAdapter());
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
    }
}
