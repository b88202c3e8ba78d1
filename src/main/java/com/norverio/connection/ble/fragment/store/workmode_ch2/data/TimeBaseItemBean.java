/*
 * Holds a device's weekly charge and discharge schedule, at most seven periods of each, and
 * converts it between three forms: a server strategy response, a hex string read from the device,
 * and a hex string to write back. Both parseData overloads set powerMax to the system power and
 * refill the two lists in place. Power is kept in watts on each item but sent to the device as a
 * percentage of powerMax, so getWriteData needs the same powerMax that parsing used. The add and
 * delete methods edit the lists, and checkData validates them before writing. TimeBaseItem stores
 * its days as a seven-bit mask with bit 0 for Monday.
 */
package com.norverio.connection.ble.fragment.store.workmode_ch2.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.net.response.GetDeviceStrategyResponse;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.BottomMultiSelectListDialog.MultiSelectListItem;

import java.util.ArrayList;
import java.util.List;

public class TimeBaseItemBean {
    /**
     * Caps both lists in the add methods and sets how many fixed slots the device hex form has per
     * list.
     */
    public static final int PERIOD_COUNT_MAX = 7;
    /**
     * Kept as strings and parsed to double on each use; checkData uses them as the allowed power
     * range.
     */
    public String powerMin = "0";
    public String powerMax = "6000";

    /**
     * Final and edited in place, so any holder of these references sees every parse, add and
     * delete.
     */
    public final List<TimeBaseItem> chargeList = new ArrayList<>();
    public final List<TimeBaseItem> dischargeList = new ArrayList<>();


