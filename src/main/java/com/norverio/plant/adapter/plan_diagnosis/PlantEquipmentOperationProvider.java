/*
 * Renders the equipment-operation row. It reports TYPE_EQUIPMENT_OPERATION and its layout. On bind
 * it sets only the title text from the bean's name.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantDiagnosisListBean;
import com.norverio.plant.R;

public class PlantEquipmentOperationProvider extends BaseItemProvider<PlantDiagnosisListBean> {

    @Override
    public int getItemViewType() {
        return PlantDiagnosisListBean.TYPE_EQUIPMENT_OPERATION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_equipment_operation;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlantDiagnosisListBean plantDiagnosisListBean) {
        RecyclerView rv_content = baseViewHolder.findView(R.id.rv_content);


        // The title is the only value this provider binds from the bean.
        baseViewHolder.setText(R.id.tv_name, plantDiagnosisListBean.getName());
    }
}
