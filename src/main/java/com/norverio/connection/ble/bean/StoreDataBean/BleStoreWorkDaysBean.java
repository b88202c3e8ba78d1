/*
 * Decodes hexadecimal text frames into charge and discharge schedules, and encodes edited schedule
 * rows back into a frame body. parseWorkDaysData fills two enable strings and seven charge plus
 * seven discharge slots, each held as six string fields. getChargeWorkDaysList and
 * getDischargeWorkDaysList turn the enabled slots into BleWorkDays rows, and
 * getTimeOfUseModeSetData serializes such rows back into the same slot layout. A second path
 * builds TimeOfUseBmsMode lists: parseTimeOfUseBmsMode must run before parseTimeOfUseBmsModeSoc,
 * which only adds SOC values to entries the first call created. All parsers skip the first six
 * characters, and most swallow exceptions after logging, which can leave fields half-updated.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.ble.bean.AcDataBean.TimeOfUseBmsMode;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable state shared by all methods with no synchronization: each parse call overwrites fields
 * in place, so the list builders always read whatever the most recent frames left behind, mixing
 * frames if a later parse failed partway.
 */
public class BleStoreWorkDaysBean {


    /**
     * 电池电量百分比
     */
    private String PVChargePercent;
    /**
     * 充电时间使能控制
     */
    private String Charge_time_enable_control;
    /**
     * 放电时间使能控制
     */
    private String Discharge_time_enable_control;

    /**
     * Set only by parseUserModeData, or directly through its setter; it stays null until one of
     * them runs.
     */
    private String ACC_UserMode;

    /**
     * Set only by parseEpsData, or through its setter; null until then.
     */
    private String ACC_EPSEn;


    // 第一组充电
    //充电的开始时间--时
    private String First_charge_start_time_hh;
    //充电的开始时间--分
    private String First_charge_start_time_mm;
    //充电的结束时间--时
    private String First_charge_end_time_hh;
    //充电的结束时间--分
    private String First_charge_end_time_mm;
    //充电的星期
    private String First_charge_power_time_week;
    //充电的功率百分比
    private String First_charge_power_time_w;


    // 第二组充电
    //充电的开始时间--时
    private String Second_charge_start_time_hh;
    //充电的开始时间--分
    private String Second_charge_start_time_mm;
    //充电的结束时间--时
    private String Second_charge_end_time_hh;
    //充电的结束时间--分
    private String Second_charge_end_time_mm;
    //充电的星期
    private String Second_charge_power_time_week;
    //充电的功率百分比
    private String Second_charge_power_time_w;

    // 第三组充电
    //充电的开始时间--时
    private String Third_charge_start_time_hh;
    //充电的开始时间--分
    private String Third_charge_start_time_mm;
    //充电的结束时间--时
    private String Third_charge_end_time_hh;
    //充电的结束时间--分
    private String Third_charge_end_time_mm;
    //充电的星期
    private String Third_charge_power_time_week;
    //充电的功率百分比
    private String Third_charge_power_time_w;


    // 第四组充电
    //充电的开始时间--时
    private String Fourth_charge_start_time_hh;
    //充电的开始时间--分
    private String Fourth_charge_start_time_mm;
    //充电的结束时间--时
    private String Fourth_charge_end_time_hh;
    //充电的结束时间--分
    private String Fourth_charge_end_time_mm;
    //充电的星期
    private String Fourth_charge_power_time_week;
    //充电的功率百分比
    private String Fourth_charge_power_time_w;


    // 第五组充电
    //充电的开始时间--时
    private String Fifth_charge_start_time_hh;
    //充电的开始时间--分
    private String Fifth_charge_start_time_mm;
    //充电的结束时间--时
    private String Fifth_charge_end_time_hh;
    //充电的结束时间--分
    private String Fifth_charge_end_time_mm;
    //充电的星期
    private String Fifth_charge_power_time_week;
    //充电的功率百分比
    private String Fifth_charge_power_time_w;


    // 第六组充电
    //充电的开始时间--时
    private String Sixth_charge_start_time_hh;
    //充电的开始时间--分
    private String Sixth_charge_start_time_mm;
    //充电的结束时间--时
    private String Sixth_charge_end_time_hh;
    //充电的结束时间--分
    private String Sixth_charge_end_time_mm;
    //充电的星期
    private String Sixth_charge_power_time_week;
    //充电的功率百分比
    private String Sixth_charge_power_time_w;


    // 第七组充电
    //充电的开始时间--时
    private String Seventh_charge_start_time_hh;
    //充电的开始时间--分
    private String Seventh_charge_start_time_mm;
    //充电的结束时间--时
    private String Seventh_charge_end_time_hh;
    //充电的结束时间--分
    private String Seventh_charge_end_time_mm;
    //充电的星期
    private String Seventh_charge_power_time_week;
    //充电的功率百分比
    private String Seventh_charge_power_time_w;



    // 第一组放电
    //放电的开始时间--时
    private String First_discharge_start_time_hh;
    //放电的开始时间--分
    private String First_discharge_start_time_mm;
    //放电的结束时间--时
    private String First_discharge_end_time_hh;
    //放电的结束时间--分
    private String First_discharge_end_time_mm;
    //放电的星期
    private String First_discharge_power_time_week;
    //放电的功率百分比
    private String First_discharge_power_time_w;

    // 第二组放电
    //放电的开始时间--时
    private String Second_discharge_start_time_hh;
    //放电的开始时间--分
    private String Second_discharge_start_time_mm;
    //放电的结束时间--时
    private String Second_discharge_end_time_hh;
    //放电的结束时间--分
    private String Second_discharge_end_time_mm;
    //放电的星期
    private String Second_discharge_power_time_week;
    //放电的功率百分比
    private String Second_discharge_power_time_w;

    // 第三组放电
    //放电的开始时间--时
    private String Third_discharge_start_time_hh;
    //放电的开始时间--分
    private String Third_discharge_start_time_mm;
    //放电的结束时间--时
    private String Third_discharge_end_time_hh;
    //放电的结束时间--分
    private String Third_discharge_end_time_mm;
    //放电的星期
    private String Third_discharge_power_time_week;
    //放电的功率百分比
    private String Third_discharge_power_time_w;


    // 第四组放电
    //放电的开始时间--时
    private String Fourth_discharge_start_time_hh;
    //放电的开始时间--分
    private String Fourth_discharge_start_time_mm;
    //放电的结束时间--时
    private String Fourth_discharge_end_time_hh;
    //放电的结束时间--分
    private String Fourth_discharge_end_time_mm;
    //放电的星期
    private String Fourth_discharge_power_time_week;
    //放电的功率百分比
    private String Fourth_discharge_power_time_w;


    // 第五组放电
    //放电的开始时间--时
    private String Fifth_discharge_start_time_hh;
    //放电的开始时间--分
    private String Fifth_discharge_start_time_mm;
    //放电的结束时间--时
    private String Fifth_discharge_end_time_hh;
    //放电的结束时间--分
    private String Fifth_discharge_end_time_mm;
    //放电的星期
    private String Fifth_discharge_power_time_week;
    //放电的功率百分比
    private String Fifth_discharge_power_time_w;


    // 第六组放电
    //放电的开始时间--时
    private String Sixth_discharge_start_time_hh;
    //放电的开始时间--分
    private String Sixth_discharge_start_time_mm;
    //放电的结束时间--时
    private String Sixth_discharge_end_time_hh;
    //放电的结束时间--分
    private String Sixth_discharge_end_time_mm;
    //放电的星期
    private String Sixth_discharge_power_time_week;
    //放电的功率百分比
    private String Sixth_discharge_power_time_w;


    // 第七组放电
    //放电的开始时间--时
    private String Seventh_discharge_start_time_hh;
    //放电的开始时间--分
    private String Seventh_discharge_start_time_mm;
    //放电的结束时间--时
    private String Seventh_discharge_end_time_hh;
    //放电的结束时间--分
    private String Seventh_discharge_end_time_mm;
    //放电的星期
    private String Seventh_discharge_power_time_week;
    //放电的功率百分比
    private String Seventh_discharge_power_time_w;


    /**
     * Created on the first call to getChargeWorkDaysList and reused afterwards: every later call
     * clears and refills this same instance, so a reference a caller kept from an earlier call
     * changes under it.
     */
    private List<BleWorkDays> chargeWorkDaysList;
    /**
     * Created on the first call to getDischargeWorkDaysList and cleared and refilled in place by
     * each later call, exactly like the charge list.
     */
    private List<BleWorkDays> dischargeWorkDaysList;
    /**
     * Starts empty, is cleared and refilled by parseTimeOfUseBmsMode with one entry per enabled
     * charge slot, then gains SOC values from parseTimeOfUseBmsModeSoc(pal, true); it becomes null
     * only if a caller passes null to its setter.
     */
    private List<TimeOfUseBmsMode> chargeTimeOfUseBmsModeList = new ArrayList<>();
    /**
     * Discharge counterpart of the charge mode list, filled by parseTimeOfUseBmsMode and completed
     * by parseTimeOfUseBmsModeSoc(pal, false).
     */
    private List<TimeOfUseBmsMode> dischargeTimeOfUseBmsModeList = new ArrayList<>();

    /**
     * Reads one four-character value at offsets 6 to 9 through LocalUtils.unit16TO10_int and
     * stores the returned string. No try block guards this method, so a null frame or one shorter
     * than ten characters throws to the caller, unlike parseWorkDaysData, which catches
     * everything.
     */
    public void parseUserModeData(String pal) {
        ACC_UserMode = LocalUtils.unit16TO10_int(pal.substring(6, 10));
        AppLog.d("ACC_UserMode:" + ACC_UserMode);
    }

