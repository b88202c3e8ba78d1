/*
 * Turns smart-socket codes into localized display text: device status ints, "lt"/"gt"/"eq"
 * condition symbols, sunrise or sunset offsets, grid values, weekday numbers and compact hhmm
 * times. It keeps no state, and each method is static and independent. getDeviceStatusName and
 * getSmartSocketAlarmList read strings from the Context they are given. The other methods read
 * them from ActivityUtils.getTopActivity(), so they rely on an activity being in the foreground.
 * Codes outside each method's known set give an empty string rather than an exception.
 */
package com.norverio.smart_socket.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.utils.AppLog;
import com.norverio.storage.R;

import java.util.ArrayList;
import java.util.List;

public class SmarkSocketUtils {

    /**
     * DEVICE_ON, DEVICE_OFF, STATUS_ONLINE and STATUS_OFFLINE are 1 to 4, all distinct, so
     * getDeviceStatusName can tell all four apart in a single int.
     */
    public static  final int DEVICE_ON = 1;//开启设备
    public static  final int DEVICE_OFF = 2;//关闭设备

    //智能插座状态的枚举
    public static final int STATUS_ONLINE = 3;  //在线状态

    public static final int STATUS_OFFLINE = 4;  //离线状态

    /**
     * 获取智能插座的 开 关 离线 状态
     */

    public static String getDeviceStatusName(Context context,int deviceStatus) {

        if (DEVICE_ON == deviceStatus){
            return context.getString(R.string.common_already_on); //开启
        }
        if (DEVICE_OFF == deviceStatus){
            return context.getString(R.string.common_already_off); //关闭
        }

        // Offline is checked after on and off; the order does not matter because the values never
        // overlap.
        if (STATUS_OFFLINE == deviceStatus){
            return context.getString(R.string.common_battery_off_line); //离线
        }
        // Any other value, including STATUS_ONLINE (3), falls through to an empty label.
        return "";
    }

    /**
     * 获取智能插座设备告警信息
     */
    public static List<SmartDeviceDetailBean.AlarmBeanListBean> getSmartSocketAlarmList(Context context){
        // Builds five fixed entries, indexes 0 to 4, each pairing an icon with its error text and
        // solution text; a new list is made on every call, so callers may change it.
        List<SmartDeviceDetailBean.AlarmBeanListBean> list = new ArrayList<>();
        list.add(new SmartDeviceDetailBean.AlarmBeanListBean(R.mipmap.common_icon_smart_socket_error_0, context.getString(R.string.common_smart_socket_error_0),context.getString(R.string.common_smart_socket_solution_0)));
        list.add(new SmartDeviceDetailBean.AlarmBeanListBean(R.mipmap.common_icon_smart_socket_error_1, context.getString(R.string.common_smart_socket_error_1),context.getString(R.string.common_smart_socket_solution_1)));
        list.add(new SmartDeviceDetailBean.AlarmBeanListBean(R.mipmap.common_icon_smart_socket_error_2, context.getString(R.string.common_smart_socket_error_2),context.getString(R.string.common_smart_socket_solution_2)));
        list.add(new SmartDeviceDetailBean.AlarmBeanListBean(R.mipmap.common_icon_smart_socket_error_3, context.getString(R.string.common_smart_socket_error_3),context.getString(R.string.common_smart_socket_solution_3)));
        list.add(new SmartDeviceDetailBean.AlarmBeanListBean(R.mipmap.common_icon_smart_socket_error_4, context.getString(R.string.common_smart_socket_error_4),context.getString(R.string.common_smart_socket_solution_4)));
        return list;
    }

    /**
     * 获取对应的显示的文字
     */

    public static String getConditionSymbolName(String conditionSymbol) {

        // A switch on a String throws NullPointerException for a null symbol; an unknown non-null
        // symbol returns "".
        switch (conditionSymbol) {
            case "lt":
                return ActivityUtils.getTopActivity().getString(R.string.common_lower_than);
            case "gt":
                return ActivityUtils.getTopActivity().getString(R.string.common_higher_than);
            case "eq":
                return ActivityUtils.getTopActivity().getString(R.string.common_equal_to);
            default:
                return "";
        }
    }

    /**
     * 获取对应的显示的文字
     */

    public static String getPriceConditionSymbolName(String conditionSymbol) {

        // Same mapping as getConditionSymbolName, but lt and gt use the less-than and greater-than
        // wording meant for prices.
        switch (conditionSymbol) {
            case "lt":
                return  ActivityUtils.getTopActivity().getString(R.string.common_less_than);
            case "gt":
                return  ActivityUtils.getTopActivity().getString(R.string.common_greater_than);
            case "eq":
                return  ActivityUtils.getTopActivity().getString(R.string.common_equal_to);
            default:
                return "";
        }
    }


