/*
 * Binds one device alarm row. The title shows the item's name, and a nested vertical list driven
 * by DiagnosisAlarmInfoListAdapter shows alarm lines. The alarm lines are three fixed strings
 * wrapped in CommunicationListItemBean. Apart from the title, the nested content is therefore the
 * same for every bound item.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmInfoListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public DeviceAlarmInfoListItemAdapter() {
        super(R.layout.plant_item_plant_device_alarm_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        RecyclerView rvContent =helper.findView(R.id.rv_content);
        helper.setText(R.id.tv_title, item.getName());
        DiagnosisAlarmInfoListAdapter nestedAdapter = new DiagnosisAlarmInfoListAdapter();

        rvContent.setAdapter(nestedAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        String firstAlarm = "通丢失告警30次";
        String secondAlarm = "通丢失告警20次";
        String  thirdAlarm = "通丢失告警10次";

        // Only the name constructor is used, because DiagnosisAlarmInfoListAdapter reads nothing
        // but the name. The order of the adds sets the display order.
        List<CommunicationListItemBean> list = new ArrayList<>();
        list.add(new CommunicationListItemBean(firstAlarm));
        list.add(new CommunicationListItemBean(secondAlarm));
        list.add(new CommunicationListItemBean(thirdAlarm));
        nestedAdapter.setList(list);

    }


}
