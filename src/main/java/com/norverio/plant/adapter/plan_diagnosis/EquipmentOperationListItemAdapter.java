/*
 * Binds one equipment operation row. The title is the item's name, and a nested vertical list
 * driven by OperationSnListItemAdapter holds serial entries. Each serial entry opens its own
 * nested list in turn. The same two fixed serial strings are used for every row.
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

public class EquipmentOperationListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public EquipmentOperationListItemAdapter() {
        super(R.layout.plant_item_plant_equipment_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        RecyclerView rvContent =helper.findView(R.id.rv_content);
        helper.setText(R.id.tv_title, item.getName());
        OperationSnListItemAdapter nestedAdapter = new OperationSnListItemAdapter();

        rvContent.setAdapter(nestedAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        String firstSn = "H2S39085943859348";
        String secondSn = "H2S39085943859333";


        // Each serial bean becomes a row of OperationSnListItemAdapter, which adds a third nested
        // level. One equipment row therefore renders two serial blocks with two info lines each.
        List<CommunicationListItemBean> list = new ArrayList<>();
        list.add(new CommunicationListItemBean(firstSn));
        list.add(new CommunicationListItemBean(secondSn));

        nestedAdapter.setList(list);

    }


}