    /**
     * Builds the label from symbol, type and time. For example "forward", "sunrise", "15" gives
     * the before-sunrise text, then " 15 ", then the minute unit. Any type other than "sunrise" is
     * treated as sunset.
     */
    public static String getSunTimeName(Context context, String conditionSymbol, String type,String time) {
        String sunTime = "";
        // The minute unit is read before the switch, even on the "eq" and default paths that do
        // not use it.
        String minUnitStr   = ActivityUtils.getTopActivity().getString(R.string.common_unit_min);
        switch (conditionSymbol) {
            case "forward"://提前
                if ("sunrise".equals(type)){ //日出
                    sunTime = ActivityUtils.getTopActivity().getString(R.string.common_before_sunrise) + " " + time + " " +   minUnitStr;
                } else { //日落
                    sunTime = ActivityUtils.getTopActivity().getString(R.string.common_before_sunset) + " " + time + " " +   minUnitStr;
                }
                break;
            case "backward"://延迟
                if ("sunrise".equals(type)){ //日出
                    sunTime = ActivityUtils.getTopActivity().getString(R.string.common_after_sunrise) + " " + time + " " +   minUnitStr;
                } else { //日落
                    sunTime = ActivityUtils.getTopActivity().getString(R.string.common_after_sunset) + " " + time + " " +   minUnitStr;
                }
                break;
            // For "eq" the time argument is ignored and only the at-sunrise or at-sunset text is
            // returned.
            case "eq"://日出时
                if ("sunrise".equals(type)){ //日出
                    sunTime = ActivityUtils.getTopActivity().getString(R.string.common_at_sunrise);
                }else { //日落
                    sunTime = ActivityUtils.getTopActivity().getString(R.string.common_at_sunset);
                }

                break;
            default:
                sunTime = "";
                break;
        }
        return sunTime;
    }

    /**
     * 获取对应的电网显示的文字
     */

    public static String getGridName(String conditionVal) {

        // Only "2" (grid) and "3" (off-grid) have labels; every other value gives "".
        switch (conditionVal) {
            case "2":
                return ActivityUtils.getTopActivity().getString(R.string.common_plant_type_grid);
            case "3":
                return ActivityUtils.getTopActivity().getString(R.string.common_off_the_grid);
            default:
                return "";
        }
    }


    /**
     * 获取对应的显示的文字
     */

    public static String getWeekByType(int week) {

        // 1 to 7 map Monday to Sunday, 0 means a one-time run and -1 means every day.
        switch (week) {
            case 1:
                return ActivityUtils.getTopActivity().getString(R.string.local_monday);
            case 2:
                return ActivityUtils.getTopActivity().getString(R.string.local_tuesday);
            case 3:
                return ActivityUtils.getTopActivity().getString(R.string.local_wednesday);
            case 4:
                return ActivityUtils.getTopActivity().getString(R.string.local_thursday);
            case 5:
                return ActivityUtils.getTopActivity().getString(R.string.local_friday);
            case 6:
                return ActivityUtils.getTopActivity().getString(R.string.local_saturday);
            case 7:
                return ActivityUtils.getTopActivity().getString(R.string.local_sunday);
            case 0:
                return ActivityUtils.getTopActivity().getString(R.string.common_only_once);
            case -1:
                return ActivityUtils.getTopActivity().getString(R.string.common_every_day);
            default:
                return "";
        }
    }

    /**
     * 时间和分钟
     */

    public static String getFixedTimeStr(String hhmm){
        // Left-pads the input to four characters so the first two are the hour: "930" becomes
        // "0930" and then "09:30", and "5" becomes "0005" and then "00:05". Longer input keeps the
        // rest as minutes, so "12345" gives "12:345".
        String hour =  "";
        String minute = "";

        if (!TextUtils.isEmpty(hhmm)){

            if (hhmm.length() <= 1) {
                hhmm = "000" + hhmm;
            }else if (hhmm.length() <= 2) {
                hhmm = "00" + hhmm;
            }else if (hhmm.length() <= 3) {
                hhmm = "0" + hhmm;
            }

            if (!TextUtils.isEmpty(hhmm)){
                hour =  hhmm.substring(0,2);
                minute = hhmm.substring(2,hhmm.length());
            }

        }

        // Debug log of the split hour and minute parts.
        AppLog.d("sam","=="+"hour" + "=="+hour+"=="+minute);

        // A null or empty input leaves hour empty, so "" is returned.
        if (!TextUtils.isEmpty(hour)){
            return hour +":"+minute;
        }
        return "";
    }
}