    /**
     * Server form: times are "HH:MM" strings and days are a string of digits 1 to 7.
     */
    public void parseData(GetDeviceStrategyResponse response, String sysPower) {
        this.powerMax = sysPower;

        chargeList.clear();
        dischargeList.clear();
        for (GetDeviceStrategyResponse.TimeListBean timeListBean : response.getChargeTimeList()) {
            // A time without ':' or with non-numeric parts throws here; the catch below drops only
            // that period and parsing goes on.
            try {
                TimeBaseItem timeBaseItem = new TimeBaseItem();

                timeBaseItem.power = timeListBean.getPower();

                // For example, "08:30" gives startHour 8 and startMin 30.
                timeBaseItem.startHour = Integer.parseInt(timeListBean.getStartTime().split(":")[0]);
                timeBaseItem.startMin = Integer.parseInt(timeListBean.getStartTime().split(":")[1]);

                timeBaseItem.endHour = Integer.parseInt(timeListBean.getEndTime().split(":")[0]);
                timeBaseItem.endMin = Integer.parseInt(timeListBean.getEndTime().split(":")[1]);

                // Digit d sets bit d-1, so "1,3,7" sets bits 0, 2 and 6, giving week 69. contains
                // checks for the digit anywhere in the string.
                if (!TextUtils.isEmpty(timeListBean.getDayOfWeeks())) {
                    for (int i = 1; i <= 7; i++) {
                        if (timeListBean.getDayOfWeeks().contains(String.valueOf(i))) {
                            timeBaseItem.week = Utils.setBitOne(timeBaseItem.week, i - 1);
                        }
                    }
                }

                chargeList.add(timeBaseItem);
            } catch (Exception ignored) {

            }
        }

        // Same conversion as the charge loop, filling the discharge list.
        for (GetDeviceStrategyResponse.TimeListBean timeListBean : response.getDischargeTimeList()) {
            try {
                TimeBaseItem timeBaseItem = new TimeBaseItem();

                timeBaseItem.power = timeListBean.getPower();

                timeBaseItem.startHour = Integer.parseInt(timeListBean.getStartTime().split(":")[0]);
                timeBaseItem.startMin = Integer.parseInt(timeListBean.getStartTime().split(":")[1]);

                timeBaseItem.endHour = Integer.parseInt(timeListBean.getEndTime().split(":")[0]);
                timeBaseItem.endMin = Integer.parseInt(timeListBean.getEndTime().split(":")[1]);

                if (!TextUtils.isEmpty(timeListBean.getDayOfWeeks())) {
                    for (int i = 1; i <= 7; i++) {
                        if (timeListBean.getDayOfWeeks().contains(String.valueOf(i))) {
                            timeBaseItem.week = Utils.setBitOne(timeBaseItem.week, i - 1);
                        }
                    }
                }

                dischargeList.add(timeBaseItem);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Device form, hex chars: 0-5 are skipped, 6-9 hold the charge slot mask, 10-13 hold the
     * discharge mask, then 7 charge slots of 12 chars each, and from char 98 (14 + 7*12) the 7
     * discharge slots. A string that is too short or not valid hex throws, and nothing here
     * catches it.
     */
    public void parseData(String data, String sysPower) {
        this.powerMax = sysPower;

        chargeList.clear();
        dischargeList.clear();


        // 接下来的两个字节 充电时间段及放电时间段有效值位

        // 充电
        int startTimeValid = Integer.parseInt(data.substring(6, 10), 16);

        // 放电
        int endTimeValid = Integer.parseInt(data.substring(10, 14), 16);

        for (int i = 0; i < PERIOD_COUNT_MAX; i++) {
            int index;

            // Only slots whose bit is set are read, and they are packed in slot order: mask 0b101
            // reads slots 0 and 2 into list indexes 0 and 1.
            if (Utils.isBitOne(startTimeValid, i)) {
                // Each slot is 6 bytes, or 12 hex chars, so slot 2 starts at char 14 + 24 = 38.
                index = i * 12;

                TimeBaseItem timeBaseItem = new TimeBaseItem();

                timeBaseItem.startHour = Integer.parseInt(data.substring(14 + index, 14 + index + 2), 16);
                timeBaseItem.startMin = Integer.parseInt(data.substring(14 + index + 2, 14 + index + 4), 16);

                timeBaseItem.endHour = Integer.parseInt(data.substring(14 + index + 4, 14 + index + 6), 16);
                timeBaseItem.endMin = Integer.parseInt(data.substring(14 + index + 6, 14 + index + 8), 16);

                // 周
                timeBaseItem.week = Integer.parseInt(data.substring(14 + index + 8, 14 + index + 10), 16);

                // The last byte is a percentage of sysPower: 0x32 = 50 with sysPower "6000" gives
                // 50 * 6000 / 100 = 3000, stored as "3000". The int cast drops any fraction.
                double powerMax = Double.parseDouble(sysPower);
                timeBaseItem.power = String.valueOf((int) (Integer.parseInt(data.substring(14 + index + 10, 14 + index + 12), 16) * powerMax / 100));

                chargeList.add(timeBaseItem);
            }
        }

        for (int i = 0; i < PERIOD_COUNT_MAX; i++) {
            int index;

            if (Utils.isBitOne(endTimeValid, i)) {
                index = i * 12;

                TimeBaseItem timeBaseItem = new TimeBaseItem();

                // The discharge slots use the same 12-char layout, starting at char 98.
                timeBaseItem.startHour = Integer.parseInt(data.substring(98 + index, 98 + index + 2), 16);
                timeBaseItem.startMin = Integer.parseInt(data.substring(98 + index + 2, 98 + index + 4), 16);

                timeBaseItem.endHour = Integer.parseInt(data.substring(98 + index + 4, 98 + index + 6), 16);
                timeBaseItem.endMin = Integer.parseInt(data.substring(98 + index + 6, 98 + index + 8), 16);

                // 周
                timeBaseItem.week = Integer.parseInt(data.substring(98 + index + 8, 98 + index + 10), 16);

                double powerMax = Double.parseDouble(sysPower);
                timeBaseItem.power = String.valueOf((int) (Integer.parseInt(data.substring(98 + index + 10, 98 + index + 12), 16) * powerMax / 100));

                dischargeList.add(timeBaseItem);
            }
        }
    }

    /**
     * Writes the two slot masks, then the charge slots, then the discharge slots. Unlike the
     * string parseData input, there are no leading chars before the masks.
     */
    public String getWriteData() {
        StringBuilder stringBuilder = new StringBuilder();

        // Sets one low bit per item, so three periods give 0b111 = 7. List position becomes the
        // device slot number.
        int chargeStartTimeValid = 0b0;
        for (int i = 0; i < chargeList.size(); i++) {
            chargeStartTimeValid = Utils.setBitOne(chargeStartTimeValid, i);
        }

        int chargeEndTimeValid = 0b0;
        for (int i = 0; i < dischargeList.size(); i++) {
            chargeEndTimeValid = Utils.setBitOne(chargeEndTimeValid, i);
        }

        stringBuilder.append(LocalUtils.tenTo16(chargeStartTimeValid));
        stringBuilder.append(LocalUtils.tenTo16(chargeEndTimeValid));


        for (TimeBaseItem timeBaseItem : chargeList) {
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.startHour)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.startMin)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.endHour)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.endMin)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.week)));
            // Converts watts back to a percentage: 3000 * 100 / 6000 = 50. Truncation means 1999 W
            // of 6000 gives 33, which reads back as 1980 W.
            double power = Double.parseDouble(timeBaseItem.power);
            double powerMax = Double.parseDouble(this.powerMax);
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf((int) (power * 100 / powerMax))));
        }

        // Pads each unused slot up to PERIOD_COUNT_MAX with zero values, so the discharge slots
        // come after a fixed number of charge slots.
        for (int i = chargeList.size(); i < PERIOD_COUNT_MAX; i++) {
            stringBuilder.append(LocalUtils.tenTo16(00));
            stringBuilder.append(LocalUtils.tenTo16(00));
            stringBuilder.append(LocalUtils.tenTo16(00));
        }


        // Same encoding as the charge loop, with the same percentage truncation.
        for (TimeBaseItem timeBaseItem : dischargeList) {
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.startHour)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.startMin)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.endHour)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.endMin)));
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf(timeBaseItem.week)));
            double power = Double.parseDouble(timeBaseItem.power);
            double powerMax = Double.parseDouble(this.powerMax);
            stringBuilder.append(LocalUtils.tenTo16Two(String.valueOf((int) (power * 100 / powerMax))));
        }

        // Pads the unused discharge slots in the same way.
        for (int i = dischargeList.size(); i < PERIOD_COUNT_MAX; i++) {
            stringBuilder.append(LocalUtils.tenTo16(00));
            stringBuilder.append(LocalUtils.tenTo16(00));
            stringBuilder.append(LocalUtils.tenTo16(00));
        }

        return stringBuilder.toString();
    }

    /**
     * Inserts a blank period at the top: times and week are 0 and power is null. It does nothing
     * once seven exist.
     */
    public void addChargePeriod() {
        if (chargeList.size() >= PERIOD_COUNT_MAX) {
            return;
        }
        chargeList.add(0, new TimeBaseItem());
    }

    /**
     * position must be 0 to size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteChargePeriod(int position) {
        chargeList.remove(position);
    }

    public void addDischargePeriod() {
        if (dischargeList.size() >= PERIOD_COUNT_MAX) {
            return;
        }
        // Same top insertion and seven-period cap as for charge.
        dischargeList.add(0, new TimeBaseItem());
    }

    public void deleteDischargePeriod(int position) {
        dischargeList.remove(position);
    }

    /**
     * Checks the charge periods first, then the discharge periods, and stops at the first failing
     * item. Each check is passed the top activity and a label string for its message.
     */
    public boolean checkData() {
        if (!chargeList.isEmpty()) {
            for (int i = 0; i < chargeList.size(); i++) {
                TimeBaseItem item = chargeList.get(i);

                // A true result from isIllegalParam means the power is rejected against the
                // powerMin to powerMax range.
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), item.power, ActivityUtils.getTopActivity().getString(R.string.local_mode_set_buy),
                        Double.parseDouble(powerMin), Double.parseDouble(powerMax))) {
                    return false;
                }

                // Passes the comma-joined day names, which are empty when no day bit is set.
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), item.getWeekString(), ActivityUtils.getTopActivity().getString(R.string.local_energy_work_day))) {
                    return false;
                }
            }
        }

        if (!dischargeList.isEmpty()) {
            for (int i = 0; i < dischargeList.size(); i++) {
                TimeBaseItem item = dischargeList.get(i);

                // Discharge power uses the same range, with its own label.
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), item.power, ActivityUtils.getTopActivity().getString(R.string.local_mode_set_sell),
                        Double.parseDouble(powerMin), Double.parseDouble(powerMax))) {
                    return false;
                }

                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), item.getWeekString(), ActivityUtils.getTopActivity().getString(R.string.local_energy_work_day))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * One schedule period: start and end time, a day mask and a power in watts.
     */
    public static final class TimeBaseItem {
        public int startHour;
        public int startMin;
        public int endHour;
        public int endMin;

        /**
         * Bit i matches entry i of getWorkDaysList, so bit 0 is Monday and bit 6 is Sunday. Higher
         * bits are never read back.
         */
        public int week;

        // 瓦
        public String power;

        public TimeBaseItem() {

        }

        /**
         * Formatting is done by Utils.getTimeString.
         */
        public String getStartTime() {
            return Utils.getTimeString(startHour, startMin);
        }

        public String getEndTime() {
            return Utils.getTimeString(endHour, endMin);
        }

        /**
         * Joins the selected day names with commas in Monday-to-Sunday order. For example, mask
         * 0b101 gives the Monday and Wednesday names.
         */
        public String getWeekString() {
            StringBuilder stringBuilder = new StringBuilder();

            for (MultiSelectListItem multiSelectListItem : getSelectWeek()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(multiSelectListItem.name);
            }

            return stringBuilder.toString();
        }

        /**
         * Checks bits 0 to 6 only and picks the matching entries from a freshly built day list.
         */
        public List<MultiSelectListItem> getSelectWeek() {
            List<MultiSelectListItem> workDaysList = getWorkDaysList();

            List<MultiSelectListItem> selectList = new ArrayList<>();

            for (int i = 0; i < 7; i++) {
                if (Utils.isBitOne(week, i)) {
                    selectList.add(workDaysList.get(i));
                }
            }

            return selectList;
        }


        /**
         * Builds new items on every call from the top activity's resources. Each value "0" to "6"
         * is the bit position that setWorkDay reads back.
         */
        public List<MultiSelectListItem> getWorkDaysList() {
            List<MultiSelectListItem> list = new ArrayList<>();

            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_monday), "0"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_tuesday), "1"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_wednesday), "2"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_thursday), "3"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_friday), "4"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_saturday), "5"));
            list.add(new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_sunday), "6"));

            return list;
        }

        /**
         * Replaces the whole mask instead of merging into it. Values "0" and "4" give 1 | 16 = 17.
         * Duplicates change nothing, an empty list gives 0, and a non-numeric value throws
         * NumberFormatException.
         */
        public void setWorkDay(List<MultiSelectListItem> selectList) {
            int mask = 0;
            for (MultiSelectListItem listItem : selectList) {
                mask |= (1 << Integer.parseInt(listItem.value));
            }
            this.week = mask;
        }
    }
}
