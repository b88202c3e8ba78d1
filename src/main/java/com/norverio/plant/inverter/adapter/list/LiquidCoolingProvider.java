/*
 * Shows a liquid-cooling unit row with its name, work status, ambient temperature with unit,
 * online status text and icon, and picture. Tapping the row opens its detail screen with the
 * cluster and group numbers.
 */
package com.norverio.plant.inverter.adapter.list;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.utils.LoadModuleUtils;

//液冷
class LiquidCoolingProvider extends BaseItemProvider<DeviceListItem> {

    public LiquidCoolingProvider() {
    }

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_LIQUID_COOLING;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_liquid_cooling;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem t) {
        // The temperature and its unit are joined with no space between them; the status text and
        // icon are both derived from onlineStatus by LoadModuleUtils.
        helper.setText(R.id.tv_module_sn, t.liquidCoolingInfo.deviceName)
                .setText(R.id.tv_value_1, t.liquidCoolingInfo.workStatusText)
                .setText(R.id.tv_tip_1,getContext().getString(R.string.local_work_status) + ":")
                .setText(R.id.tv_value_2, t.liquidCoolingInfo.lciAmbientTemperature + t.liquidCoolingInfo.tempUnit)
                .setText(R.id.tv_tip_2, getContext().getString(R.string.local_battery_environ_temp) + ":")
                .setText(R.id.tv_status, LoadModuleUtils.getLiquidStatusString(getContext(), t.liquidCoolingInfo.onlineStatus))
                .setImageDrawable(R.id.iv_module_status,
                        LoadModuleUtils.getLiquidStatusIcon(getContext(), t.liquidCoolingInfo.onlineStatus));

        ImageView imageView = helper.getView(R.id.iv_module);
        // The air-conditioner icon is the fallback resource passed with devicePic.
        GlideUtil.loadImage(getContext(), t.liquidCoolingInfo.devicePic, R.mipmap.common_icon_air_conditioner, imageView);

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // Passes the name, SN and battery cluster and group numbers that the detail screen is
        // opened with.
        RouteUtil.forwardLiquidCoolingDetail(data.plantUid, data.liquidCoolingInfo.deviceName, data.liquidCoolingInfo.deviceSn,
                data.liquidCoolingInfo.batClusterNum, data.liquidCoolingInfo.batGroupNum);
    }

    /**
     * No child view ids are registered by this provider, so nothing beyond the base call happens
     * here.
     */
    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);

    }
}
