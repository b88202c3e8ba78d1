/*
 * Binds one fire-control device row in a multi-type device list and opens its detail screen when
 * the row is tapped. The adapter uses this provider for items whose view type is
 * TYPE_FIRE_CONTROL, inflates the layout named here and calls convert with the item, whose
 * fireInfo must be non-null. convert picks one of four value layouts from device flags. It then
 * sets the status text, status icon and device picture that every layout shares.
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

class FireControlProvider extends BaseItemProvider<DeviceListItem> {

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_FIRE_CONTROL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_fire_control;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {
        helper.setText(R.id.tv_module_sn, item.fireInfo.deviceName);

        // The flags are checked in order, so a device with both ifCm2Device and ifCMPDevice set to
        // 1 gets this two-temperature-plus-CO layout. The unit is appended directly to the raw
        // value, so a value of 25 with unit °C shows as "25°C".
        if (item.fireInfo.ifCm2Device == 1) {
            helper.setText(R.id.tv_value_1, item.fireInfo.tempSensor1Value + item.fireInfo.tempUnit)
                    .setText(R.id.tv_tip_1, getContext().getString(R.string.common_sensor) + "1:")
                    .setText(R.id.tv_value_2, item.fireInfo.tempSensor2Value + item.fireInfo.tempUnit)
                    .setText(R.id.tv_tip_2, getContext().getString(R.string.common_sensor) + "2:")
                    .setText(R.id.tv_value_3, item.fireInfo.coSensorValue + "Mol/L")
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_CO_concentration) + ":");

            // Every branch sets all four groups explicitly because row views are recycled. Without
            // this, a group hidden for one device would stay hidden for the next device bound to
            // the same view.
            helper.setGone(R.id.group_value_1, false);
            helper.setGone(R.id.group_value_2, false);
            helper.setGone(R.id.group_value_3, false);
            helper.setGone(R.id.group_value_4, true);
        } else if (item.fireInfo.ifCMPDevice == 1) {
            // Alarm-count-only layout: the count is followed by the localized piece-count suffix,
            // and groups 1 to 3 are hidden.
            helper.setText(R.id.tv_value_4, item.fireInfo.alarmCount + getContext().getString(R.string.common_pcs))
                    .setText(R.id.tv_tip_4, getContext().getString(R.string.common_plant_alarm) + ":");
            helper.setGone(R.id.group_value_1, true);
            helper.setGone(R.id.group_value_2, true);
            helper.setGone(R.id.group_value_3, true);
            helper.setGone(R.id.group_value_4, false);
        } else {
            // When neither flag above is 1, existAc decides between two layouts. One has four
            // values: CO, temperature, humidity and alarm count. The other has three: the serial
            // number and the text LoadModuleUtils gives for the temperature and smoke sensor
            // states.
            if (item.fireInfo.existAc == 1) {
                helper.setText(R.id.tv_value_1, item.fireInfo.coConc + "Mol/L")
                        .setText(R.id.tv_tip_1, getContext().getString(R.string.common_CO_concentration) + ":")
                        .setText(R.id.tv_value_2, item.fireInfo.sensorTemp + item.fireInfo.tempUnit)
                        .setText(R.id.tv_tip_2, getContext().getString(R.string.common_sensor_temperature) + ":")
                        .setText(R.id.tv_value_3, item.fireInfo.sensorHumidity + "%rh")
                        .setText(R.id.tv_tip_3, getContext().getString(R.string.common_sensor_humidity) + ":")
                        .setText(R.id.tv_value_4, item.fireInfo.alarmCount + getContext().getString(R.string.common_pcs))
                        .setText(R.id.tv_tip_4, getContext().getString(R.string.common_plant_alarm) + ":");
                helper.setGone(R.id.group_value_1, false);
                helper.setGone(R.id.group_value_2, false);
                helper.setGone(R.id.group_value_3, false);
                helper.setGone(R.id.group_value_4, false);
            } else {
                helper.setText(R.id.tv_value_1, item.fireInfo.deviceSn)
                        .setText(R.id.tv_tip_1, "SN:")
                        .setText(R.id.tv_value_2, LoadModuleUtils.getFireSensorStatus(getContext(), item.fireInfo.tempSensor))
                        .setText(R.id.tv_tip_2, getContext().getString(R.string.common_temperature_sensor) + ":")
                        .setText(R.id.tv_value_3, LoadModuleUtils.getFireSensorStatus(getContext(), item.fireInfo.smokeSensor))
                        .setText(R.id.tv_tip_3, getContext().getString(R.string.common_smoke_sensor) + ":");
                helper.setGone(R.id.group_value_1, false);
                helper.setGone(R.id.group_value_2, false);
                helper.setGone(R.id.group_value_3, false);
                helper.setGone(R.id.group_value_4, true);
            }
        }

        // Runs after the branch for every layout; the text and the icon are both derived from
        // onlineStatus.
        helper.setText(R.id.tv_status, LoadModuleUtils.getFireStatusString(getContext(), item.fireInfo.onlineStatus))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getFireStatusIcon(getContext(), item.fireInfo.onlineStatus));

        ImageView moduleIcon = helper.getView(R.id.iv_module);
        // Passes the bundled fire-control icon as the default resource alongside devicePic.
        GlideUtil.loadImage(getContext(), item.fireInfo.devicePic, R.mipmap.common_icon_fire_control, moduleIcon);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // Tapping anywhere on the row opens the detail screen with the plant id, the device's name
        // and serial, and its battery cluster and group numbers.
        RouteUtil.forwardFireControlDetail(data.plantUid, data.fireInfo.deviceName, data.fireInfo.deviceSn,
                data.fireInfo.batClusterNum, data.fireInfo.batGroupNum);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
    }
}
