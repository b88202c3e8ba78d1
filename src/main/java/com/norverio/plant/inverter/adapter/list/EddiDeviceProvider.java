/*
 * Binds an Eddi device row with its name, serial, power, run-status text and icon, and picture. A
 * row tap opens the water heater page for the device serial. No child view ids are registered, so
 * onChildClick only passes through to the base class.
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

class EddiDeviceProvider extends BaseItemProvider<DeviceListItem> {
    public EddiDeviceProvider() {}

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_EDDI_DEVICE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_eddi_device;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem data) {
        DeviceListItem.EddiDeviceInfo info = data.eddiDeviceInfo;
        // Power is shown unconverted with a W suffix, e.g. eddiPower 1500 shows as "1500W".
        helper.setText(R.id.tv_module_name, info.deviceName)
                .setText(R.id.tv_value_1, info.deviceSn)
                .setText(R.id.tv_tip_1, context.getString(R.string.common_device_sn) + ":")
                .setText(R.id.tv_value_2, info.eddiPower + "W")
                .setText(R.id.tv_tip_2, context.getString(R.string.common_plant_power) + ":");

        helper.setText(R.id.tv_status, LoadModuleUtils.getEddiStatusString(getContext(), info.runStatus))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getEddiStatusIcon(getContext(), info.runStatus));

        ImageView ivModule = helper.getView(R.id.iv_module);
        // The bundled water heater icon is passed as the default image for devicePic.
        GlideUtil.loadImage(getContext(), info.devicePic, R.mipmap.common_icon_eddi_water_heater, ivModule);
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, DeviceListItem data, int position) {
        super.onClick(holder, view, data, position);
        DeviceListItem.EddiDeviceInfo info = data.eddiDeviceInfo;

        RouteUtil.forwardWaterHeaterPage(info.deviceSn);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
    }
}
