/*
 * Leaf adapter for the serial list nested in DiagnosisInfoListItemAdapter. Each row of the serial
 * layout gets its title from the bean's name, and nothing else is bound.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.plant.R;

public class DiagnosisSnListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public DiagnosisSnListItemAdapter() {
        super(R.layout.plant_item_plant_diagnosis_sn_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        helper.setText(R.id.tv_title, item.getName());
    }


}
