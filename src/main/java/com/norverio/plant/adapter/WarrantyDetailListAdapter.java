/*
 * Binds one warranty record per row. The row title is the record's device type name, and a nested
 * vertical list inside the row holds its warranty details. Each bind picks one of two nested
 * adapters: a battery warranty list fed straight from the record's warranty list, or a generic
 * detail adapter filled with period, start date and end date rows. A second nested list for
 * performance warranty is shown only when the record reports one and the permission flag passed at
 * construction is true; otherwise its container is hidden. Both constructor values are fixed per
 * adapter instance and shared by every row.
 */
package com.norverio.plant.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.net.response.WarrantyInfoBaseBean;
import com.norverio.plant.R;
import com.norverio.plant.utils.WarrantyUtils;
import com.norverio.plant.warranty.WarrantyConstants;

import java.util.ArrayList;
import java.util.List;

public class WarrantyDetailListAdapter extends BaseQuickAdapter<WarrantyInfoBaseBean, BaseViewHolder> {
    /**
     * Device type of the screen that owns this list. When it equals
     * WarrantyConstants.TYPE_BATTERY, battery records fall back to the generic detail rows instead
     * of the battery list.
     */
    public int parentDeviceType;
    /**
     * Gate for the performance warranty section. While it is false, even a record flagged with
     * performance warranty shows no sub-list.
     */
    public boolean performancePermission;
    public WarrantyDetailListAdapter( int parentDeviceType ,boolean performancePermission) {
        super(R.layout.plant_layout_item_warranty_list_new);
        this.parentDeviceType = parentDeviceType;
        this.performancePermission = performancePermission;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WarrantyInfoBaseBean item) {
        // Each bind builds fresh nested adapters, so a recycled row never keeps the rows of the
        // record it showed before.
        RecyclerView rvContent = helper.findView(R.id.rv_content);
        RecyclerView rv_sub_content = helper.findView(R.id.rv_sub_content);
        helper.setText(R.id.tv_title, item.getDeviceTypeName());
        String deviceType = item.getDeviceType();
        // Battery entries ("2") get the battery warranty list unless the parent device type is 2
        if (!(WarrantyConstants.TYPE_BATTERY == parentDeviceType) && "2".equals(deviceType)){
            WarrantyBatteryListAdapter warrantyBatteryListAdapter = new WarrantyBatteryListAdapter();
            rvContent.setAdapter(warrantyBatteryListAdapter);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setNestedScrollingEnabled(false);
            rvContent.setHasFixedSize(true);
            warrantyBatteryListAdapter.setList(item.getWarrantyList());
            // The battery branch never shows the performance section. It must still be hidden
            // here, because the view holder may be recycled from a row where it was visible.
            helper.setGone(R.id.ll_sub_warranty, true);
        } else {
            DetailInfoAdapter mainAdapter = new DetailInfoAdapter(true);
            rvContent.setAdapter(mainAdapter);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setNestedScrollingEnabled(false);
            rvContent.setHasFixedSize(true);
            List<DetailItem> mainList = new ArrayList<>();
            // The period value is written, then a space, then a unit that WarrantyUtils picks from
            // the same period value.
            mainList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_warranty_period), item.getWarrantyPeriod() + " "+ WarrantyUtils.getWarrantyUnit(getContext(), item.getWarrantyPeriod() )));
            mainList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_warranty_start_date), item.getWarrantyStart()));
            mainList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_warranty_end_date), item.getWarrantyEnd()));
            mainAdapter.setList(mainList);

            // Only the exact flag value 1 enables the section. Any other value, or a false
            // permission, takes the hiding branch below.
            if (item.getHasPerformanceWarranty()==1 && performancePermission) {
                // An explicit show is needed because an earlier bind of this recycled holder may
                // have set the container gone.
                helper.setVisible(R.id.ll_sub_warranty, true);
                DetailInfoAdapter subAdapter = new DetailInfoAdapter(true);
                rv_sub_content.setAdapter(subAdapter);
                rv_sub_content.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_sub_content.setHasFixedSize(true);
                rv_sub_content.setNestedScrollingEnabled(false);
                helper.setText(R.id.tv_sub_title, getContext().getString(R.string.common_plant_performance_warranty));
                List<DetailItem> subList = new ArrayList<>();
                // There are four rows in fixed order: discharge limit, discharge capacity, first
                // report time and last update time. Each is taken from the record as an already
                // formatted string.
                subList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_min_discharge_power), item.getDischageLimitStr()));
                subList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_discharge_power), item.getBatDischarCapStr()));
                subList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_first_report_time), item.getFirstDataTimeStr()));
                subList.add(DetailItem.textDisplayWarranty(getContext().getString(R.string.common_plant_last_report_time), item.getUpdateDateStr()));
                subAdapter.setList(subList);
            } else {
                helper.setGone(R.id.ll_sub_warranty, true);
            }

        }


    }
}
