package com.norverio.common.room.message.alarm;

/**
 * Response of the charger alarm list request (api/v1/alarm/charger/chargerAlarmList).
 */
public class ChargerAlarmBean {
}
