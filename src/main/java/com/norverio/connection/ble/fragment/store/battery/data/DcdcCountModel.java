package com.norverio.connection.ble.fragment.store.battery.data;

import java.util.ArrayList;
import java.util.List;

/**
 * DCDC layout table (function 35, 31 registers from 0x0004): system info address and length, the
 * group count, then two group blocks of 14 registers. A group block holds its cluster count and
 * the address and length of its total info, and the address, per-cluster offset and length of its
 * BMS, display and device info; the last register is reserved.
 */
public class DcdcCountModel {
    private static final int GROUP_COUNT_MAX = 2;
    private static final int GROUP_BLOCK = 14;

    public int systemInfoStartAddress;
    public int systemInfoValidLength;
    public int groupTotal;
    private final List<DcdcGroupInfo> groupList = new ArrayList<>();

    public List<DcdcGroupInfo> getGroupList() {
        return groupList;
    }

    /** Groups without clusters are left out but keep their number. A short reply keeps what it has parsed. */
    public void parseHex(String hex) {
        groupList.clear();
        groupTotal = 0;
        try {
            String data = hex.substring(6);
            systemInfoStartAddress = word(data, 0);
            systemInfoValidLength = word(data, 1);
            int count = Math.min(word(data, 2), GROUP_COUNT_MAX);
            for (int i = 0; i < count; i++) {
                int base = 3 + i * GROUP_BLOCK;
                DcdcGroupInfo item = new DcdcGroupInfo();
                item.num = i + 1;
                item.clusterCount = word(data, base);
                item.groupTotalInfoStartAddress = word(data, base + 1);
                item.groupTotalInfoValidLength = word(data, base + 2);
                item.groupBmsInfoStartAddress = word(data, base + 3);
                item.groupBmsInfoOffset = word(data, base + 4);
                item.groupBmsInfoValidLength = word(data, base + 5);
                item.groupDisplayInfoStartAddress = word(data, base + 6);
                item.groupDisplayInfoOffset = word(data, base + 7);
                item.groupDisplayInfoValidLength = word(data, base + 8);
                item.groupDeviceInfoStartAddress = word(data, base + 9);
                item.groupDeviceInfoOffset = word(data, base + 10);
                item.groupDeviceInfoValidLength = word(data, base + 11);
                if (item.clusterCount > 0) {
                    groupList.add(item);
                }
            }
        } catch (Exception ignored) {
        }
        groupTotal = groupList.size();
    }

    private static int word(String data, int index) {
        return Integer.parseInt(data.substring(index * 4, index * 4 + 4), 16);
    }

    public static final class DcdcGroupInfo {
        public int num;
        public int clusterCount;
        public int groupTotalInfoStartAddress;
        public int groupTotalInfoValidLength;
        public int groupBmsInfoStartAddress;
        public int groupBmsInfoOffset;
        public int groupBmsInfoValidLength;
        public int groupDisplayInfoStartAddress;
        public int groupDisplayInfoOffset;
        public int groupDisplayInfoValidLength;
        public int groupDeviceInfoStartAddress;
        public int groupDeviceInfoOffset;
        public int groupDeviceInfoValidLength;
    }
}
