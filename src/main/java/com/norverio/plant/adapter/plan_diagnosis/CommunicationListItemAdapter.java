/*
 * Binds one communication category row. It attaches a nested PlantCommunicationDeviceListAdapter
 * and fills it with device entries chosen by the category's item type. The offline category gets
 * two entries of the offline device type. The unrelated and already-existing categories each get
 * two entries of the normal device type. These device type values match those returned by
 * OffLineDeviceInfoProvider and NormalDeviceInfoProvider.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationDeviceBean;
import com.norverio.common.net.response.CommunicationListItemBean;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class CommunicationListItemAdapter extends BaseQuickAdapter<CommunicationListItemBean, BaseViewHolder> {

    public CommunicationListItemAdapter() {
        super(R.layout.plant_item_plant_diagnosis_communication_detail);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunicationListItemBean item) {
        RecyclerView rvContent =helper.findView(R.id.rv_content);
        // Unlike the other nested adapters here, this one takes the context in its constructor. It
        // is recreated per bind so a recycled row does not keep the device list of another
        // category.
        PlantCommunicationDeviceListAdapter nestedAdapter = new PlantCommunicationDeviceListAdapter(getContext());
        rvContent.setAdapter(nestedAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        // A category whose type matches none of the three branches leaves the new nested adapter
        // with no list set.
        int itemType = item.getItemType();
        if (itemType == CommunicationListItemBean.TYPE_OFF_LINE) {
            List<CommunicationDeviceBean> offLineDeviceList = new ArrayList<>();
            // Every device entry gets an empty string as its second argument. Only the type
            // constant differs between branches.
            offLineDeviceList.add(new CommunicationDeviceBean(CommunicationDeviceBean.TYPE_OFF_LINE, ""));
            offLineDeviceList.add(new CommunicationDeviceBean(CommunicationDeviceBean.TYPE_OFF_LINE, ""));
            nestedAdapter.setList(offLineDeviceList);
        }else if (itemType == CommunicationListItemBean.TYPE_UNRELATED) {
            List<CommunicationDeviceBean> normalDeviceList = new ArrayList<>();
            normalDeviceList.add(new CommunicationDeviceBean(CommunicationDeviceBean.TYPE_NORMAL, ""));
            normalDeviceList.add(new CommunicationDeviceBean(CommunicationDeviceBean.TYPE_NORMAL, ""));
            nestedAdapter.setList(normalDeviceList);
        }else if (itemType == CommunicationListItemBean.TYPE_ALREADY_EXIST) {
            List<CommunicationDeviceBean> normalDeviceList = new ArrayList<>();
            normalDeviceList.add(new CommunicationDeviceBean(CommunicationDeviceBean.TYPE_NORMAL, ""));
            normalDeviceList.add(new CommunicationDeviceBean(CommunicationDeviceBean.TYPE_NORMAL, ""));
            nestedAdapter.setList(normalDeviceList);
        }



    }


}
