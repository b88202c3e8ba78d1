/*
 * Flat list adapter that shows each CommunicationListItemBean as one row of the base-info layout.
 * It sets only the title text, from the bean's name, and binds nothing else.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.plant.R;

public class DiagnosisBaseInfoListAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public DiagnosisBaseInfoListAdapter() {
        super(R.layout.plant_item_plant_diagnosis_base_info_list);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        helper.setText(R.id.tv_title, item.getName());
    }


}
