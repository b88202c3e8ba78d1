/*
 * Turns the charger's two error code words into a list of alarm entries. Each set bit of the
 * combined code selects the matching entry of the charge pile event list, and every entry is
 * stamped with the last device time read. The view model fills systemTime and the error codes, and
 * refreshRealTimeAlarmInfo must run after them to rebuild alarmList.
 */
package com.norverio.connection.sep.charge_pile.alarm;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class EmanagerChargePileAlarmModel {

    private String chargeSn = "";

    /**
     * Holds the device time string that the view model reads. Every alarm entry gets this same
     * time.
     */
    public DataIdBean.IdBean systemTime = DataIdBean.IdBean.Builder
            .aIdBean("3")
            .isNum(false)
            .build();

    public long errCode1 = 0;
    public long errCode2 = 0;
    public List<AlarmInfo> alarmList = new ArrayList<>();

    public static final class AlarmInfo {
        public String time, code, content;
    }

    public void refreshRealTimeAlarmInfo() {
        List<AlarmInfo> sourceList = new ArrayList<>();
        // Combines the two words as errCode2 shifted left by 16 plus errCode1. For example,
        // errCode1 = 3 and errCode2 = 1 give 0x10003, whose set bits 0, 1 and 16 yield three
        // alarms.
        sourceList.addAll(getRealTimeAlarmInfo(systemTime.getValue(), (errCode2 << 16) + errCode1));
        // Fills the same alarmList instance in place rather than replacing it.
        alarmList.clear();
        alarmList.addAll(sourceList);
    }

    /**
     * Builds one alarm entry for every bit set in the error code.
     */
    public static List<AlarmInfo> getRealTimeAlarmInfo(String time, long errorCode) {
        // Tests all 64 bits in order, so entries come out in ascending bit order. For example,
        // code 5 yields the entries for bits 0 and 2. The event list must hold an entry at every
        // set bit's index, or get throws IndexOutOfBoundsException.
        List<AlarmInfo> list = new ArrayList<>();
        List<DataBean> allJphData = LocalUtils.getChargePileEventDataList();
        for (int i = 0; i <= 63; i++) {
            long errorCodeOfIndex = 1L << i;
            if (errorCodeOfIndex == (errorCode & (errorCodeOfIndex))) {
                AlarmInfo data = new AlarmInfo();
                data.content = allJphData.get(i).getName();
                data.code = allJphData.get(i).getValue();
                data.time = time;
                list.add(data);
            }
        }
        return list;
    }

    public String getChargeSn() {
        // Returns an empty string when the stored value is null or empty.
        if (TextUtils.isEmpty(chargeSn)) {
            return "";
        }
        return chargeSn;
    }

    public void setChargeSn(String chargeSn) {
        this.chargeSn = chargeSn;
    }
}
