/*
 * Source-only int constants for how a message is styled and where tapping it leads.
 * MessageUtils.goMessageDetailPage opens the in-app system detail for 6 to 10 and 14 to 16, and
 * skips navigation for SYSTEM_DEFAULT.
 */
package com.norverio.message.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The values skip 11 to 13 and 17, and PEAK_POWER_EXCEEDS_UPPER_LIMIT (18) is declared after 19,
 * so check a new value against the existing numbers and add it to this IntDef list as well as the
 * body.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({MessageStyleType.GENERAL, MessageStyleType.ALARM, MessageStyleType.SYSTEM_DEFAULT, MessageStyleType.SYSTEM_WITH_DETAIL,
        MessageStyleType.REPORT,
        MessageStyleType.ACTIVITY,
        MessageStyleType.DEVICE_OFFLINE,
        MessageStyleType.GENERATION_ANOMALY,
        MessageStyleType.LOW_VOLTAGE_WARNING,
        MessageStyleType.CARD_EXPIRATION_1,
        MessageStyleType.CARD_EXPIRATION_2,
        MessageStyleType.LOW_ENERGY_ABNORMAL_NOT_OWNER,
        MessageStyleType.BATTERY_LOW_VOLT_ABNORMAL_NOT_OWNER,
        MessageStyleType.DEVICE_OFFLINE_NOT_OWNER,
        MessageStyleType.SELL_ELECTRICITY_NEGATIVE_PRICE,
        MessageStyleType.PEAK_POWER_EXCEEDS_UPPER_LIMIT,
        MessageStyleType.PEAK_POWER_REPORT,
        MessageStyleType.MONTHLY_ELECTRICITY_REPORT,
        MessageStyleType.THE_PEAK_POWER_TOO_HIGH
})
public @interface MessageStyleType {
    int GENERAL = 0;
    int ALARM = 1;
    int SYSTEM_DEFAULT = 2;
    int SYSTEM_WITH_DETAIL = 3;
    int REPORT = 4;
    int ACTIVITY = 5;
    // 设备脱网的提醒消息
    int DEVICE_OFFLINE = 6;
    int GENERATION_ANOMALY = 7;
    int LOW_VOLTAGE_WARNING = 8;
    int CARD_EXPIRATION_1 = 9;
    int CARD_EXPIRATION_2 = 10;
    int LOW_ENERGY_ABNORMAL_NOT_OWNER = 14;
    int BATTERY_LOW_VOLT_ABNORMAL_NOT_OWNER = 15;
    int DEVICE_OFFLINE_NOT_OWNER = 16;
    int SELL_ELECTRICITY_NEGATIVE_PRICE = 19;
    //峰功率超过上限
    int PEAK_POWER_EXCEEDS_UPPER_LIMIT = 18;
    int PEAK_POWER_REPORT = 20;
    int MONTHLY_ELECTRICITY_REPORT = 21;
    //峰功率过高
    int THE_PEAK_POWER_TOO_HIGH = 22;
}
