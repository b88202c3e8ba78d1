/*
 * Binds a mobile storage row of the plant device list onto the shared liquid cooling layout,
 * showing SN, model, SOC and status name from item.mobileStorageInfo. A tap opens the storage
 * device flow for the selected plant.
 */
package com.norverio.plant.inverter.adapter.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.plant.R;

/**
 * Mobile energy storage reached over Bluetooth: model, SOC and state; a tap opens the scan for it.
 */
class EnergyStorageProvider extends BaseItemProvider<DeviceListItem> {

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_MOBILE_STORAGE_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_liquid_cooling;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeviceListItem item) {
        DeviceListItem.MobileStorageInfo info = item.mobileStorageInfo;
        // The SOC gets a percent sign appended, so 80 shows as 80%. The image is a fixed inverter
        // icon, not a loaded picture.
        helper.setText(R.id.tv_module_sn, info.deviceSN)
                .setText(R.id.tv_tip_1, getContext().getString(R.string.common_battery_model) + ":")
                .setText(R.id.tv_value_1, info.deviceModel)
                .setText(R.id.tv_tip_2, "SOC:")
                .setText(R.id.tv_value_2, info.soc + "%")
                .setText(R.id.tv_status, info.deviceStatusName)
                .setImageResource(R.id.iv_module, R.mipmap.common_icon_inverter_new);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // The route takes the plant currently selected in shared data, not the row's plantUid
        // field.
        RouteUtil.forwardResetStorageDevice(Injection.shareData().getSelectedPlantUid().getValue());
    }
}
