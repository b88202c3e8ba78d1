/*
 * Binds one heat-pump row from thirdDeviceInfo and opens the heat-pump detail screen on tap. The
 * row shows the device code, water flow in m³/h, tank temperature in °C and power in W. Each value
 * passes through UnitUtils.getDefaultString before its unit is added.
 */
package com.norverio.plant.inverter.adapter.list;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.utils.HeatPumpUtils;

public class HeatPumpProvider extends BaseItemProvider<DeviceListItem> {
    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_HEAT_PUMP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_heat_pump;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {
        DeviceListItem.ThirdDeviceInfo thirdDeviceInfo = item.thirdDeviceInfo;
        // With no thirdDeviceInfo, the method returns before touching any view.
        if (thirdDeviceInfo == null) return;

        helper.setText(R.id.tv_inverter_sn, thirdDeviceInfo.deviceCode)
                .setText(R.id.tv_value_1, UnitUtils.getDefaultString(thirdDeviceInfo.discharge) + "m³/h")
                .setText(R.id.tv_tip_1, getContext().getString(R.string.common_water_flow) + ":")
                .setText(R.id.tv_value_2, UnitUtils.getDefaultString(thirdDeviceInfo.waterTankTemp) + "°C")
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_water_tank_temperature) + ":")
                .setText(R.id.tv_value_3, UnitUtils.getDefaultString(thirdDeviceInfo.hpPower) + "W")
                .setText(R.id.tv_tip_3, getContext().getString(R.string.common_operating_power) + ":");

        // Only the exact, case-sensitive string "ONLINE" counts as online; null or any other
        // status, such as "online", shows the offline text. The literal is on the left, so a null
        // status does not throw. Both branches pass the raw status to HeatPumpUtils to get the
        // icon.
        if ("ONLINE".equals(thirdDeviceInfo.deviceStatus)) {
            helper.setText(R.id.tv_status, getContext().getString(R.string.common_online));
            helper.setImageDrawable(R.id.iv_inverter_status,
                    HeatPumpUtils.getStatusIcon(getContext(), thirdDeviceInfo.deviceStatus));
        } else {
            helper.setText(R.id.tv_status, getContext().getString(R.string.common_battery_off_line));
            helper.setImageDrawable(R.id.iv_inverter_status,
                    HeatPumpUtils.getStatusIcon(getContext(), thirdDeviceInfo.deviceStatus));
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // The detail screen is keyed by plant id, device code and brand id.
        RouteUtil.forwardHeatPumpDetail(data.plantUid, data.thirdDeviceInfo.deviceCode, data.thirdDeviceInfo.brandId);
    }
}
