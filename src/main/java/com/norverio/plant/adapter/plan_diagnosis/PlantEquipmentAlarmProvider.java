/*
 * Renders the equipment-alarm row. It reports TYPE_EQUIPMENT_ALARM and its layout. On bind it
 * writes the bean's name as the title and fills a nested vertical list, through
 * DeviceAlarmInfoListItemAdapter, with two items built from fixed identifier strings rather than
 * from the bean.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.common.net.response.PlantDiagnosisListBean;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class PlantEquipmentAlarmProvider extends BaseItemProvider<PlantDiagnosisListBean> {

    @Override
    public int getItemViewType() {
        return PlantDiagnosisListBean.TYPE_EQUIPMENT_ALARM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_equipment_alarm;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlantDiagnosisListBean plantDiagnosisListBean) {
        RecyclerView rv_content = baseViewHolder.findView(R.id.rv_content);


        baseViewHolder.setText(R.id.tv_name, plantDiagnosisListBean.getName());
        // A new inner adapter is created on every bind, so items set on a recycled row view are
        // replaced rather than appended to.
        DeviceAlarmInfoListItemAdapter deviceAlarmInfoListItemAdapter = new DeviceAlarmInfoListItemAdapter();
        rv_content.setAdapter(deviceAlarmInfoListItemAdapter);
        rv_content.setNestedScrollingEnabled(false);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets RecyclerView skip re-measuring itself when only the item contents
        // change.
        rv_content.setHasFixedSize(true);

        // Both items use the single-string constructor of CommunicationListItemBean, unlike the
        // typed constructor used by the diagnosis-info row.
        List<CommunicationListItemBean> list = new ArrayList<>();
        {
            CommunicationListItemBean communicationListItemBean = new CommunicationListItemBean("H234875849578843758");
            list.add(communicationListItemBean);
        }
        {
            CommunicationListItemBean communicationListItemBean = new CommunicationListItemBean("H234875849578842222");
            list.add(communicationListItemBean);
        }
        // setList hands the adapter this two-item list as its whole data set.
        deviceAlarmInfoListItemAdapter.setList(list);
    }
}
