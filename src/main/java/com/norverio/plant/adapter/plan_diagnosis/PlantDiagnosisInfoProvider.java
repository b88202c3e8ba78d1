/*
 * Renders the diagnosis-info row of the plant diagnosis list. It reports its view type and layout
 * to the multi-type adapter. On each bind it sets the row title from the bean's name and fills a
 * nested vertical list through a DiagnosisInfoListItemAdapter. That nested list always holds the
 * same two entries and takes nothing else from the bean.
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

public class PlantDiagnosisInfoProvider extends BaseItemProvider<PlantDiagnosisListBean> {

    @Override
    public int getItemViewType() {
        return PlantDiagnosisListBean.TYPE_DIAGNOSIS_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_diagnosis_base_info;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlantDiagnosisListBean plantDiagnosisListBean) {
        RecyclerView rv_content = baseViewHolder.findView(R.id.rv_content);

        baseViewHolder.setText(R.id.tv_name, plantDiagnosisListBean.getName());
        // Each bind builds a fresh inner adapter and layout manager instead of reusing whatever a
        // recycled row view already had attached.
        DiagnosisInfoListItemAdapter diagnosisInfoListItemAdapter = new DiagnosisInfoListItemAdapter();
        rv_content.setAdapter(diagnosisInfoListItemAdapter);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        rv_content.setNestedScrollingEnabled(false);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setHasFixedSize(true);

        // The list is built locally: one entry of type TYPE_UN_DIAGNOSED and one of
        // TYPE_DIAGNOSTIC_ERROR, each with a fixed label, in that display order.
        List<CommunicationListItemBean> list = new ArrayList<>();
        {
            CommunicationListItemBean communicationListItemBean = new CommunicationListItemBean(CommunicationListItemBean.TYPE_UN_DIAGNOSED, "未进行诊断设备");
            list.add(communicationListItemBean);
        }
        {
            CommunicationListItemBean communicationListItemBean = new CommunicationListItemBean(CommunicationListItemBean.TYPE_DIAGNOSTIC_ERROR, "诊断异常数");
            list.add(communicationListItemBean);
        }
        diagnosisInfoListItemAdapter.setList(list);
    }
}
