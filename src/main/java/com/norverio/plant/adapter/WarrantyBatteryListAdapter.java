/*
 * Lists warranty entries as cards titled by device type. Each card holds a nested
 * DetailInfoAdapter with three rows: period with its unit, start date and end date. Tapping the
 * card header opens the warranty detail for the entry's SN.
 */
package com.norverio.plant.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.net.response.WarrantyInfoBaseBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.utils.WarrantyUtils;

import java.util.ArrayList;
import java.util.List;

public class WarrantyBatteryListAdapter extends BaseQuickAdapter<WarrantyInfoBaseBean, BaseViewHolder> {

    public WarrantyBatteryListAdapter() {
        super(R.layout.plant_layout_item_warranty_battery_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, WarrantyInfoBaseBean item) {
        RecyclerView rvTop = holder.findView(R.id.rv_content);
        holder.setText(R.id.tv_title, item.getDeviceTypeName());
        // The nested list is rebuilt on every bind; fixed size and disabled nested scrolling let
        // the outer list handle all scrolling.
        DetailInfoAdapter infoAdapter = new DetailInfoAdapter(true);
        rvTop.setAdapter(infoAdapter);
        rvTop.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTop.setNestedScrollingEnabled(false);
        rvTop.setHasFixedSize(true);
        List<DetailItem> detailItems = new ArrayList<>();
        // Period text is the number, a space, then the unit WarrantyUtils returns for that same
        // number.
        detailItems.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_warranty_period), item.getWarrantyPeriod() + " " + WarrantyUtils.getWarrantyUnit(getContext(), item.getWarrantyPeriod())));
        detailItems.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_warranty_start_date), item.getWarrantyStart()));
        detailItems.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_warranty_end_date), item.getWarrantyEnd()));
        infoAdapter.setList(detailItems);
        // Routing uses getSn(), not the device type name shown as the title.
        ClickUtils.applySingleDebouncing(holder.findView(R.id.cl_top),v->{
            RouteUtil.forwardWarrantyDetail(item.getSn());
        });
    }
}
