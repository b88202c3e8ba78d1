/*
 * Binds one serial row inside an equipment operation entry. The title is the serial bean's name,
 * and a nested vertical list driven by OperationSnInfoListItemAdapter shows two fixed info
 * strings. The same two strings appear under every serial, whatever bean is bound.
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

public class OperationSnListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public OperationSnListItemAdapter() {
        super(R.layout.plant_item_plant_equipment_sn_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        RecyclerView rvContent =helper.findView(R.id.rv_content);
        helper.setText(R.id.tv_title, item.getName());
        OperationSnInfoListItemAdapter nestedAdapter = new OperationSnInfoListItemAdapter();

        // A fresh adapter per bind keeps recycled rows from showing stale entries. Nested
        // scrolling is turned off so gestures scroll the enclosing lists instead of this innermost
        // one.
        rvContent.setAdapter(nestedAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        String firstDate = "2025/05/24";
        String secondDate = "2025/05/29";
        List<CommunicationListItemBean> list = new ArrayList<>();
        list.add(new CommunicationListItemBean(firstDate));
        list.add(new CommunicationListItemBean(secondDate));
        nestedAdapter.setList(list);

    }


}