    /**
     * Same four-character window at offsets 6 to 9 and the same conversion as parseUserModeData,
     * but stored in ACC_EPSEn; a short or null frame also throws to the caller here.
     */
    public void parseEpsData(String pal) {
        ACC_EPSEn = LocalUtils.unit16TO10_int(pal.substring(6, 10));
        AppLog.d("ACC_EPSEn:" + ACC_EPSEn);
    }

    /**
     * Same offsets and conversion again, stored as the value getPVChargePercent returns; the blank
     * line before the closing brace has no effect, and a frame under ten characters throws
     * uncaught.
     */
    public void parseBatterySOCData(String pal) {
        PVChargePercent = LocalUtils.unit16TO10_int(pal.substring(6, 10));
        AppLog.d("PVChargePercent:" + PVChargePercent);

    }

    /**
     * Parses a fixed layout. Offsets 6 to 9 hold the charge enable field and 10 to 13 the
     * discharge one; then come fourteen 12-character slots, charge slot k (counting from zero) at
     * 14 + 12k and discharge slot k at 98 + 12k. Each slot holds start hour, start minute, end
     * hour, end minute, week and power, two characters apiece. A complete frame therefore needs at
     * least 182 characters; for example, the third charge slot (k = 2) spans 38 to 49, with its
     * week byte at 46 and 47.
     */
    public void parseWorkDaysData(String pal) {
        try {

            // The enable field is stored as the string toBinary8String returns;
            // getChargeWorkDaysList walks it character by character, so the string's length
            // decides which slot indices can ever produce rows.
            Charge_time_enable_control = LocalUtils.toBinary8String(pal.substring(6, 10));
            AppLog.d("Charge_time_enable_control=" + Charge_time_enable_control);

            // The discharge enable field follows immediately at 10 to 13 and is read the same way
            // by getDischargeWorkDaysList; it must also be non-null for the charge list to be
            // built at all.
            Discharge_time_enable_control = LocalUtils.toBinary8String(pal.substring(10, 14));
            AppLog.d("Discharge_time_enable_control=" + Discharge_time_enable_control);

            //充电的开始时间--时
            First_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(14, 16)));
            // The first charge slot spans offsets 14 to 25. Hours and minutes pass through
            // unit16TO10_int and then tenChange2Ten, the week byte only through toBinary8String,
            // and the power byte only through unit16TO10_int, so a new field must use the
            // conversion route of its kind.
            AppLog.d("First_charge_start_time_hh=" + First_charge_start_time_hh);
            //充电的开始时间--分
            First_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(16, 18)));
            // The start minute sits at 16 and 17, two characters after the hour; every slot keeps
            // this hour-then-minute order.
            AppLog.d("First_charge_start_time_mm=" + First_charge_start_time_mm);
            //充电的结束时间--时
            First_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(18, 20)));
            // The end time starts four characters into the slot, at 18 for the first slot, and is
            // converted the same way as the start time.
            AppLog.d("First_charge_end_time_hh=" + First_charge_end_time_hh);
            //充电的结束时间--分
            First_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(20, 22)));
            // The end minute at 20 and 21 closes the time part of the slot; the week and power
            // bytes follow.
            AppLog.d("First_charge_end_time_mm=" + First_charge_end_time_mm);
            //充电的星期
            First_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(22, 24));
            // The week byte becomes a string of digits whose characters getChargeWorkDaysList
            // later hands to BleWorkDays.setWeeks through toCharArray, so its character order is
            // the weekday order the rows carry.
            AppLog.d("First_charge_power_time_week=" + First_charge_power_time_week);
            //充电的功率百分比
            First_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(24, 26));
            // The power byte skips tenChange2Ten; getChargeWorkDaysList passes this string
            // unchanged to setPower, and getTimeOfUseModeSetData later feeds it to tenTo16Two.
            AppLog.d("First_charge_power_time_w=" + First_charge_power_time_w);

            // 第二组充电
            //充电的开始时间--时
            Second_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(26, 28)));
            // The second slot begins at 26 = 14 + 12. Only the first two charge and first two
            // discharge slots are logged field by field; slots three to seven are parsed without
            // logging.
            AppLog.d("Second_charge_start_time_hh=" + Second_charge_start_time_hh);
            //充电的开始时间--分
            Second_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(28, 30)));
            AppLog.d("Second_charge_start_time_mm=" + Second_charge_start_time_mm);
            //充电的结束时间--时
            Second_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(30, 32)));
            AppLog.d("Second_charge_end_time_hh=" + Second_charge_end_time_hh);
            //充电的结束时间--分
            Second_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(32, 34)));
            AppLog.d("Second_charge_end_time_mm=" + Second_charge_end_time_mm);
            //充电的星期
            Second_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(34, 36));
            AppLog.d("Second_charge_power_time_week=" + Second_charge_power_time_week);
            //充电的功率百分比
            Second_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(36, 38));
            AppLog.d("Second_charge_power_time_w=" + Second_charge_power_time_w);

            // 第三组充电
            //充电的开始时间--时
            Third_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(38, 40)));
            //充电的开始时间--分
            Third_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(40, 42)));
            //充电的结束时间--时
            Third_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(42, 44)));
            //充电的结束时间--分
            Third_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(44, 46)));
            //充电的星期
            Third_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(46, 48));
            //充电的功率百分比
            Third_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(48, 50));

            // 第四组充电
            //充电的开始时间--时
            Fourth_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(50, 52)));
            //充电的开始时间--分
            Fourth_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(52, 54)));
            //充电的结束时间--时
            Fourth_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(54, 56)));
            //充电的结束时间--分
            Fourth_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(56, 58)));
            //充电的星期
            Fourth_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(58, 60));
            //充电的功率百分比
            Fourth_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(60, 62));


            // 第五组充电
            //充电的开始时间--时
            Fifth_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(62, 64)));
            //充电的开始时间--分
            Fifth_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(64, 66)));
            //充电的结束时间--时
            Fifth_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(66, 68)));
            //充电的结束时间--分
            Fifth_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(68, 70)));
            //充电的星期
            Fifth_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(70, 72));
            //充电的功率百分比
            Fifth_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(72, 74));

            // 第六组充电
            //充电的开始时间--时
            Sixth_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(74, 76)));

            //充电的开始时间--分
            Sixth_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(76, 78)));
            //充电的结束时间--时
            Sixth_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(78, 80)));
            //充电的结束时间--分
            Sixth_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(80, 82)));
            //充电的星期
            Sixth_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(82, 84));
            //充电的功率百分比
            Sixth_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(84, 86));


            // 第七组充电
            //充电的开始时间--时
            Seventh_charge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(86, 88)));
            //充电的开始时间--分
            Seventh_charge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(88, 90)));
            //充电的结束时间--时
            Seventh_charge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(90, 92)));
            //充电的结束时间--分
            Seventh_charge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(92, 94)));
            //充电的星期
            Seventh_charge_power_time_week = LocalUtils.toBinary8String(pal.substring(94, 96));
            //充电的功率百分比
            Seventh_charge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(96, 98));


            //  放电部分

            //放电的开始时间--时
            First_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(98, 100)));
            // Discharge slots begin at 98, right after seven 12-character charge slots (14 + 7 ×
            // 12 = 98), so the first discharge slot spans 98 to 109 with the same field order as a
            // charge slot.
            AppLog.d("First_discharge_start_time_hh=" + First_discharge_start_time_hh);

            //放电的开始时间--分
            First_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(100, 102)));
            // The discharge start minute is read at 100 and 101, two characters after the hour,
            // matching the charge layout.
            AppLog.d("First_discharge_start_time_mm=" + First_discharge_start_time_mm);

            //放电的结束时间--时
            First_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(102, 104)));
            // The end hour at 102 and 103 starts the second half of the first discharge slot.
            AppLog.d("First_discharge_end_time_hh=" + First_discharge_end_time_hh);

            //放电的结束时间--分
            First_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(104, 106)));
            // The end minute at 104 and 105 completes the time part of the first discharge slot.
            AppLog.d("First_discharge_end_time_mm=" + First_discharge_end_time_mm);

            //放电的星期
            First_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(106, 108));
            // The discharge week byte at 106 and 107 is stored as a digit string, like the charge
            // week, for later use through toCharArray.
            AppLog.d("First_discharge_power_time_week=" + First_discharge_power_time_week);
            //放电的功率百分比
            First_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(108, 110));
            // The first discharge power at 108 and 109 is stored as unit16TO10_int returns it,
            // without tenChange2Ten.
            AppLog.d("First_discharge_power_time_w=" + First_discharge_power_time_w);

            // 第二组放电
            //放电的开始时间--时
            Second_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(110, 112)));
            // The second discharge slot starts at 110 = 98 + 12; every discharge slot k sits
            // exactly 84 characters after charge slot k.
            AppLog.d("Second_discharge_start_time_hh=" + Second_discharge_start_time_hh);

            //放电的开始时间--分
            Second_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(112, 114)));
            // The minute offset 112 is again two characters after the slot's start hour.
            AppLog.d("Second_discharge_start_time_mm=" + Second_discharge_start_time_mm);

            //放电的结束时间--时
            Second_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(114, 116)));
            // The end hour at 114 and 115 follows the start time.
            AppLog.d("Second_discharge_end_time_hh=" + Second_discharge_end_time_hh);

            //放电的结束时间--分
            Second_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(116, 118)));
            // The end minute at 116 and 117 precedes the week byte.
            AppLog.d("Second_discharge_end_time_mm=" + Second_discharge_end_time_mm);

            //放电的星期
            Second_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(118, 120));
            // The week byte sits at 118 and 119, ten characters into the slot.
            AppLog.d("Second_discharge_power_time_week=" + Second_discharge_power_time_week);
            //放电的功率百分比
            Second_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(120, 122));
            // The power byte sits at 120 and 121, the last two characters of the second discharge
            // slot.
            AppLog.d("Second_discharge_power_time_w=" + Second_discharge_power_time_w);

            // 第三组放电
            //放电的开始时间--时
            Third_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(122, 124)));
            //放电的开始时间--分
            Third_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(124, 126)));
            //放电的结束时间--时
            Third_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(126, 128)));
            //放电的结束时间--分
            Third_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(128, 130)));
            //放电的星期
            Third_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(130, 132));
            //放电的功率百分比
            Third_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(132, 134));


            // 第四组放电
            //放电的开始时间--时
            Fourth_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(134, 136)));
            //放电的开始时间--分
            Fourth_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(136, 138)));
            //放电的结束时间--时
            Fourth_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(138, 140)));
            //放电的结束时间--分
            Fourth_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(140, 142)));
            //放电的星期
            Fourth_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(142, 144));
            //放电的功率百分比
            Fourth_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(144, 146));


            // 第五组放电
            //放电的开始时间--时
            Fifth_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(146, 148)));
            //放电的开始时间--分
            Fifth_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(148, 150)));
            //放电的结束时间--时
            Fifth_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(150, 152)));
            //放电的结束时间--分
            Fifth_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(152, 154)));
            //放电的星期
            Fifth_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(154, 156));
            //放电的功率百分比
            Fifth_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(156, 158));


            // 第六组放电
            //放电的开始时间--时
            Sixth_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(158, 160)));
            //放电的开始时间--分
            Sixth_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(160, 162)));
            //放电的结束时间--时
            Sixth_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(162, 164)));
            //放电的结束时间--分
            Sixth_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(164, 166)));
            //放电的星期
            Sixth_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(166, 168));
            //放电的功率百分比
            Sixth_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(168, 170));


            // 第七组放电
            //放电的开始时间--时
            Seventh_discharge_start_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(170, 172)));
            //放电的开始时间--分
            Seventh_discharge_start_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(172, 174)));
            //放电的结束时间--时
            Seventh_discharge_end_time_hh = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(174, 176)));
            //放电的结束时间--分
            Seventh_discharge_end_time_mm = LocalUtils.tenChange2Ten(LocalUtils.unit16TO10_int(pal.substring(176, 178)));
            //放电的星期
            Seventh_discharge_power_time_week = LocalUtils.toBinary8String(pal.substring(178, 180));
            //放电的功率百分比
            Seventh_discharge_power_time_w = LocalUtils.unit16TO10_int(pal.substring(180, 182));
            // The final substring ends at 182. If the frame is shorter, the first slot that
            // overruns throws: fields from earlier slots already hold new values, while later ones
            // keep whatever the previous frame or setter left, possibly null.
            AppLog.d("Seventh_discharge_power_time_w=" + Seventh_discharge_power_time_w);
        } catch (Exception e) {
            // Only logs; the caller gets no signal, so a later getChargeWorkDaysList can combine
            // new and stale slot fields or hit a null week string.
            AppLog.e(e.toString());
        }

    }

    /**
     * Decodes the same slot layout as parseWorkDaysData, but straight into TimeOfUseBmsMode
     * objects, creating one only for slots whose bit is set in the matching flag word. It also
     * scales each power byte by the connected device's subtype.
     */
    public void parseTimeOfUseBmsMode(String pal) {
        try {
            // Seven slots per direction, matching the seven 12-character slots of the layout.
            int total = 7;
            // Both lists are cleared before any parsing, so a failure midway leaves only the
            // entries built before it, not the previous frame's entries.
            chargeTimeOfUseBmsModeList.clear();
            dischargeTimeOfUseBmsModeList.clear();
            // The flags use the same offsets as the enable fields in parseWorkDaysData but are
            // parsed with Integer.parseInt in radix 16; any non-hex character throws
            // NumberFormatException, which the catch below absorbs before any entry is added.
            int chargeFlag = Integer.parseInt(pal.substring(6, 10), 16);
            int dischargeFlag = Integer.parseInt(pal.substring(10, 14), 16);
            for (int i = 0; i < total; i++) {
                // The loop index i is both the bit passed to Utils.isBitOne and the slot index, so
                // which slot a bit enables depends on the bit order isBitOne uses.
                if (Utils.isBitOne(chargeFlag, i)) {
                    TimeOfUseBmsMode timeOfUseBmsMode = new TimeOfUseBmsMode();
                    // num keeps the slot index so that parseTimeOfUseBmsModeSoc can find the
                    // matching 20-character SOC slot even when lower slots are disabled and list
                    // positions shift.
                    timeOfUseBmsMode.num = i;
                    // Slot i's start hour sits at 14 + 12i and its minute at 16 + 12i; for i = 3
                    // these are offsets 50 to 51 and 52 to 53. Each is parsed as hex, formatted by
                    // Utils.getNumString and joined with a colon.
                    String startTime = Utils.getNumString(Integer.parseInt(pal.substring(14 + 12 * i, 16 + 12 * i), 16)) + ":" + Utils.getNumString(Integer.parseInt(pal.substring(16 + 12 * i, 18 + 12 * i), 16));
                    // The end hour is at 18 + 12i and the end minute at 20 + 12i, converted the
                    // same way as the start.
                    String endTime = Utils.getNumString(Integer.parseInt(pal.substring(18 + 12 * i, 20 + 12 * i), 16)) + ":" + Utils.getNumString(Integer.parseInt(pal.substring(20 + 12 * i, 22 + 12 * i), 16));
                    // The week byte at 22 + 12i is kept as a plain int, not turned into a digit
                    // string as parseWorkDaysData does.
                    int workDay = Integer.parseInt(pal.substring(22 + 12 * i, 24 + 12 * i), 16);
                    // The power byte at 24 + 12i goes through Utils.parseStringValueWithMp with
                    // 0.0F, and the result must be text that Float.parseFloat accepts on the next
                    // line.
                    String mandatoryPowerStr = Utils.parseStringValueWithMp(pal.substring(24 + 12 * i, 26 + 12 * i), 0.0F);
                    // Scales the power by the device subtype read as a number: if the parsed power
                    // were 50 and getSubType() returned "6000", the result is (int)(50 × 6000 /
                    // 100.0) = 3000. The cast truncates, so 1 × 50 / 100.0 = 0.5 becomes 0. A
                    // non-numeric subtype throws NumberFormatException and ends the loop.
                    int mandatoryPower = (int) (Float.parseFloat(mandatoryPowerStr) * Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType()) / 100.0);
                    String mandatoryPowerTxt = String.valueOf(mandatoryPower);
                    timeOfUseBmsMode.startTime = startTime;
                    timeOfUseBmsMode.endTime = endTime;
                    timeOfUseBmsMode.workDay = workDay;
                    timeOfUseBmsMode.mandatoryPower = mandatoryPowerTxt;
                    // Entries are appended in ascending slot order, so a list position differs
                    // from num whenever a lower slot is disabled.
                    chargeTimeOfUseBmsModeList.add(timeOfUseBmsMode);
                }
                // Discharge bit i is tested in the same pass, so both directions advance together
                // and an exception in either stops both lists at slot i.
                if (Utils.isBitOne(dischargeFlag, i)) {
                    TimeOfUseBmsMode timeOfUseBmsMode = new TimeOfUseBmsMode();
                    timeOfUseBmsMode.num = i;
                    // Discharge slot i starts at 98 + 12i; for i = 0 the start time comes from
                    // offsets 98 to 101.
                    String startTime = Utils.getNumString(Integer.parseInt(pal.substring(98 + 12 * i, 100 + 12 * i), 16)) + ":" + Utils.getNumString(Integer.parseInt(pal.substring(100 + 12 * i, 102 + 12 * i), 16));
                    // The end time comes from 102 + 12i to 105 + 12i, four characters after the
                    // start.
                    String endTime = Utils.getNumString(Integer.parseInt(pal.substring(102 + 12 * i, 104 + 12 * i), 16)) + ":" + Utils.getNumString(Integer.parseInt(pal.substring(104 + 12 * i, 106 + 12 * i), 16));
                    // The discharge week byte at 106 + 12i is also kept as an int.
                    int workDay = Integer.parseInt(pal.substring(106 + 12 * i, 108 + 12 * i), 16);
                    // The discharge power byte sits at 108 + 12i, the last two characters of the
                    // slot.
                    String mandatoryPowerStr = Utils.parseStringValueWithMp(pal.substring(108 + 12 * i, 110 + 12 * i), 0.0F);
                    // Uses the same subtype scaling and truncation as the charge power, reading
                    // the subtype again for every enabled slot.
                    int mandatoryPower = (int) (Float.parseFloat(mandatoryPowerStr) * Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType()) / 100.0);
                    String mandatoryPowerTxt = String.valueOf(mandatoryPower);
                    timeOfUseBmsMode.startTime = startTime;
                    timeOfUseBmsMode.endTime = endTime;
                    timeOfUseBmsMode.workDay = workDay;
                    timeOfUseBmsMode.mandatoryPower = mandatoryPowerTxt;
                    // Discharge entries also keep ascending slot order, with num holding the
                    // original slot index.
                    dischargeTimeOfUseBmsModeList.add(timeOfUseBmsMode);
                }
            }
        } catch (Exception e) {
            // Logs only; both lists may hold just the entries added before the failure.
            AppLog.e(e.toString());
        }
    }

    /**
     * Adds SOC values to entries that parseTimeOfUseBmsMode already created. With an empty list
     * nothing is read, so for each direction it must run after that parser. isCharge only chooses
     * which list is updated; the frame passed in must match that direction.
     */
    public void parseTimeOfUseBmsModeSoc(String pal, boolean isCharge) {
        try {
            if (isCharge) {
                // Iterates over the existing entries rather than all seven slots, so SOC data for
                // disabled slots is never read.
                for (TimeOfUseBmsMode timeOfUseBmsMode : chargeTimeOfUseBmsModeList) {
                    // num is the slot index saved by parseTimeOfUseBmsMode, not the entry's list
                    // position.
                    int num = timeOfUseBmsMode.num;
                    // Each SOC slot is 20 characters starting at 6 + 20 × num: socMax takes 4
                    // characters, socMin the next 4, mandatorySoc the next 4, and the slot's last
                    // 8 characters are not read. For num = 2 that is 46 to 49, 50 to 53 and 54 to
                    // 57.
                    timeOfUseBmsMode.socMax = Utils.parseStringValueWithMp(pal.substring(6 + 20 * num, 10 + 20 * num), 0.0F);
                    // socMin follows socMax directly; for the highest slot, num 6, the frame needs
                    // at least 18 + 120 = 138 characters.
                    timeOfUseBmsMode.socMin = Utils.parseStringValueWithMp(pal.substring(10 + 20 * num, 14 + 20 * num), 0.0F);
                    // mandatorySoc is stored as the string parseStringValueWithMp returns, with no
                    // subtype scaling, unlike mandatoryPower.
                    timeOfUseBmsMode.mandatorySoc = Utils.parseStringValueWithMp(pal.substring(14 + 20 * num, 18 + 20 * num), 0.0F);
                }
            } else {
                // The discharge branch reads the same offsets, so the two directions differ only
                // in which frame is passed and which list is updated.
                for (TimeOfUseBmsMode timeOfUseBmsMode : dischargeTimeOfUseBmsModeList) {
                    int num = timeOfUseBmsMode.num;
                    // Updates objects in place, so any list reference obtained earlier from
                    // getDischargeTimeOfUseBmsModeList sees the new values.
                    timeOfUseBmsMode.socMax = Utils.parseStringValueWithMp(pal.substring(6 + 20 * num, 10 + 20 * num), 0.0F);
                    timeOfUseBmsMode.socMin = Utils.parseStringValueWithMp(pal.substring(10 + 20 * num, 14 + 20 * num), 0.0F);
                    timeOfUseBmsMode.mandatorySoc = Utils.parseStringValueWithMp(pal.substring(14 + 20 * num, 18 + 20 * num), 0.0F);
                }
            }
        } catch (Exception e) {
            // Entries before the failing one keep their new SOC values; the rest keep whatever
            // they held before.
            AppLog.e(e.toString());
        }
    }

    /**
     * Turns the parsed slot fields into one BleWorkDays row per enabled charge slot. For enable
     * string "10000011", indices 7, 6 and 0 are '1', giving rows from the First_ and Second_
     * fields, in that order; the row built for index 0 is discarded.
     */
    public List<BleWorkDays> getChargeWorkDaysList() {
        try {
            // After the first call, the same list object is cleared and reused instead of
            // replaced.
            if (chargeWorkDaysList == null) {
                chargeWorkDaysList = new ArrayList<>();
            } else {
                chargeWorkDaysList.clear();
            }
            //充电时间使能
            if (Charge_time_enable_control == null || Discharge_time_enable_control == null) {//使能控制为空
                // Returns an empty list unless both enable strings have been parsed, even though
                // only the charge string is read below.
                return chargeWorkDaysList;
            }
            // Each character is compared against "1"; any other character, including '0', skips
            // its index.
            char[] cts = Charge_time_enable_control.toCharArray();


            for (int i = 0; i < cts.length; i++) {
                if ("1".equals(String.valueOf(cts[i]))) {

                }
            }
            //末位对应第七组，第7位对应第一组
            for (int i = cts.length - 1; i >= 0; i--) {
                // Scans from the highest index down, so index 7 (First_ fields) is added first and
                // index 1 (Seventh_ fields) last. Index 0, or any index above 7, matches no case
                // and its row is built but never added.
                if ("1".equals(String.valueOf(cts[i]))) {
                    // The placeholder weeks array holds eight NUL characters ((char) 0), not the
                    // digit '0'; every case that adds the row replaces it.
                    char[] chars = new char[8];
                    for (int j = 0; j < chars.length; j++) {
                        chars[j] = (char) 0;
                    }
                    // Defaults: start and end "00:00", power "0"; they only survive in rows that
                    // are never added.
                    BleWorkDays workDays = new BleWorkDays("00:00", "00:00", chars, "0");
                    switch (i) {
                        // Index 7, the last character of an eight-character string, maps to the
                        // First_ fields.
                        case 7:
                            // The start text joins the stored hour and minute strings with a
                            // colon, so its padding is whatever tenChange2Ten produced;
                            // getTimeOfUseModeSetData splits it back at that colon.
                            workDays.setStartTime(getFirst_charge_start_time_hh() + ":" + getFirst_charge_start_time_mm());
                            workDays.setEndTime(getFirst_charge_end_time_hh() + ":" + getFirst_charge_end_time_mm());
                            // A null week field, for example when parsing stopped before this
                            // slot, throws NullPointerException here; the catch below then returns
                            // only the rows added so far.
                            workDays.setWeeks(getFirst_charge_power_time_week().toCharArray());
                            // The power string is passed unchanged; if it is null, the row simply
                            // carries null power.
                            workDays.setPower(getFirst_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;

                        // Index 6 maps to the Second_ fields.
                        case 6:
                            workDays.setStartTime(getSecond_charge_start_time_hh() + ":" + getSecond_charge_start_time_mm());
                            workDays.setEndTime(getSecond_charge_end_time_hh() + ":" + getSecond_charge_end_time_mm());
                            workDays.setWeeks(getSecond_charge_power_time_week().toCharArray());
                            workDays.setPower(getSecond_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;

                        // Index 5 maps to the Third_ fields.
                        case 5:
                            workDays.setStartTime(getThird_charge_start_time_hh() + ":" + getThird_charge_start_time_mm());
                            workDays.setEndTime(getThird_charge_end_time_hh() + ":" + getThird_charge_end_time_mm());
                            workDays.setWeeks(getThird_charge_power_time_week().toCharArray());
                            workDays.setPower(getThird_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;
                        // Index 4 maps to the Fourth_ fields; an enable string of only four
                        // characters, indices 0 to 3, can never reach this case.
                        case 4:
                            workDays.setStartTime(getFourth_charge_start_time_hh() + ":" + getFourth_charge_start_time_mm());
                            workDays.setEndTime(getFourth_charge_end_time_hh() + ":" + getFourth_charge_end_time_mm());
                            workDays.setWeeks(getFourth_charge_power_time_week().toCharArray());
                            workDays.setPower(getFourth_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;
                        // Index 3 maps to the Fifth_ fields.
                        case 3:
                            workDays.setStartTime(getFifth_charge_start_time_hh() + ":" + getFifth_charge_start_time_mm());
                            workDays.setEndTime(getFifth_charge_end_time_hh() + ":" + getFifth_charge_end_time_mm());
                            workDays.setWeeks(getFifth_charge_power_time_week().toCharArray());
                            workDays.setPower(getFifth_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;
                        // Index 2 maps to the Sixth_ fields.
                        case 2:
                            workDays.setStartTime(getSixth_charge_start_time_hh() + ":" + getSixth_charge_start_time_mm());
                            workDays.setEndTime(getSixth_charge_end_time_hh() + ":" + getSixth_charge_end_time_mm());
                            workDays.setWeeks(getSixth_charge_power_time_week().toCharArray());
                            workDays.setPower(getSixth_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;
                        // Index 1 maps to the Seventh_ fields, the last case that adds a row.
                        case 1:
                            workDays.setStartTime(getSeventh_charge_start_time_hh() + ":" + getSeventh_charge_start_time_mm());
                            workDays.setEndTime(getSeventh_charge_end_time_hh() + ":" + getSeventh_charge_end_time_mm());
                            workDays.setWeeks(getSeventh_charge_power_time_week().toCharArray());
                            workDays.setPower(getSeventh_charge_power_time_w());
                            chargeWorkDaysList.add(workDays);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Logs only; the partial list built so far is still returned.
            AppLog.e(e.toString());
        }
        // Returns the field itself, not a copy, so the next call clears what this caller holds.
        return chargeWorkDaysList;
    }


    /**
     * Discharge mirror of getChargeWorkDaysList: it reads Discharge_time_enable_control and the
     * discharge slot fields with the same index-to-slot mapping and the same reuse of one list.
     */
    public List<BleWorkDays> getDischargeWorkDaysList() {

        try {
            // Created lazily, then cleared and refilled in place on every later call.
            if (dischargeWorkDaysList == null) {
                dischargeWorkDaysList = new ArrayList<>();
            } else {
                dischargeWorkDaysList.clear();
            }
            //放电时间使能
            if (Charge_time_enable_control == null || Discharge_time_enable_control == null) {//使能控制为空
                // Both enable strings must be non-null here too, even though only the discharge
                // one is read.
                return dischargeWorkDaysList;
            }
            // Characters equal to '1' select slots; all others are skipped.
            char[] cts = Discharge_time_enable_control.toCharArray();


            for (int i = 0; i < cts.length; i++) {
                if ("1".equals(String.valueOf(cts[i]))) {

                }
            }
            //末位对应第七组，第7位对应第一组
            for (int i = cts.length - 1; i >= 0; i--) {
                // Scans downward, so index 7 (First_ discharge fields) comes first; index 0 builds
                // a row that is discarded.
                if ("1".equals(String.valueOf(cts[i]))) {
                    char[] chars = new char[8];
                    for (int j = 0; j < chars.length; j++) {
                        chars[j] = (char) 0;
                    }
                    // The defaults and the NUL-filled weeks array are replaced in every case that
                    // adds the row.
                    BleWorkDays workDays = new BleWorkDays("00:00", "00:00", chars, "0");
                    switch (i) {
                        // Index 7 maps to the First_ discharge fields.
                        case 7:
                            workDays.setStartTime(getFirst_discharge_start_time_hh() + ":" + getFirst_discharge_start_time_mm());
                            workDays.setEndTime(getFirst_discharge_end_time_hh() + ":" + getFirst_discharge_end_time_mm());
                            // A null discharge week string throws here, ending the scan with the
                            // rows added so far.
                            workDays.setWeeks(getFirst_discharge_power_time_week().toCharArray());
                            workDays.setPower(getFirst_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;

                        case 6:
                            workDays.setStartTime(getSecond_discharge_start_time_hh() + ":" + getSecond_discharge_start_time_mm());
                            workDays.setEndTime(getSecond_discharge_end_time_hh() + ":" + getSecond_discharge_end_time_mm());
                            workDays.setWeeks(getSecond_discharge_power_time_week().toCharArray());
                            workDays.setPower(getSecond_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;

                        case 5:
                            workDays.setStartTime(getThird_discharge_start_time_hh() + ":" + getThird_discharge_start_time_mm());
                            workDays.setEndTime(getThird_discharge_end_time_hh() + ":" + getThird_discharge_end_time_mm());
                            workDays.setWeeks(getThird_discharge_power_time_week().toCharArray());
                            workDays.setPower(getThird_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;
                        case 4:
                            workDays.setStartTime(getFourth_discharge_start_time_hh() + ":" + getFourth_discharge_start_time_mm());
                            workDays.setEndTime(getFourth_discharge_end_time_hh() + ":" + getFourth_discharge_end_time_mm());
                            workDays.setWeeks(getFourth_discharge_power_time_week().toCharArray());
                            workDays.setPower(getFourth_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;
                        case 3:
                            workDays.setStartTime(getFifth_discharge_start_time_hh() + ":" + getFifth_discharge_start_time_mm());
                            workDays.setEndTime(getFifth_discharge_end_time_hh() + ":" + getFifth_discharge_end_time_mm());
                            workDays.setWeeks(getFifth_discharge_power_time_week().toCharArray());
                            workDays.setPower(getFifth_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;
                        case 2:
                            workDays.setStartTime(getSixth_discharge_start_time_hh() + ":" + getSixth_discharge_start_time_mm());
                            workDays.setEndTime(getSixth_discharge_end_time_hh() + ":" + getSixth_discharge_end_time_mm());
                            workDays.setWeeks(getSixth_discharge_power_time_week().toCharArray());
                            workDays.setPower(getSixth_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;
                        // Index 1 maps to the Seventh_ discharge fields.
                        case 1:
                            workDays.setStartTime(getSeventh_discharge_start_time_hh() + ":" + getSeventh_discharge_start_time_mm());
                            workDays.setEndTime(getSeventh_discharge_end_time_hh() + ":" + getSeventh_discharge_end_time_mm());
                            workDays.setWeeks(getSeventh_discharge_power_time_week().toCharArray());
                            workDays.setPower(getSeventh_discharge_power_time_w());
                            dischargeWorkDaysList.add(workDays);
                            break;
                    }
                }
            }

        } catch (Exception e) {
            // Logs only; the partially filled list is returned below.
            AppLog.e(e.toString());
        }
        // Returns the shared field, which the next call clears.
        return dischargeWorkDaysList;
    }


    /**
     * Serializes two lists of rows into a frame body: a charge count and a discharge count, then
     * seven charge slots and seven discharge slots, each row written as start, end, week and
     * power. The parameters are BleWorkDays lists despite names like the TimeOfUseBmsMode fields,
     * and no field is read. An empty string means failure.
     */
    public String getTimeOfUseModeSetData(List<BleWorkDays> chargeTimeOfUseBmsModeList, List<BleWorkDays> disChargeTimeOfUseBmsModeList) {
        // The builder is local, so an early return discards everything appended so far.
        StringBuilder data = new StringBuilder();
        try {
            //充电段数设置
            String chargeNum = LocalUtils.setChargeNum(chargeTimeOfUseBmsModeList.size());
            chargeNum = LocalUtils.tenTo16(LocalUtils.twoToTen(chargeNum));
            //放电段数设置
            String disChargeNum = LocalUtils.setChargeNum(disChargeTimeOfUseBmsModeList.size());
            // The discharge count goes through the same three conversions.
            disChargeNum = LocalUtils.tenTo16(LocalUtils.twoToTen(disChargeNum));
            // Both counts precede all slot data, in charge-then-discharge order.
            data.append(chargeNum).append(disChargeNum);
            //充电
            for (int i = 0; i < chargeTimeOfUseBmsModeList.size(); i++) {
                // Reads the "hh:mm" text that getChargeWorkDaysList builds.
                String startTime = chargeTimeOfUseBmsModeList.get(i).getStartTime();
                AppLog.d("充电第" + (i + 1) + "条数据，startTime=" + startTime);
                // The start text must contain a colon: with "0830", split gives a single element,
                // [1] throws ArrayIndexOutOfBoundsException, and the catch returns "".
                String[] startTimeRes = startTime.split(":");
                // Hour then minute are each converted by tenTo16Two and concatenated, mirroring
                // the hour-then-minute order the parsers read.
                String startTimeData = LocalUtils.tenTo16Two(String.valueOf(startTimeRes[0])) + LocalUtils.tenTo16Two(String.valueOf(startTimeRes[1]));//开始时间
                AppLog.d("充电第" + (i + 1) + "条开始时间，startTimeData=" + startTimeData);
                String endTime = chargeTimeOfUseBmsModeList.get(i).getEndTime();
                AppLog.d("充电第" + (i + 1) + "条数据，endTime=" + endTime);
                String[] endTimeRes = endTime.split(":");
                // The end time uses the same split and conversion, so it needs a colon too.
                String endTimeData = LocalUtils.tenTo16Two(String.valueOf(endTimeRes[0])) + LocalUtils.tenTo16Two(String.valueOf(endTimeRes[1]));//结束时间
                AppLog.d("充电第" + (i + 1) + "条结束时间，endTimeData=" + endTimeData);
                // The week characters are concatenated in array order; that order must match the
                // digit order twoToTen expects.
                char[] workDays = chargeTimeOfUseBmsModeList.get(i).getWeeks();
                StringBuilder stringBuilder = new StringBuilder();
                for (char c : workDays) {
                    stringBuilder.append(c);
                }
                AppLog.d("充电第" + (i + 1) + "条数据，weeks=" + stringBuilder.toString());
                // An exact eight-character "00000000" aborts the whole build with a toast and "".
                // A week array of another length, or one still holding NUL characters, does not
                // match and is encoded.
                if (("00000000").equals(stringBuilder.toString())) {
                    //请选择工作日
                    ToastUtils.showShort(LocalAppContext.getAppContext().getString(R.string.local_must_choose_working_day));
                    return "";
                }

                // The joined week digits pass through twoToTen and then tenTo16Two before being
                // appended.
                String workDaysData = stringBuilder.toString();
                workDaysData = LocalUtils.twoToTen(workDaysData);
                workDaysData = LocalUtils.tenTo16Two(workDaysData);//工作日
                AppLog.d("充电第" + (i + 1) + "条星期，weeksData=" + workDaysData);
                // The variable name says SOC but it holds getPower(), the value stored from the
                // slot's power byte.
                String mandatorySoc = chargeTimeOfUseBmsModeList.get(i).getPower();
                AppLog.d("充电第" + (i + 1) + "条数据，power=" + mandatorySoc);
                // The power text goes straight into tenTo16Two, so it must be text that method
                // accepts.
                mandatorySoc = LocalUtils.tenTo16Two(mandatorySoc);
                AppLog.d("充电第" + (i + 1) + "条功率百分比，powerData=" + mandatorySoc);
                // Appends start, end, week and power, the same order parseWorkDaysData reads
                // within a slot.
                data.append(startTimeData).append(endTimeData).append(workDaysData).append(mandatorySoc);
                // Logs the whole accumulated string after each row, not just the new row.
                AppLog.d("modeSetData=" + data);
            }
            //不够补零
            for (int i = 0; i < 7 - chargeTimeOfUseBmsModeList.size(); i++) {
                data.append("000000000000");
                AppLog.d("充电空条数：" + (i + 1));
            }
            //放电
            for (int i = 0; i < disChargeTimeOfUseBmsModeList.size(); i++) {
                String startTime = disChargeTimeOfUseBmsModeList.get(i).getStartTime();
                AppLog.d("放电第" + (i + 1) + "条数据，startTime=" + startTime);
                String[] startTimeRes = startTime.split(":");
                // The discharge start text needs a colon too; without one the catch below returns
                // "".
                String startTimeData = LocalUtils.tenTo16Two(String.valueOf(startTimeRes[0])) + LocalUtils.tenTo16Two(String.valueOf(startTimeRes[1]));//开始时间
                AppLog.d("放电第" + (i + 1) + "条开始时间，startTimeData=" + startTimeData);
                String endTime = disChargeTimeOfUseBmsModeList.get(i).getEndTime();
                AppLog.d("放电第" + (i + 1) + "条数据，endTime=" + endTime);
                String[] endTimeRes = endTime.split(":");
                String endTimeData = LocalUtils.tenTo16Two(String.valueOf(endTimeRes[0])) + LocalUtils.tenTo16Two(String.valueOf(endTimeRes[1]));//结束时间
                AppLog.d("放电第" + (i + 1) + "条结束时间，endTimeData=" + endTimeData);
                // Discharge week characters are joined in array order, like the charge ones.
                char[] workDays = disChargeTimeOfUseBmsModeList.get(i).getWeeks();
                StringBuilder stringBuilder = new StringBuilder();
                for (char c : workDays) {
                    stringBuilder.append(c);
                }
                AppLog.d("放电第" + (i + 1) + "条星期，weeks=" + stringBuilder.toString());
                // The same all-zero week check; failing it here also discards the charge section
                // already built.
                if (("00000000").equals(stringBuilder.toString())) {
                    //请选择工作日
                    ToastUtils.showShort(LocalAppContext.getAppContext().getString(R.string.local_must_choose_working_day));
                    return "";
                }

                String workDaysData = stringBuilder.toString();
                // Discharge week digits go through twoToTen and then tenTo16Two, like the charge
                // week.
                workDaysData = LocalUtils.twoToTen(workDaysData);
                workDaysData = LocalUtils.tenTo16Two(workDaysData);//工作日
                AppLog.d("放电第" + (i + 1) + "条星期，weeksData=" + workDaysData);
                String mandatorySoc = disChargeTimeOfUseBmsModeList.get(i).getPower();
                AppLog.d("放电第" + (i + 1) + "条功率百分比，power=" + mandatorySoc);
                // The discharge power text is converted by tenTo16Two without further checks.
                mandatorySoc = LocalUtils.tenTo16Two(mandatorySoc);
                AppLog.d("放电第" + (i + 1) + "条功率数据，powerData=" + mandatorySoc);

                // Appends the discharge row in the same order as a charge row.
                data.append(startTimeData).append(endTimeData).append(workDaysData).append(mandatorySoc);
            }
            //不够补零
            for (int i = 0; i < 7 - disChargeTimeOfUseBmsModeList.size(); i++) {
                data.append("000000000000");
                AppLog.d("放电空条数：" + (i + 1));
            }
        } catch (Exception e) {
            // Any exception, such as a null list or a malformed time, returns "", the same value
            // the week check returns, so the caller cannot tell the two failures apart.
            AppLog.e(e.toString());
            return "";
        }
        // On success the result holds the two counts followed by at least fourteen slots.
        return data.toString();
    }

    /**
     * Holds the string from parseBatterySOCData, or null before that method or the setter has run.
     */
    public String getPVChargePercent() {
        return PVChargePercent;
    }

    /**
     * Replaces the value without parsing; the next parseBatterySOCData call overwrites it.
     */
    public void setPVChargePercent(String PVChargePercent) {
        this.PVChargePercent = PVChargePercent;
    }

    /**
     * Returns the digit string that getChargeWorkDaysList walks character by character.
     */
    public String getCharge_time_enable_control() {
        return Charge_time_enable_control;
    }

    /**
     * Setting null makes both list builders return empty lists; with a non-null value, only '1'
     * characters at indices 1 to 7 produce rows.
     */
    public void setCharge_time_enable_control(String charge_time_enable_control) {
        Charge_time_enable_control = charge_time_enable_control;
    }

    /**
     * Returns the digit string getDischargeWorkDaysList reads.
     */
    public String getDischarge_time_enable_control() {
        return Discharge_time_enable_control;
    }

    /**
     * Null here also empties both list builders, since each checks both enable strings.
     */
    public void setDischarge_time_enable_control(String discharge_time_enable_control) {
        Discharge_time_enable_control = discharge_time_enable_control;
    }

    /**
     * Returns the value from parseUserModeData, or null before it runs.
     */
    public String getACC_UserMode() {
        return ACC_UserMode;
    }

    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    /**
     * Returns the value from parseEpsData, or null before it runs.
     */
    public String getACC_EPSEn() {
        return ACC_EPSEn;
    }

    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    /**
     * Joined with the start minute by getChargeWorkDaysList to form the first charge row's start
     * text.
     */
    public String getFirst_charge_start_time_hh() {
        return First_charge_start_time_hh;
    }

    public void setFirst_charge_start_time_hh(String first_charge_start_time_hh) {
        First_charge_start_time_hh = first_charge_start_time_hh;
    }

    public String getFirst_charge_start_time_mm() {
        return First_charge_start_time_mm;
    }

    public void setFirst_charge_start_time_mm(String first_charge_start_time_mm) {
        First_charge_start_time_mm = first_charge_start_time_mm;
    }

    public String getFirst_charge_end_time_hh() {
        return First_charge_end_time_hh;
    }

    public void setFirst_charge_end_time_hh(String first_charge_end_time_hh) {
        First_charge_end_time_hh = first_charge_end_time_hh;
    }

    public String getSecond_charge_start_time_mm() {
        return Second_charge_start_time_mm;
    }

    public void setSecond_charge_start_time_mm(String second_charge_start_time_mm) {
        Second_charge_start_time_mm = second_charge_start_time_mm;
    }

    public String getSecond_charge_end_time_hh() {
        return Second_charge_end_time_hh;
    }

    public void setSecond_charge_end_time_hh(String second_charge_end_time_hh) {
        Second_charge_end_time_hh = second_charge_end_time_hh;
    }

    public String getSecond_charge_end_time_mm() {
        return Second_charge_end_time_mm;
    }

    public void setSecond_charge_end_time_mm(String second_charge_end_time_mm) {
        Second_charge_end_time_mm = second_charge_end_time_mm;
    }

    public String getFirst_charge_end_time_mm() {
        return First_charge_end_time_mm;
    }

    public void setFirst_charge_end_time_mm(String first_charge_end_time_mm) {
        First_charge_end_time_mm = first_charge_end_time_mm;
    }

    /**
     * Its characters become the first charge row's weeks through toCharArray.
     */
    public String getFirst_charge_power_time_week() {
        return First_charge_power_time_week;
    }

    /**
     * Must be non-null whenever the enable string has '1' at index 7, or getChargeWorkDaysList
     * throws and stops adding rows.
     */
    public void setFirst_charge_power_time_week(String first_charge_power_time_week) {
        First_charge_power_time_week = first_charge_power_time_week;
    }

    /**
     * Passed unchanged to setPower for the first charge row.
     */
    public String getFirst_charge_power_time_w() {
        return First_charge_power_time_w;
    }

    /**
     * The value later goes through tenTo16Two in getTimeOfUseModeSetData, so it should be text
     * that method accepts.
     */
    public void setFirst_charge_power_time_w(String first_charge_power_time_w) {
        First_charge_power_time_w = first_charge_power_time_w;
    }

    public String getSecond_charge_power_time_week() {
        return Second_charge_power_time_week;
    }

    public void setSecond_charge_power_time_week(String second_charge_power_time_week) {
        Second_charge_power_time_week = second_charge_power_time_week;
    }

    public String getSecond_charge_power_time_w() {
        return Second_charge_power_time_w;
    }

    public void setSecond_charge_power_time_w(String second_charge_power_time_w) {
        Second_charge_power_time_w = second_charge_power_time_w;
    }

    public String getFirst_discharge_start_time_hh() {
        return First_discharge_start_time_hh;
    }

    public void setFirst_discharge_start_time_hh(String first_discharge_start_time_hh) {
        First_discharge_start_time_hh = first_discharge_start_time_hh;
    }

    public String getFirst_discharge_start_time_mm() {
        return First_discharge_start_time_mm;
    }

    public void setFirst_discharge_start_time_mm(String first_discharge_start_time_mm) {
        First_discharge_start_time_mm = first_discharge_start_time_mm;
    }

    public String getFirst_discharge_end_time_hh() {
        return First_discharge_end_time_hh;
    }

    public void setFirst_discharge_end_time_hh(String first_discharge_end_time_hh) {
        First_discharge_end_time_hh = first_discharge_end_time_hh;
    }

    public String getFirst_discharge_end_time_mm() {
        return First_discharge_end_time_mm;
    }

    public void setFirst_discharge_end_time_mm(String first_discharge_end_time_mm) {
        First_discharge_end_time_mm = first_discharge_end_time_mm;
    }

    /**
     * Supplies the first discharge row's weeks through toCharArray.
     */
    public String getFirst_discharge_power_time_week() {
        return First_discharge_power_time_week;
    }

    /**
     * A null value here breaks getDischargeWorkDaysList when index 7 of the discharge enable
     * string is '1'.
     */
    public void setFirst_discharge_power_time_week(String first_discharge_power_time_week) {
        First_discharge_power_time_week = first_discharge_power_time_week;
    }

    public String getFirst_discharge_power_time_w() {
        return First_discharge_power_time_w;
    }

    public void setFirst_discharge_power_time_w(String first_discharge_power_time_w) {
        First_discharge_power_time_w = first_discharge_power_time_w;
    }

    public String getThird_charge_start_time_hh() {
        return Third_charge_start_time_hh;
    }

    public void setThird_charge_start_time_hh(String third_charge_start_time_hh) {
        Third_charge_start_time_hh = third_charge_start_time_hh;
    }

    public String getThird_charge_start_time_mm() {
        return Third_charge_start_time_mm;
    }

    public void setThird_charge_start_time_mm(String third_charge_start_time_mm) {
        Third_charge_start_time_mm = third_charge_start_time_mm;
    }

    public String getThird_charge_end_time_hh() {
        return Third_charge_end_time_hh;
    }

    public void setThird_charge_end_time_hh(String third_charge_end_time_hh) {
        Third_charge_end_time_hh = third_charge_end_time_hh;
    }

    public String getThird_charge_end_time_mm() {
        return Third_charge_end_time_mm;
    }

    public void setThird_charge_end_time_mm(String third_charge_end_time_mm) {
        Third_charge_end_time_mm = third_charge_end_time_mm;
    }

    /**
     * Week string for the third charge slot, used when index 5 of the charge enable string is '1'.
     */
    public String getThird_charge_power_time_week() {
        return Third_charge_power_time_week;
    }

    public void setThird_charge_power_time_week(String third_charge_power_time_week) {
        Third_charge_power_time_week = third_charge_power_time_week;
    }

    public String getThird_charge_power_time_w() {
        return Third_charge_power_time_w;
    }

    public void setThird_charge_power_time_w(String third_charge_power_time_w) {
        Third_charge_power_time_w = third_charge_power_time_w;
    }

    public String getFourth_charge_start_time_hh() {
        return Fourth_charge_start_time_hh;
    }

    public void setFourth_charge_start_time_hh(String fourth_charge_start_time_hh) {
        Fourth_charge_start_time_hh = fourth_charge_start_time_hh;
    }

    public String getFourth_charge_start_time_mm() {
        return Fourth_charge_start_time_mm;
    }

    public void setFourth_charge_start_time_mm(String fourth_charge_start_time_mm) {
        Fourth_charge_start_time_mm = fourth_charge_start_time_mm;
    }

    public String getFourth_charge_end_time_hh() {
        return Fourth_charge_end_time_hh;
    }

    public void setFourth_charge_end_time_hh(String fourth_charge_end_time_hh) {
        Fourth_charge_end_time_hh = fourth_charge_end_time_hh;
    }

    public String getFourth_charge_end_time_mm() {
        return Fourth_charge_end_time_mm;
    }

    public void setFourth_charge_end_time_mm(String fourth_charge_end_time_mm) {
        Fourth_charge_end_time_mm = fourth_charge_end_time_mm;
    }

    /**
     * Week string for the fourth charge slot, used at index 4.
     */
    public String getFourth_charge_power_time_week() {
        return Fourth_charge_power_time_week;
    }

    public void setFourth_charge_power_time_week(String fourth_charge_power_time_week) {
        Fourth_charge_power_time_week = fourth_charge_power_time_week;
    }

    public String getFourth_charge_power_time_w() {
        return Fourth_charge_power_time_w;
    }

    public void setFourth_charge_power_time_w(String fourth_charge_power_time_w) {
        Fourth_charge_power_time_w = fourth_charge_power_time_w;
    }

    public String getFifth_charge_start_time_hh() {
        return Fifth_charge_start_time_hh;
    }

    public void setFifth_charge_start_time_hh(String fifth_charge_start_time_hh) {
        Fifth_charge_start_time_hh = fifth_charge_start_time_hh;
    }

    public String getFifth_charge_start_time_mm() {
        return Fifth_charge_start_time_mm;
    }

    public void setFifth_charge_start_time_mm(String fifth_charge_start_time_mm) {
        Fifth_charge_start_time_mm = fifth_charge_start_time_mm;
    }

    public String getFifth_charge_end_time_hh() {
        return Fifth_charge_end_time_hh;
    }

    public void setFifth_charge_end_time_hh(String fifth_charge_end_time_hh) {
        Fifth_charge_end_time_hh = fifth_charge_end_time_hh;
    }

    public String getFifth_charge_end_time_mm() {
        return Fifth_charge_end_time_mm;
    }

    public void setFifth_charge_end_time_mm(String fifth_charge_end_time_mm) {
        Fifth_charge_end_time_mm = fifth_charge_end_time_mm;
    }

    /**
     * Week string for the fifth charge slot, used at index 3.
     */
    public String getFifth_charge_power_time_week() {
        return Fifth_charge_power_time_week;
    }

    public void setFifth_charge_power_time_week(String fifth_charge_power_time_week) {
        Fifth_charge_power_time_week = fifth_charge_power_time_week;
    }

    public String getFifth_charge_power_time_w() {
        return Fifth_charge_power_time_w;
    }

    public void setFifth_charge_power_time_w(String fifth_charge_power_time_w) {
        Fifth_charge_power_time_w = fifth_charge_power_time_w;
    }

    public String getSixth_charge_start_time_hh() {
        return Sixth_charge_start_time_hh;
    }

    public void setSixth_charge_start_time_hh(String sixth_charge_start_time_hh) {
        Sixth_charge_start_time_hh = sixth_charge_start_time_hh;
    }

    public String getSixth_charge_start_time_mm() {
        return Sixth_charge_start_time_mm;
    }

    public void setSixth_charge_start_time_mm(String sixth_charge_start_time_mm) {
        Sixth_charge_start_time_mm = sixth_charge_start_time_mm;
    }

    public String getSixth_charge_end_time_hh() {
        return Sixth_charge_end_time_hh;
    }

    public void setSixth_charge_end_time_hh(String sixth_charge_end_time_hh) {
        Sixth_charge_end_time_hh = sixth_charge_end_time_hh;
    }

    public String getSixth_charge_end_time_mm() {
        return Sixth_charge_end_time_mm;
    }

    public void setSixth_charge_end_time_mm(String sixth_charge_end_time_mm) {
        Sixth_charge_end_time_mm = sixth_charge_end_time_mm;
    }

    /**
     * Week string for the sixth charge slot, used at index 2.
     */
    public String getSixth_charge_power_time_week() {
        return Sixth_charge_power_time_week;
    }

    public void setSixth_charge_power_time_week(String sixth_charge_power_time_week) {
        Sixth_charge_power_time_week = sixth_charge_power_time_week;
    }

    public String getSixth_charge_power_time_w() {
        return Sixth_charge_power_time_w;
    }

    public void setSixth_charge_power_time_w(String sixth_charge_power_time_w) {
        Sixth_charge_power_time_w = sixth_charge_power_time_w;
    }

    public String getSeventh_charge_start_time_hh() {
        return Seventh_charge_start_time_hh;
    }

    public void setSeventh_charge_start_time_hh(String seventh_charge_start_time_hh) {
        Seventh_charge_start_time_hh = seventh_charge_start_time_hh;
    }

    public String getSeventh_charge_start_time_mm() {
        return Seventh_charge_start_time_mm;
    }

    public void setSeventh_charge_start_time_mm(String seventh_charge_start_time_mm) {
        Seventh_charge_start_time_mm = seventh_charge_start_time_mm;
    }

    public String getSeventh_charge_end_time_hh() {
        return Seventh_charge_end_time_hh;
    }

    public void setSeventh_charge_end_time_hh(String seventh_charge_end_time_hh) {
        Seventh_charge_end_time_hh = seventh_charge_end_time_hh;
    }

    public String getSeventh_charge_end_time_mm() {
        return Seventh_charge_end_time_mm;
    }

    public void setSeventh_charge_end_time_mm(String seventh_charge_end_time_mm) {
        Seventh_charge_end_time_mm = seventh_charge_end_time_mm;
    }

    /**
     * Week string for the seventh charge slot, used at index 1.
     */
    public String getSeventh_charge_power_time_week() {
        return Seventh_charge_power_time_week;
    }

    public void setSeventh_charge_power_time_week(String seventh_charge_power_time_week) {
        Seventh_charge_power_time_week = seventh_charge_power_time_week;
    }

    public String getSeventh_charge_power_time_w() {
        return Seventh_charge_power_time_w;
    }

    public void setSeventh_charge_power_time_w(String seventh_charge_power_time_w) {
        Seventh_charge_power_time_w = seventh_charge_power_time_w;
    }

    public String getSecond_discharge_start_time_hh() {
        return Second_discharge_start_time_hh;
    }

    public void setSecond_discharge_start_time_hh(String second_discharge_start_time_hh) {
        Second_discharge_start_time_hh = second_discharge_start_time_hh;
    }

    public String getSecond_discharge_start_time_mm() {
        return Second_discharge_start_time_mm;
    }

    public void setSecond_discharge_start_time_mm(String second_discharge_start_time_mm) {
        Second_discharge_start_time_mm = second_discharge_start_time_mm;
    }

    public String getSecond_discharge_end_time_hh() {
        return Second_discharge_end_time_hh;
    }

    public void setSecond_discharge_end_time_hh(String second_discharge_end_time_hh) {
        Second_discharge_end_time_hh = second_discharge_end_time_hh;
    }

    public String getSecond_discharge_end_time_mm() {
        return Second_discharge_end_time_mm;
    }

    public void setSecond_discharge_end_time_mm(String second_discharge_end_time_mm) {
        Second_discharge_end_time_mm = second_discharge_end_time_mm;
    }

    /**
     * Week string for the second discharge slot, used at index 6.
     */
    public String getSecond_discharge_power_time_week() {
        return Second_discharge_power_time_week;
    }

    public void setSecond_discharge_power_time_week(String second_discharge_power_time_week) {
        Second_discharge_power_time_week = second_discharge_power_time_week;
    }

    public String getSecond_discharge_power_time_w() {
        return Second_discharge_power_time_w;
    }

    public void setSecond_discharge_power_time_w(String second_discharge_power_time_w) {
        Second_discharge_power_time_w = second_discharge_power_time_w;
    }

    public String getThird_discharge_start_time_hh() {
        return Third_discharge_start_time_hh;
    }

    public void setThird_discharge_start_time_hh(String third_discharge_start_time_hh) {
        Third_discharge_start_time_hh = third_discharge_start_time_hh;
    }

    public String getThird_discharge_start_time_mm() {
        return Third_discharge_start_time_mm;
    }

    public void setThird_discharge_start_time_mm(String third_discharge_start_time_mm) {
        Third_discharge_start_time_mm = third_discharge_start_time_mm;
    }

    public String getThird_discharge_end_time_hh() {
        return Third_discharge_end_time_hh;
    }

    public void setThird_discharge_end_time_hh(String third_discharge_end_time_hh) {
        Third_discharge_end_time_hh = third_discharge_end_time_hh;
    }

    public String getThird_discharge_end_time_mm() {
        return Third_discharge_end_time_mm;
    }

    public void setThird_discharge_end_time_mm(String third_discharge_end_time_mm) {
        Third_discharge_end_time_mm = third_discharge_end_time_mm;
    }

    /**
     * Week string for the third discharge slot, used at index 5.
     */
    public String getThird_discharge_power_time_week() {
        return Third_discharge_power_time_week;
    }

    public void setThird_discharge_power_time_week(String third_discharge_power_time_week) {
        Third_discharge_power_time_week = third_discharge_power_time_week;
    }

    public String getThird_discharge_power_time_w() {
        return Third_discharge_power_time_w;
    }

    public void setThird_discharge_power_time_w(String third_discharge_power_time_w) {
        Third_discharge_power_time_w = third_discharge_power_time_w;
    }

    public String getFourth_discharge_start_time_hh() {
        return Fourth_discharge_start_time_hh;
    }

    public void setFourth_discharge_start_time_hh(String fourth_discharge_start_time_hh) {
        Fourth_discharge_start_time_hh = fourth_discharge_start_time_hh;
    }

    public String getFourth_discharge_start_time_mm() {
        return Fourth_discharge_start_time_mm;
    }

    public void setFourth_discharge_start_time_mm(String fourth_discharge_start_time_mm) {
        Fourth_discharge_start_time_mm = fourth_discharge_start_time_mm;
    }

    public String getFourth_discharge_end_time_hh() {
        return Fourth_discharge_end_time_hh;
    }

    public void setFourth_discharge_end_time_hh(String fourth_discharge_end_time_hh) {
        Fourth_discharge_end_time_hh = fourth_discharge_end_time_hh;
    }

    public String getFourth_discharge_end_time_mm() {
        return Fourth_discharge_end_time_mm;
    }

    public void setFourth_discharge_end_time_mm(String fourth_discharge_end_time_mm) {
        Fourth_discharge_end_time_mm = fourth_discharge_end_time_mm;
    }

    /**
     * Week string for the fourth discharge slot, used at index 4.
     */
    public String getFourth_discharge_power_time_week() {
        return Fourth_discharge_power_time_week;
    }

    public void setFourth_discharge_power_time_week(String fourth_discharge_power_time_week) {
        Fourth_discharge_power_time_week = fourth_discharge_power_time_week;
    }

    public String getFourth_discharge_power_time_w() {
        return Fourth_discharge_power_time_w;
    }

    public void setFourth_discharge_power_time_w(String fourth_discharge_power_time_w) {
        Fourth_discharge_power_time_w = fourth_discharge_power_time_w;
    }

    public String getFifth_discharge_start_time_hh() {
        return Fifth_discharge_start_time_hh;
    }

    public void setFifth_discharge_start_time_hh(String fifth_discharge_start_time_hh) {
        Fifth_discharge_start_time_hh = fifth_discharge_start_time_hh;
    }

    public String getFifth_discharge_start_time_mm() {
        return Fifth_discharge_start_time_mm;
    }

    public void setFifth_discharge_start_time_mm(String fifth_discharge_start_time_mm) {
        Fifth_discharge_start_time_mm = fifth_discharge_start_time_mm;
    }

    public String getFifth_discharge_end_time_hh() {
        return Fifth_discharge_end_time_hh;
    }

    public void setFifth_discharge_end_time_hh(String fifth_discharge_end_time_hh) {
        Fifth_discharge_end_time_hh = fifth_discharge_end_time_hh;
    }

    public String getFifth_discharge_end_time_mm() {
        return Fifth_discharge_end_time_mm;
    }

    public void setFifth_discharge_end_time_mm(String fifth_discharge_end_time_mm) {
        Fifth_discharge_end_time_mm = fifth_discharge_end_time_mm;
    }

    /**
     * Week string for the fifth discharge slot, used at index 3.
     */
    public String getFifth_discharge_power_time_week() {
        return Fifth_discharge_power_time_week;
    }

    public void setFifth_discharge_power_time_week(String fifth_discharge_power_time_week) {
        Fifth_discharge_power_time_week = fifth_discharge_power_time_week;
    }

    public String getFifth_discharge_power_time_w() {
        return Fifth_discharge_power_time_w;
    }

    public void setFifth_discharge_power_time_w(String fifth_discharge_power_time_w) {
        Fifth_discharge_power_time_w = fifth_discharge_power_time_w;
    }

    public String getSixth_discharge_start_time_hh() {
        return Sixth_discharge_start_time_hh;
    }

    public void setSixth_discharge_start_time_hh(String sixth_discharge_start_time_hh) {
        Sixth_discharge_start_time_hh = sixth_discharge_start_time_hh;
    }

    public String getSixth_discharge_start_time_mm() {
        return Sixth_discharge_start_time_mm;
    }

    public void setSixth_discharge_start_time_mm(String sixth_discharge_start_time_mm) {
        Sixth_discharge_start_time_mm = sixth_discharge_start_time_mm;
    }

    public String getSixth_discharge_end_time_hh() {
        return Sixth_discharge_end_time_hh;
    }

    public void setSixth_discharge_end_time_hh(String sixth_discharge_end_time_hh) {
        Sixth_discharge_end_time_hh = sixth_discharge_end_time_hh;
    }

    public String getSixth_discharge_end_time_mm() {
        return Sixth_discharge_end_time_mm;
    }

    public void setSixth_discharge_end_time_mm(String sixth_discharge_end_time_mm) {
        Sixth_discharge_end_time_mm = sixth_discharge_end_time_mm;
    }

    /**
     * Week string for the sixth discharge slot, used at index 2.
     */
    public String getSixth_discharge_power_time_week() {
        return Sixth_discharge_power_time_week;
    }

    public void setSixth_discharge_power_time_week(String sixth_discharge_power_time_week) {
        Sixth_discharge_power_time_week = sixth_discharge_power_time_week;
    }

    public String getSixth_discharge_power_time_w() {
        return Sixth_discharge_power_time_w;
    }

    public void setSixth_discharge_power_time_w(String sixth_discharge_power_time_w) {
        Sixth_discharge_power_time_w = sixth_discharge_power_time_w;
    }

    public String getSeventh_discharge_start_time_hh() {
        return Seventh_discharge_start_time_hh;
    }

    public void setSeventh_discharge_start_time_hh(String seventh_discharge_start_time_hh) {
        Seventh_discharge_start_time_hh = seventh_discharge_start_time_hh;
    }

    public String getSeventh_discharge_start_time_mm() {
        return Seventh_discharge_start_time_mm;
    }

    public void setSeventh_discharge_start_time_mm(String seventh_discharge_start_time_mm) {
        Seventh_discharge_start_time_mm = seventh_discharge_start_time_mm;
    }

    public String getSeventh_discharge_end_time_hh() {
        return Seventh_discharge_end_time_hh;
    }

    public void setSeventh_discharge_end_time_hh(String seventh_discharge_end_time_hh) {
        Seventh_discharge_end_time_hh = seventh_discharge_end_time_hh;
    }

    public String getSeventh_discharge_end_time_mm() {
        return Seventh_discharge_end_time_mm;
    }

    public void setSeventh_discharge_end_time_mm(String seventh_discharge_end_time_mm) {
        Seventh_discharge_end_time_mm = seventh_discharge_end_time_mm;
    }

    /**
     * Week string for the seventh discharge slot, used at index 1.
     */
    public String getSeventh_discharge_power_time_week() {
        return Seventh_discharge_power_time_week;
    }

    public void setSeventh_discharge_power_time_week(String seventh_discharge_power_time_week) {
        Seventh_discharge_power_time_week = seventh_discharge_power_time_week;
    }

    /**
     * Power string of the last discharge slot, the final field parseWorkDaysData fills.
     */
    public String getSeventh_discharge_power_time_w() {
        return Seventh_discharge_power_time_w;
    }

    public void setSeventh_discharge_power_time_w(String seventh_discharge_power_time_w) {
        Seventh_discharge_power_time_w = seventh_discharge_power_time_w;
    }

    /**
     * Read by getChargeWorkDaysList for index 6, together with the second charge start minute.
     */
    public String getSecond_charge_start_time_hh() {
        return Second_charge_start_time_hh;
    }

    public void setSecond_charge_start_time_hh(String second_charge_start_time_hh) {
        Second_charge_start_time_hh = second_charge_start_time_hh;
    }

    /**
     * Returns the live list that parseTimeOfUseBmsMode clears and parseTimeOfUseBmsModeSoc
     * mutates, not a copy.
     */
    public List<TimeOfUseBmsMode> getDischargeTimeOfUseBmsModeList() {
        return dischargeTimeOfUseBmsModeList;
    }

    /**
     * parseTimeOfUseBmsMode clears and refills whatever list is set here, including a caller's own
     * list. A null makes its clear call throw, which is logged, and the list stays null.
     */
    public void setDischargeTimeOfUseBmsModeList(List<TimeOfUseBmsMode> dischargeTimeOfUseBmsModeList) {
        this.dischargeTimeOfUseBmsModeList = dischargeTimeOfUseBmsModeList;
    }

    /**
     * Returns the live charge list; its entries gain SOC values in place when
     * parseTimeOfUseBmsModeSoc(pal, true) runs.
     */
    public List<TimeOfUseBmsMode> getChargeTimeOfUseBmsModeList() {
        return chargeTimeOfUseBmsModeList;
    }

    /**
     * The list set here is cleared on the next parseTimeOfUseBmsMode call. An unmodifiable list
     * makes clear throw, which is caught and logged, so nothing is parsed.
     */
    public void setChargeTimeOfUseBmsModeList(List<TimeOfUseBmsMode> chargeTimeOfUseBmsModeList) {
        this.chargeTimeOfUseBmsModeList = chargeTimeOfUseBmsModeList;
    }
}
