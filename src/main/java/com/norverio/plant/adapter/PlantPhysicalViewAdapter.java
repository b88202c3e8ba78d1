/*
 * Binds one device card per PlantSiteDeviceBean in the plant physical overview. Each card shows a
 * shortened serial number and a background chosen by running state. It also holds a nested
 * four-column grid of the device's PV entries, fed to PlantPhysicalPVAdapter.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantSiteDeviceBean;
import com.norverio.plant.R;

/**
 * 场站-物理概览-设备列表
 */
public class PlantPhysicalViewAdapter extends BaseQuickAdapter<PlantSiteDeviceBean, BaseViewHolder> {

    public PlantPhysicalViewAdapter() {
        super(R.layout.plant_item_plant_physical_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantSiteDeviceBean item) {

        String sn = item.getDeviceSn();

        if (!TextUtils.isEmpty(sn)) {
            // Shows only the last six characters, so "ABC123456789" becomes "SN:456789".
            helper.setText(R.id.tv_sn, "SN:" + sn.substring(sn.length() - 6));
        }

        LinearLayout ll_sn = helper.findView(R.id.ll_sn);

        int state = item.getRunningState();

        // States 2 and 3 get their own backgrounds; every other value falls through to the normal
        // one.
        if (state == 2) { // 告警
            ll_sn.setBackgroundResource(R.mipmap.plant_physical_status_alarm);
        } else if (state == 3) { // 离线
            ll_sn.setBackgroundResource(R.mipmap.plant_physical_status_offline);
        } else { // 正常
            ll_sn.setBackgroundResource(R.mipmap.plant_physical_status_normal);
        }


        RecyclerView rv_pv = helper.findView(R.id.rv_pv);
        // A new child adapter per bind keeps each device's PV grid tied to this item's list.
        PlantPhysicalPVAdapter plantPhysicalPVAdapter = new PlantPhysicalPVAdapter();
        rv_pv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_pv.setAdapter(plantPhysicalPVAdapter);
        plantPhysicalPVAdapter.setList(item.getPvDataList());

    }
}
