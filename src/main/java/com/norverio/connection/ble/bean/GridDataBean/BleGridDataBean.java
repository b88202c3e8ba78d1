/*
 * Turns a raw BLE grid-data frame, handled as a string read at fixed character offsets, into a
 * formatted time, and a second frame into country and safety-type codes plus a country name looked
 * up through SafeTypeUtil. The constructor and setTime both run timeData, while setSafeTypeData is
 * a separate call that fills the other fields. Each parse catches every exception and only logs
 * it, so a frame too short for an offset leaves the fields after the failing step at their earlier
 * values.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import android.content.Context;

import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.List;

/**
 * 功能描述:并网数据时间信息的bean类
 */
public class BleGridDataBean {

    /**
     * 数据长度
     */
    private String Length;
    /**
     * 时间
     */
    private String time;
    /**
     * 安规国家
     */
    private String country;
    /**
     * 安规国家code
     */
    private Integer countryCode;
    /**
     * 安规类型code
     */
    private Integer safeTypeCode;

    public BleGridDataBean(String rawData) {
        timeData(rawData);
    }

    /**
     * Characters 4–6 give the length and 6–10 the year; month, day, hour, minute and second take
     * two characters each from 10 to 20, so the frame needs at least 20 characters.
     */
    private void timeData(String rawData) {
        try {
            AppLog.d("gridData=" + rawData);
            Length = LocalUtils.unit16TO10_int(rawData.substring(4, 6));
            AppLog.d("Length=" + Length);
            String year = LocalUtils.unit16TO10_int(rawData.substring(6, 10));
            AppLog.d("year=" + year);
            String month = LocalUtils.unit16TO10Add0(rawData.substring(10, 12));
            AppLog.d("month=" + month);
            String day = LocalUtils.unit16TO10Add0(rawData.substring(12, 14));
            AppLog.d("day=" + day);
            String hour = LocalUtils.unit16TO10Add0(rawData.substring(14, 16));
            AppLog.d("hour=" + hour);
            String min = LocalUtils.unit16TO10Add0(rawData.substring(16, 18));
            AppLog.d("min=" + min);
            String sec = LocalUtils.unit16TO10Add0(rawData.substring(18, 20));
            AppLog.d("ss=" + sec);
            // The parts are joined as "year-month-day hour:min:sec"; time is assigned only here,
            // after every part has parsed, so a failure keeps the old time even though Length may
            // already be updated.
            time = year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + sec;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 功能描述:设置安规信息
     */
    public void setSafeTypeData(Context context, String gridData) {
        try {
            AppLog.d("gridData=" + gridData);
            // The country code is characters 6–8 and the safety type 8–10; parseInt throws if the
            // conversion result is not numeric, and the catch then leaves the later fields unset.
            countryCode = Integer.parseInt(LocalUtils.unit16TO10_int(gridData.substring(6, 8)));
            AppLog.d("countryCode=" + countryCode);
            safeTypeCode = Integer.parseInt(LocalUtils.unit16TO10_int(gridData.substring(8, 10)));
            AppLog.d("safeTypeCode=" + safeTypeCode);
            List<SafeTypeBean> allSafeType = SafeTypeUtil.getSafeTypeList(context, null);
            // The loop does not break, so if several entries share the code the last one wins;
            // with no match, country keeps its earlier value, which is null on a fresh object.
            for (int i = 0; i < allSafeType.size(); i++) {
                if (String.valueOf(countryCode).equals(allSafeType.get(i).getCountryCode())) {
                    country = allSafeType.get(i).getCountry();
                }
            }
            AppLog.d("country=" + country);
        } catch (Exception e) {
            AppLog.d("Exception=" + e.toString());
        }
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getTime() {
        return time;
    }

    /**
     * Takes a whole frame rather than a time string, so it also overwrites Length.
     */
    public void setTime(String rawData) {
        timeData(rawData);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getSafeTypeCode() {
        return safeTypeCode;
    }

    public void setSafeTypeCode(Integer safeTypeCode) {
        this.safeTypeCode = safeTypeCode;
    }

}
