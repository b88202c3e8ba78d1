/*
 * Holds the device data ids for the system time and two alarm words, and turns them into the alarm
 * rows shown on screen. refreshRealTimeAlarmInfo decodes each alarm word bit by bit against its
 * own name table and stamps every row with the system time. The cloud path in the view model fills
 * the same alarmList directly.
 */
package com.norverio.connection.ems.module_alarm;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EmsModuleAlarmModel {

    public DataIdBean.IdBean systemTime = DataIdBean.IdBean.Builder.aIdBean("3").isNum(false).build();
    public DataIdBean.IdBean emsAlarmInfo = DataIdBean.IdBean.Builder.aIdBean("200").build();
    public DataIdBean.IdBean emsAlarmInfo1 = DataIdBean.IdBean.Builder.aIdBean("201").build();
    //当前界面显示的告警信息
    public List<AlarmInfo> alarmList = new ArrayList<>();

    public void refreshRealTimeAlarmInfo() {
        List<AlarmInfo> list = new ArrayList<>();
        // If the time is empty or the first alarm word is not numeric, the list stays empty, so
        // the screen is cleared.
        if (!TextUtils.isEmpty(systemTime.getValue()) && Utils.isNumeric(emsAlarmInfo.getValue())) {
            list.addAll(getRealTimeAlarmInfo(systemTime.getValue(), Integer.parseInt(emsAlarmInfo.getValue()), LocalUtils.getEmsEventDataList()));
            list.addAll(getRealTimeAlarmInfo(systemTime.getValue(), Integer.parseInt(emsAlarmInfo1.getValue()), LocalUtils.getEmsEventDataList1()));
        }
        // The shared list is cleared and refilled in place, so holders of the alarmList reference
        // see the new rows.
        alarmList.clear();
        alarmList.addAll(list);
    }


    public List<AlarmInfo> getRealTimeAlarmInfo(String time, int value, List<DataBean> dataBeans) {
        List<AlarmInfo> list = new ArrayList<>();
        // Bits are walked from 31 down to 0, and bit i maps to entry i of the name table. For
        // example, value 5 (binary 101) gives the row for index 2, then the row for index 0.
        for (int i = 31; i >= 0; i--) {
            long b = 1L << i;
            // For i = 31 the int is sign-extended to long, so a negative value still matches bit
            // 31.
            if (b == (value & b)) {
                AlarmInfo realTimeAlarmInfo = new AlarmInfo();
                realTimeAlarmInfo.content = dataBeans.get(i).getName();
                realTimeAlarmInfo.code = dataBeans.get(i).getValue();
                realTimeAlarmInfo.time = time;
                list.add(realTimeAlarmInfo);
            }
        }

        List<String> needRemoveList = getRemoveAlarmList();
        // Rows whose code is in the removal list are dropped. The index steps back after each
        // removal so the element that shifts into that slot is still checked. The base removal
        // list is empty, so nothing is dropped unless getRemoveAlarmList is overridden.
        for (int i = 0; i < list.size(); i++) {
            if (needRemoveList.contains(list.get(i).code)) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }


    public static final class AlarmInfo {
        public String time;
        public String code;
        public String content;
    }

    public List<String> getRemoveAlarmList() {
        return new ArrayList<>();
    }
}
