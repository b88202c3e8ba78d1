/*
 * Innermost list of the equipment operation section. OperationSnListItemAdapter supplies its
 * entries for each serial, and each row of the serial-info layout shows the bean's name as its
 * title.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.plant.R;

public class OperationSnInfoListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public OperationSnInfoListItemAdapter() {
        super(R.layout.plant_item_plant_equipment_sn_info_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        helper.setText(R.id.tv_title, item.getName());
    }


}
