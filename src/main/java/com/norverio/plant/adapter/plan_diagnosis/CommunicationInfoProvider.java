/*
 * Item provider for a multi-type diagnosis list. It handles entries whose view type is the
 * communication-info constant: it titles the row with the entry's name and fills a nested list
 * with three category rows. The categories are built from fixed labels, not from the bound entry,
 * so every communication row shows the same three categories. They appear in the order offline,
 * unrelated and already existing. CommunicationListItemAdapter then expands each category by its
 * type.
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

public class CommunicationInfoProvider extends BaseItemProvider<PlantDiagnosisListBean> {

    @Override
    public int getItemViewType() {
        // The multi-type adapter compares this value with each entry's type to send communication
        // entries to this provider.
        return PlantDiagnosisListBean.TYPE_COMMUNICATION_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_diagnosis_communication;
    }

    @Override
    public void convert(BaseViewHolder helper, PlantDiagnosisListBean data) {
        RecyclerView rvContent =helper.findView(R.id.rv_content);
        helper.setText(R.id.tv_name, data.getName());

        CommunicationListItemAdapter nestedAdapter = new CommunicationListItemAdapter();

        rvContent.setAdapter(nestedAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so that gestures scroll the outer diagnosis list rather
        // than this inner list.
        rvContent.setHasFixedSize(true);
        String offlineLabel = "离线设备";
        String unrelatedLabel = "未关联电站";
        String  alreadyExistLabel = "已存在其他电站";

        // The order of the adds is the display order. Each category's type constant decides which
        // device list CommunicationListItemAdapter builds for it.
        List<CommunicationListItemBean> list = new ArrayList<>();
        list.add(new CommunicationListItemBean(CommunicationListItemBean.TYPE_OFF_LINE, offlineLabel));
        list.add(new CommunicationListItemBean(CommunicationListItemBean.TYPE_UNRELATED,unrelatedLabel));
        list.add(new CommunicationListItemBean(CommunicationListItemBean.TYPE_ALREADY_EXIST,alreadyExistLabel));
        nestedAdapter.setList(list);

    }

}
