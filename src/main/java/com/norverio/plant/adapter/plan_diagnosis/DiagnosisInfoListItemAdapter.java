/*
 * Binds one diagnosis info row. Its title is the item's name, and a nested vertical list driven by
 * DiagnosisSnListItemAdapter shows serial entries. The serial entries are three fixed strings, so
 * every row lists the same serials whichever item is bound.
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

public class DiagnosisInfoListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public DiagnosisInfoListItemAdapter() {
        super(R.layout.plant_item_plant_diagnosis_info_list_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        RecyclerView rvContent =helper.findView(R.id.rv_content);
        helper.setText(R.id.tv_title, item.getName());
        // A new nested adapter on every bind keeps a recycled row from holding the previous row's
        // list. Nested scrolling is turned off so the outer list scrolls the whole row.
        DiagnosisSnListItemAdapter nestedAdapter = new DiagnosisSnListItemAdapter();

        rvContent.setAdapter(nestedAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        String firstSn = "M545457888788787";
        String secondSn = "H343543365465757";
        String  thirdSn = "H343543365465223";

        List<CommunicationListItemBean> list = new ArrayList<>();
        list.add(new CommunicationListItemBean(firstSn));
        list.add(new CommunicationListItemBean(secondSn));
        list.add(new CommunicationListItemBean(thirdSn));
        nestedAdapter.setList(list);

    }


}
