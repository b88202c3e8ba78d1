/*
 * Draws one diesel generator row from item.dieselBean and opens the diesel generator page when the
 * row is tapped. The multi-type adapter routes rows here when their item type equals
 * TYPE_DIESEL_GENERATOR. Only DeviceListItem.dieselInfo() produces that type, so dieselBean is set
 * for every row this provider sees.
 */
package com.norverio.plant.inverter.adapter.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.utils.LoadModuleUtils;

class DieselGeneratorProvider extends BaseItemProvider<DeviceListItem> {

    /**
     * Registers no child click ids, so only whole-row taps arrive, through onClick.
     */
    public DieselGeneratorProvider() {
    }

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_DIESEL_GENERATOR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_diesel_generator;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {

        String[] sns;
        // associateDeviceSn must be non-null. When it contains commas only the first serial is
        // shown, so "A1,B2" shows "A1"; a single serial is shown whole.
        if (item.dieselBean.associateDeviceSn.contains(",")) {
            sns = item.dieselBean.associateDeviceSn.split(",");

            helper.setText(R.id.tv_value_1, sns[0]).setText(R.id.tv_tip_1, getContext().getString(R.string.common_associated_devices) + ":");

        } else {
            helper.setText(R.id.tv_value_1, item.dieselBean.associateDeviceSn).setText(R.id.tv_tip_1, getContext().getString(R.string.common_associated_devices) + ":");
        }
        // Current power is the two strings joined, so "5" and "kW" give "5kW". The status text and
        // the status icon both come from LoadModuleUtils using the same status code.
        helper.setText(R.id.tv_module_sn, item.dieselBean.dieseName)
                .setText(R.id.tv_value_2, item.dieselBean.powerWatt + item.dieselBean.powerWattUnit).setText(R.id.tv_tip_2, getContext().getString(R.string.common_plant_cur_power) + ":")
                .setText(R.id.tv_value_3, item.dieselBean.todayEnergy).setText(R.id.tv_tip_3, getContext().getString(R.string.common_daily_power_generation) + ":")
                .setText(R.id.tv_value_4, item.dieselBean.totalEnergy).setText(R.id.tv_tip_4, getContext().getString(R.string.common_main_total_electricity) + ":")
                .setText(R.id.tv_status, LoadModuleUtils.getDieselStatusString(getContext(), item.dieselBean.status))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getDieselStatusIcon(getContext(), item.dieselBean.status));
        ImageView ivModule = helper.getView(R.id.iv_module);
        GlideUtil.loadImage(getContext(), item.dieselBean.dieselPic, R.mipmap.common_icon_device_diesel_generator, ivModule);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // Passes the whole associateDeviceSn string, including every comma-separated serial, not
        // just the one shown in tv_value_1.
        RouteUtil.forwardDieselGeneratorPage(data.plantUid, data.dieselBean.associateDeviceSn);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
    }
}
