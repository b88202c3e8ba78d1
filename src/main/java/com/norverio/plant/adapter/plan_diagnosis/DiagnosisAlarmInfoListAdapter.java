/*
 * Renders each alarm line of the nested list in DeviceAlarmInfoListItemAdapter as one row. The
 * row's title text is the bean's name, and no other bean field is read.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.plant.R;

public class DiagnosisAlarmInfoListAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public DiagnosisAlarmInfoListAdapter() {
        super(R.layout.plant_item_plant_alarm_info_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        helper.setText(R.id.tv_title, item.getName());
    }


}
