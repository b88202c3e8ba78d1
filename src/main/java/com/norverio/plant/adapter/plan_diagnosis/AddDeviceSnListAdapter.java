/*
 * Shows one row per device from the plant binding check. The title is the localized main-device
 * label, a space and the device serial number. Below it, a nested vertical list shows the serial
 * entries under that device through AddDeviceSnSubItemAdapter.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantCheckNotBindPlantBean;
import com.norverio.plant.R;

public class AddDeviceSnListAdapter extends BaseQuickAdapter<PlantCheckNotBindPlantBean, BaseViewHolder> {
    public AddDeviceSnListAdapter() {
        super(R.layout.plant_item_plant_add_device_sn_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, PlantCheckNotBindPlantBean item) {
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        item.getType();
        String main_device = getContext().getString(R.string.common_main_device);
        holder.setText(R.id.tv_title, main_device+" "+item.getSn());

        // A new sub-adapter on every bind keeps a recycled row from showing the serials of the
        // previous item. The list from getDeviceSnList is handed to it as returned.
        AddDeviceSnSubItemAdapter adj = new AddDeviceSnSubItemAdapter();
        rvContent.setAdapter(adj);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adj.setList(item.getDeviceSnList());
    }
}
