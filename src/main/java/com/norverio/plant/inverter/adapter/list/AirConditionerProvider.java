/*
 * Binds an air conditioner row of the plant device list onto the layout shared with liquid cooling
 * rows, and opens its detail on tap. convert reads only item.airInfo, so an item of this view type
 * must carry that object.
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

/**
 * Air conditioner of a battery cabinet: working state and the temperature and humidity inside it.
 */
class AirConditionerProvider extends BaseItemProvider<DeviceListItem> {

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_AIR_CONDITIONER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_liquid_cooling;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem t) {
        // The second value joins temperature, unit and humidity: 25, °C and 60 give 25°C / 60%rh.
        // The status text and icon both come from LoadModuleUtils, keyed by onlineStatus.
        helper.setText(R.id.tv_module_sn, t.airInfo.deviceName)
                .setText(R.id.tv_value_1, t.airInfo.workStatusText)
                .setText(R.id.tv_tip_1, getContext().getString(R.string.local_work_status) + ":")
                .setText(R.id.tv_value_2, t.airInfo.acTemp + t.airInfo.tempUnit + " / " + t.airInfo.acHumidity + "%rh")
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_air_conditioning) + ":")
                .setText(R.id.tv_status, LoadModuleUtils.getLiquidStatusString(getContext(), t.airInfo.onlineStatus))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getLiquidStatusIcon(getContext(), t.airInfo.onlineStatus));
        ImageView imageView = helper.getView(R.id.iv_module);
        // The air conditioner icon is passed to GlideUtil as the default image for devicePic.
        GlideUtil.loadImage(getContext(), t.airInfo.devicePic, R.mipmap.common_icon_air_conditioner, imageView);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // The route receives the row's plant UID plus the unit's name, SN, cluster number and
        // group number.
        RouteUtil.forwardAirConditionerDetail(data.plantUid, data.airInfo.deviceName, data.airInfo.deviceSn,
                data.airInfo.batClusterNum, data.airInfo.batGroupNum);
    }
}
