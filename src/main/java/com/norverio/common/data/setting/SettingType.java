/*
 * Int codes for user settings. A parameter annotated @SettingType gets a lint warning when given
 * any other int. SOURCE retention keeps the annotation out of the compiled class.
 */
package com.norverio.common.data.setting;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        SettingType.TYPE_UNIT,
        SettingType.TYPE_TEMPERATURE,
        SettingType.TYPE_DATE,
        SettingType.TYPE_ALARM_PUSH,
        SettingType.TYPE_SYSTEM_MESSAGE_PUSH,
        SettingType.TYPE_DEVICE_LOG_PUSH,
        SettingType.TYPE_PLANT_REPORT_PUSH,
        SettingType.TYPE_SERVICE_MESSAGE_PUSH,
        SettingType.TYPE_ACTIVITY_MESSAGE_PUSH,
        SettingType.TYPE_AI_CHAT_OPEN,
})
@Retention(RetentionPolicy.SOURCE)
public @interface SettingType {
    // Codes 1 to 9 run in order but the AI chat code is 27, so code must not treat this set as a
    // contiguous range.
    int TYPE_UNIT = 1;
    //温度单位
    int TYPE_TEMPERATURE = 2;
    //日期显示
    int TYPE_DATE = 3;
    //告警推送
    int TYPE_ALARM_PUSH = 4;
    //系统信息推送
    int TYPE_SYSTEM_MESSAGE_PUSH = 5;
    //设备日志推送
    int TYPE_DEVICE_LOG_PUSH = 6;
    //电站日间推送
    int TYPE_PLANT_REPORT_PUSH = 7;
    //设备服务信息
    int TYPE_SERVICE_MESSAGE_PUSH = 8;
    //活动消息推送
    int TYPE_ACTIVITY_MESSAGE_PUSH = 9;
    //AI对话
    int TYPE_AI_CHAT_OPEN = 27;
}
