/*
 * Wraps one page of user alarms, reusing the AlarmMessageBean type from the room message package.
 */
package com.norverio.common.net.response;

import com.norverio.common.room.message.alarm.AlarmMessageBean;

import java.util.List;

public class UserAlarmPageResponse {
    private List<AlarmMessageBean> list;

    public List<AlarmMessageBean> getList() {
        return list;
    }
}
