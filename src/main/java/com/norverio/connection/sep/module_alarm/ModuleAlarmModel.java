/*
 * Holds the two device readings used for real-time alarms and turns the alarm bitmask into the
 * list the screen shows. refreshRealTimeAlarmInfo must run after both systemTime and emsAlarmInfo
 * are set. With an empty time or a non-numeric alarm value, the list ends up empty.
 */
package com.norverio.connection.sep.module_alarm;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ModuleAlarmModel {

    public DataIdBean.IdBean systemTime = DataIdBean.IdBean.Builder.aIdBean("3").isNum(false).build();
    public DataIdBean.IdBean emsAlarmInfo = DataIdBean.IdBean.Builder.aIdBean("8").build();

    public List<AlarmInfo> alarmList = new ArrayList<>();

    public static final class AlarmInfo {
        public String time;
        public String code;
        public String content;
    }

    public void refreshRealTimeAlarmInfo() {
        List<AlarmInfo> alarmInfoList = new ArrayList<>();
        if (!TextUtils.isEmpty(systemTime.getValue())) {
            if (Utils.isNumeric(emsAlarmInfo.getValue())) {
                alarmInfoList.addAll(getRealTimeAlarmInfo(systemTime.getValue(), Integer.parseInt(emsAlarmInfo.getValue())));
            }
        }
        // The list is cleared and refilled in place rather than replaced, so anything holding this
        // list sees the new entries.
        alarmList.clear();
        alarmList.addAll(alarmInfoList);
    }

    public List<AlarmInfo> getRealTimeAlarmInfo(String time, int alarmValue) {
        List<AlarmInfo> list = new ArrayList<>();
        // 获取事件码列表，按位对应告警值
        List<DataBean> eventCodeBeanList = LocalUtils.getEmanagerEventDataList();
        // Bit i selects event i, highest bit first. For alarmValue 5 (binary 101), entries for
        // index 2 and then index 0 are added, both stamped with the same time. A set bit requires
        // the event list to reach that index.
        for (int i = 31; i >= 0; i--) {
            long temp = 1L << i;
            if (temp == (alarmValue & temp)) {
                AlarmInfo info = new AlarmInfo();
                info.content = eventCodeBeanList.get(i).getName();
                info.code = eventCodeBeanList.get(i).getValue();
                info.time = time;
                list.add(info);
            }
        }
        // 移除无需显示的故障信息
        List<String> removeAlarmList = getRemoveAlarmList();
        for (int i = 0; i < list.size(); i++) {
            if (removeAlarmList.contains(list.get(i).code)) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    public List<String> getRemoveAlarmList() {
        List<String> codeList = new ArrayList<>();
        // 不显示故障 42
        codeList.add("42");
        return codeList;
    }
}
