/*
 * Binds each AlarmMessageBean to a message_item_alarm_message row: level icon, alarm name, state
 * text, plant, serial numbers, update time, duration and device type. The two serial-number titles
 * are chosen per item from the bean's type fields, and the device-SN group is hidden when the item
 * has no optSn.
 */
package com.norverio.message.alarm.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.room.message.alarm.AlarmMessageBean;
import com.norverio.message.R;
import com.norverio.message.alarm.util.AlarmUtils;

public class AlarmMessageAdapter extends BaseQuickAdapter<AlarmMessageBean, BaseViewHolder> {

    public AlarmMessageAdapter() {
        super(R.layout.message_item_alarm_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmMessageBean item) {
        // The icon comes from AlarmUtils.getAlarmLeveIconNew; the state text is blue only when
        // alarmState is 1 and grey for every other value.
        helper.setImageResource(R.id.iv_alarm, AlarmUtils.getAlarmLeveIconNew(item.getAlarmLevel()))
                .setText(R.id.tv_alarm, item.getAlarmName())
                .setText(R.id.tv_alarm_level, item.getAlarmStateName())
                .setTextColor(R.id.tv_alarm_level, ContextCompat.getColor(getContext(),
                        1 == item.getAlarmState() ? R.color.common_0076FE : R.color.common_616774))
                .setText(R.id.tv_plant_name, item.getPlantName())
                .setText(R.id.tv_inverter_sn, item.getDeviceSn())
                .setText(R.id.tv_device_sn, item.getOptSn())
                .setText(R.id.tv_update_time, item.getAlarmUpdateTime())
                .setText(R.id.tv_duration_time, item.getAlarmDuration())
                .setText(R.id.tv_device_type, item.getDeviceTypeName());

        // deviceSnType 2 titles the serial as a module SN, 1 as an inverter SN, and any other
        // value as an associated device SN.
        if (item.getDeviceSnType() == 2) {
            helper.setText(R.id.tv_inverter_sn_title, getContext().getString(R.string.common_plant_module_sn));
        } else if (item.getDeviceSnType() == 1) {
            helper.setText(R.id.tv_inverter_sn_title, getContext().getString(R.string.common_plant_inverter_sn));
        } else {
            helper.setText(R.id.tv_inverter_sn_title, getContext().getString(R.string.common_associated_device_sn));
        }

        if (item.getDeviceType() == 3) {
            helper.setText(R.id.tv_device_sn_title, getContext().getString(R.string.common_battery_battery_sn));
        } else {
            helper.setText(R.id.tv_device_sn_title, getContext().getString(R.string.common_message_alarm_detail_device_sn));
        }
        // TextUtils.isEmpty treats null and empty alike, so either one hides the whole device-SN
        // group, title included.
        helper.setGone(R.id.group_device_sn, TextUtils.isEmpty(item.getOptSn()));
    }



}
