/*
 * Holds the battery heating settings for one device: an enable switch and a list of up to seven
 * time slots. The switch reads and writes its state in one of two places. For network data
 * (isFromNet) it uses the switch's own inside flag; otherwise it uses bit 1 of batteryHeatValue.
 * Each time slot is a Serializable value object that also builds its own display strings (times,
 * weekday list, mode name) from the current top activity's resources.
 */
package com.norverio.connection.ble.fragment.store.battery.heat;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatteryHeatModel {
    /**
     * Maximum number of time slots. The fragment refuses to open the editor for a new slot once
     * this many exist.
     */
    public static final int TIME_SETTING_COUNT = 7;
    /**
     * Must be set before the switch is read, since it picks which storage isEnable() and
     * setEnable() use.
     */
    public boolean isFromNet;

    public IntValue batteryHeatValue = IntValue.Builder.anIntValue()
            .build();

    /**
     * The name is resolved from the top activity when the model is constructed, so constructing
     * one needs an activity on screen.
     */
    public SwitchValue batteryHeatEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_heating))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    if (isFromNet) {
                        return batteryHeatEnable.getInSideEnable();
                    } else {
                        // Local data keeps the on/off state in bit 1 of the raw value. The other
                        // bits of batteryHeatValue are left as they are by setEnable().
                        return Utils.isBitOne(batteryHeatValue.getValue(), 1);
                    }
                }

                @Override
                public void setEnable(boolean enable) {
                    if (isFromNet) {
                        batteryHeatEnable.setInsideEnable(enable);
                    } else {
                        if (enable){
                            batteryHeatValue.setValue(Utils.setBitOne(batteryHeatValue.getValue(), 1));
                        } else {
                            batteryHeatValue.setValue(Utils.setBitZero(batteryHeatValue.getValue(), 1));
                        }
                    }
                }
            })
            .build();



    /**
     * Final and changed in place, so any adapter holding this list sees the changes.
     */
    public final List<BatteryHeatTimeSetting> timeSettingList = new ArrayList<>();

    /**
     * Serializable because it is passed between the fragment and the editor as an intent extra. A
     * fresh instance spans the whole day, 00:00 to 23:59.
     */
    public static final class BatteryHeatTimeSetting implements Serializable {
        public int startHour;
        public int startMin;
        public int endHour = 23;
        public int endMin = 59;
        public int week;//一周的天数里的位
        public int mode;//模式 0x01标准模式 0x02高效模式

        public String getStartTime(){
            return Utils.getTimeString(startHour, startMin);
        }

        public String getEndTime(){
            return Utils.getTimeString(endHour, endMin);
        }

        /**
         * Joins the names of the selected days with commas, Monday first. For example, bits 0 and
         * 2 give "Monday,Wednesday". All seven bits give the "every day" text, and no bits give an
         * empty string.
         */
        public String getWorkDayString() {
            List<String> list = getWorkDayList();
            StringBuilder sb = new StringBuilder();
            int selectCount = 0;
            for (int i = 0; i < 7; i++) {
                if (Utils.isBitOne(week, i)) {
                    selectCount+=1;
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(list.get(i));
                }
            }
            if (selectCount==7){
                return ActivityUtils.getTopActivity().getString(R.string.local_every_day);
            }
            return sb.toString();
        }



        public String getCurMode(){
            // Looks up the mode by its number as text, so mode 1 matches the "1" entry of
            // getBatteryHeatModeList().
            return ValueBean.getSelectValue(getBatteryHeatModeList(ActivityUtils.getTopActivity()), mode + "").getName();
        }

        /**
         * Index order must match the week bits: index 0 is Monday and index 6 is Sunday.
         */
        public static List<String> getWorkDayList(){
            List<String> list = new ArrayList<>();
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_monday));
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_tuesday));
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_wednesday));
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_thursday));
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_friday));
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_saturday));
            list.add(ActivityUtils.getTopActivity().getString(R.string.local_sunday));
            return list;
        }

        public static List<ValueBean> getBatteryHeatModeList(Context context){
            List<ValueBean> list = new ArrayList<>();
            // The option values are the mode numbers as text. The editor parses them back into the
            // mode field.
            list.add(new ValueBean("1", context.getString(R.string.local_standard_mode)));
            list.add(new ValueBean("2", context.getString(R.string.local_efficient_mode)));
            return list;
        }



    }


}
