/*
 * Renders the traffic-info row: it reports TYPE_TRAFFIC_INFO and its layout, and binds only the
 * bean's name into the title.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantDiagnosisListBean;
import com.norverio.plant.R;

public class PlantTrafficInfoProvider extends BaseItemProvider<PlantDiagnosisListBean> {

    @Override
    public int getItemViewType() {
        return PlantDiagnosisListBean.TYPE_TRAFFIC_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_diagnosis_traffic;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlantDiagnosisListBean plantDiagnosisListBean) {
        // No other field of the bean reaches this row.
        baseViewHolder.setText(R.id.tv_name, plantDiagnosisListBean.getName());
    }
}
