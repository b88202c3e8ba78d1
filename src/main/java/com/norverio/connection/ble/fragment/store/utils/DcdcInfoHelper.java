/*
 * Builds the read commands for DC-DC groups and parses their hex replies. parseGroupCount must run
 * first: it fills dcdcCountModel with the start addresses, lengths and cluster counts that every
 * other command builder reads. Group total info is requested one group at a time, with curPos as
 * the cursor. BMS, display and device commands are built for every cluster at once, and each key
 * ends in the group num and the cluster index. parseBmsInfo caches serial numbers that
 * parseDeviceInfo and parseDisplayInfo look up later. BMS replies must therefore be parsed first,
 * or those results carry an empty serial.
 */
package com.norverio.connection.ble.fragment.store.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.battery.data.DcdcCountModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class DcdcInfoHelper {
    public static final String GET_DCDC_GROUP_COUNT_KEY = "GET_DCDC_GROUP_COUNT";
    public static final String GET_DCDC_GROUP_INFO_KEY = "GET_DCDC_GROUP_INFO_KEY";
    public static final String GET_DCDC_SYSTEM_INFO_KEY = "GET_DCDC_SYSTEM_INFO_KEY";

    public static final String GET_DCDC_BMS_INFO_KEY = "GET_DCDC_BMS_INFO_KEY";
    public static final String GET_DCDC_DISPLAY_INFO_KEY = "GET_DCDC_DISPLAY_INFO_KEY";
    public static final String GET_DCDC_DEVICE_INFO_KEY = "GET_DCDC_DEVICE_INFO_KEY";

    /**
     * dcdc分组的数量
     */
    public DcdcCountModel dcdcCountModel = new DcdcCountModel();
    /**
     * Cache of BMS serials, appended to by parseBmsInfo and never deduplicated. getBmsInfoSn
     * returns the first match, so an old entry hides a newer one for the same group and cluster
     * unless clearBmsInfoList runs between rounds.
     */
    private final List<DcdcBmsInfo> dcdcBmsInfoList = new ArrayList<>();
    /**
     * 当前正在读取总信息的分组下标
     */
    private int curPos;

    /**
     * 获取dcdc分组个数
     */
    public List<SendDataBean> getGroupCountCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(GET_DCDC_GROUP_COUNT_KEY, BleStoreParam.StORE_H2_GET_DCDC_COUNT_INFO));
        return list;
    }

    /**
     * 获取系统信息
     */
    public List<SendDataBean> getSystemInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The address and length come from dcdcCountModel, so this is only meaningful after
        // parseGroupCount. The address is held as a decimal int and is converted to a hex string
        // by tenTo16.
        list.add(new SendDataBean(GET_DCDC_SYSTEM_INFO_KEY, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcCountModel.systemInfoStartAddress), dcdcCountModel.systemInfoValidLength)));
        return list;
    }

    /**
     * Pages through the groups. Passing true restarts at index 0 and false advances one; null
     * means there are no more groups. With two groups: true gives group 0, false gives group 1,
     * and the next false returns null and leaves curPos at 2.
     */
    public List<SendDataBean> getGroupTotalInfoCmdList(boolean newRequest) {
        if (newRequest) {
            curPos = 0;
        } else {
            curPos++;
        }
        if (curPos >= dcdcCountModel.getGroupList().size()) {
            return null;
        }

        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(getGroupTotalInfoKey(), ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcCountModel.getGroupList().get(curPos).groupTotalInfoStartAddress), dcdcCountModel.getGroupList().get(curPos).groupTotalInfoValidLength)));
        return list;
    }

    public List<SendDataBean> getGroupBmsInfoCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        for (DcdcCountModel.DcdcGroupInfo groupInfo : dcdcCountModel.getGroupList()) {
            for (int i = 0; i < groupInfo.clusterCount; i++) {
                // Each cluster's block sits one offset further on. With start 100, offset 50 and i
                // = 2, the read starts at 200. A group with clusterCount 0 adds no commands.
                int startAddress = groupInfo.groupBmsInfoStartAddress + groupInfo.groupBmsInfoOffset * i;
                int length = groupInfo.groupBmsInfoValidLength;
                // The key gets the group num plus the zero-based cluster index. For group 3,
                // cluster 1 it becomes GET_DCDC_BMS_INFO_KEY3_1, which lets the caller recover
                // both numbers to pass to the parse methods.
                list.add(new SendDataBean(getGroupBmsInfoKey() + groupInfo.num + "_" + i, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(startAddress), length)));
            }
        }
        return list;
    }

    public List<SendDataBean> getGroupDisplayInfoCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        for (DcdcCountModel.DcdcGroupInfo groupInfo : dcdcCountModel.getGroupList()) {
            for (int i = 0; i < groupInfo.clusterCount; i++) {
                // Same addressing as the BMS commands, using the display block's start, offset and
                // length.
                int startAddress = groupInfo.groupDisplayInfoStartAddress + groupInfo.groupDisplayInfoOffset * i;
                int length = groupInfo.groupDisplayInfoValidLength;
                list.add(new SendDataBean(getGroupDisplayInfoKey() + groupInfo.num + "_" + i, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(startAddress), length)));
            }
        }
        return list;
    }

    public List<SendDataBean> getGroupDeviceInfoCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        for (DcdcCountModel.DcdcGroupInfo groupInfo : dcdcCountModel.getGroupList()) {
            for (int i = 0; i < groupInfo.clusterCount; i++) {
                // Same addressing as the BMS commands, using the device block's start, offset and
                // length.
                int startAddress = groupInfo.groupDeviceInfoStartAddress + groupInfo.groupDeviceInfoOffset * i;
                int length = groupInfo.groupDeviceInfoValidLength;
                list.add(new SendDataBean(getGroupDeviceInfoKey() + groupInfo.num + "_" + i, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(startAddress), length)));
            }
        }
        return list;
    }

    /**
     * groupNum and clusterNum must be the same strings that later lookups pass in. Otherwise
     * getBmsInfoSn finds nothing.
     */
    public void parseBmsInfo(String groupNum, String clusterNum, String value) {
        DcdcBmsInfo bmsInfo = new DcdcBmsInfo();
        bmsInfo.groupNum = groupNum;
        bmsInfo.clusterNum = clusterNum;
        int startIndex = 86;
        int endIndex = 126;
        // Takes the 40 hex characters at positions 86 to 126 and strips whitespace before decoding
        // them to text. A reply shorter than 126 characters throws
        // StringIndexOutOfBoundsException.
        String snData = value.substring(startIndex, endIndex).replaceAll("\\s*", "").trim();
        bmsInfo.bmsSn = LocalUtils.convertHexToString(snData).trim();
        dcdcBmsInfoList.add(bmsInfo);
    }

    public void clearBmsInfoList() {
        dcdcBmsInfoList.clear();
    }

    /**
     * Linear search that returns the first entry matching both numbers, or an empty string when
     * none matches.
     */
    public String getBmsInfoSn(String groupNum, String clusterNum) {
        for (DcdcBmsInfo bmsInfo : dcdcBmsInfoList) {
            if (bmsInfo.clusterNum.equals(clusterNum) && bmsInfo.groupNum.equals(groupNum)) {
                return bmsInfo.bmsSn;
            }
        }
        return "";
    }

    public DcdcDeviceInfo parseDeviceInfo(String groupNum, String clusterNum, String strValue) {
        DcdcDeviceInfo deviceInfo = new DcdcDeviceInfo();
        deviceInfo.groupNum = groupNum;
        deviceInfo.clusterNum = clusterNum;

        int startIndex = 14;
        int endIndex = 18;
        // Reads one register (4 hex characters at positions 14 to 18) as an int and formats it
        // with set3PointData. An "N/A" result is shown as an empty string.
        deviceInfo.dcdcHardwardVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(strValue.substring(startIndex, endIndex)));
        if ("N/A".equals(deviceInfo.dcdcHardwardVer)) {
            deviceInfo.dcdcHardwardVer = "";
        }
        startIndex = 18;
        endIndex = 22;
        deviceInfo.dcdcSoftwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(strValue.substring(startIndex, endIndex)));
        if ("N/A".equals(deviceInfo.dcdcSoftwareVer)) {
            deviceInfo.dcdcSoftwareVer = "";
        }
        // Filled from the cache, so it stays empty unless the matching BMS reply was parsed
        // earlier.
        deviceInfo.bmsSn = getBmsInfoSn(groupNum, clusterNum);
        return deviceInfo;
    }

    /**
     * groupNum and clusterNum are used only to look up the serial and are not stored on the
     * result.
     */
    public DcdcDisplayInfo parseDisplayInfo(String groupNum, String clusterNum, String strValue) {
        DcdcDisplayInfo displayInfo = new DcdcDisplayInfo();

        int startIndex = 54;
        int endIndex = 58;
        // The register at characters 54 to 58 is parsed as base 16. Non-hex text throws
        // NumberFormatException.
        displayInfo.heatFilmstat = Integer.parseInt(strValue.substring(startIndex, endIndex), 16);
        displayInfo.bmsSn = getBmsInfoSn(groupNum, clusterNum);
        return displayInfo;
    }


    /**
     * 获取当前正在请求的分组的num
     */
    public int getCurTotalInfoNum() {
        // Needed because curPos stays past the end once paging has returned null. In that case
        // this returns 0 instead of throwing.
        if (curPos >= dcdcCountModel.getGroupList().size()) {
            return 0;
        }
        return dcdcCountModel.getGroupList().get(curPos).num;
    }

    public void parseGroupCount(String value) {
        dcdcCountModel.parseHex(value);
    }


    public String getGroupCountKey() {
        return GET_DCDC_GROUP_COUNT_KEY;
    }

    public String getGroupTotalInfoKey() {
        return GET_DCDC_GROUP_INFO_KEY;
    }

    public String getSystemInfoKey() {
        return GET_DCDC_SYSTEM_INFO_KEY;
    }

    public String getGroupBmsInfoKey() {
        return GET_DCDC_BMS_INFO_KEY;
    }

    public String getGroupDisplayInfoKey() {
        return GET_DCDC_DISPLAY_INFO_KEY;
    }

    public String getGroupDeviceInfoKey() {
        return GET_DCDC_DEVICE_INFO_KEY;
    }


    public static final class DcdcBmsInfo {
        public String groupNum;
        public String clusterNum;
        public String bmsSn;
    }

    public static final class DcdcDisplayInfo {
        public String bmsSn;
        public int heatFilmstat;

        /**
         * Maps 2, 1 and 0 to alarm, heating and not-heating strings, and any other value to null.
         * It resolves the strings through the current top activity, so one must exist.
         */
        public String getBatteryHeatStatus() {
            if (heatFilmstat == 2) {
                return ActivityUtils.getTopActivity().getString(R.string.local_alarm);
            } else if (heatFilmstat == 1) {
                return ActivityUtils.getTopActivity().getString(R.string.local_heating);
            } else if (heatFilmstat == 0) {
                return ActivityUtils.getTopActivity().getString(R.string.local_no_heating);
            }
            return null;
        }

        /**
         * Only states 2 and 1 have an icon. A state of 0 or anything else yields null.
         */
        public Integer getBatteryIconRes() {
            if (heatFilmstat == 2) {
                return R.drawable.local_battery_heat_alarm;
            } else if (heatFilmstat == 1) {
                return R.drawable.local_battery_heating;
            }
            return null;
        }
    }

    public static final class DcdcDeviceInfo {
        public String groupNum;
        public String clusterNum;
        public String dcdcHardwardVer;
        public String dcdcSoftwareVer;
        public String bmsSn;
    }
}
