/*
 * Decodes a battery-count response into per-group totals of clusters, packs, units and temperature
 * points, and turns a group number plus a cluster or pack number into a flat zero-based offset
 * across all groups. parseHex must run first, because every other method reads the list it fills.
 * Offsets add up the totals of groups with a lower number. Group numbers come from the slot
 * position in the response, so the numbers can skip when a slot is empty.
 */
package com.norverio.connection.ble.fragment.store.battery.data;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BatteryCountModel {

    private static final int GROUP_COUNT_MAX = 3;

    private final List<GroupCountInfo> groupList = new ArrayList<>();

    public int getGroupTotal() {
        return groupList.size();
    }

    public List<GroupCountInfo> getGroupList() {
        return groupList;
    }

    /**
     * Rebuilds the list from scratch; each record is 16 hex characters starting at character 10,
     * e.g. slot 1 is substring(26, 42). Any exception, such as from a short or null string or bad
     * hex, is swallowed and leaves the groups already added.
     */
    public void parseHex(String hex) {
        try {
            groupList.clear();
            for (int i = 0; i < GROUP_COUNT_MAX; i++) {
                GroupCountInfo item = new GroupCountInfo();
                item.parseData(hex.substring(10 + i * 16, 10 + (i + 1) * 16));
                // Slots with zero clusters are dropped, but num keeps the slot position: if only
                // slot 3 has clusters, the list holds one group numbered 3.
                if (item.groupCusterTotal > 0) {
                    item.num = i + 1;
                    groupList.add(item);
                }
            }
            int paraCount = Integer.parseInt(hex.substring(6, 10), 16);
            String typeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
            // no group reported but data present: fall back to the device's default battery count
            if (DeviceTypeUtil.isAsiaAfricaDevice(typeCode) && groupList.isEmpty() && paraCount > 0) {
                // Fallback groups keep every total at zero, so the cluster, pack and offset sums
                // count nothing for them.
                int num = BatteryBrandHelper.getDeterminedBatteryNum(typeCode);
                for (int i = 0; i < num; i++) {
                    GroupCountInfo item = new GroupCountInfo();
                    item.num = i + 1;
                    groupList.add(item);
                }
            }
        } catch (Exception e) {
        }
    }

    public int getClusterCount() {
        int count = 0;
        for (GroupCountInfo item : groupList) {
            count += item.groupCusterTotal;
        }
        return count;
    }

    /**
     * Example: group 1 with 2 clusters of 3 packs and group 2 with 1 cluster of 4 packs give 6 + 4
     * = 10.
     */
    public int getPackCount() {
        int count = 0;
        for (GroupCountInfo item : groupList) {
            count += item.groupCusterTotal * item.groupPackTotal;
        }
        return count;
    }

    public int getPackCount(int num) {
        for (GroupCountInfo item : groupList) {
            if (item.num == num) {
                return item.groupCusterTotal * item.groupPackTotal;
            }
        }
        return 0;
    }

    /**
     * Counts the clusters of every lower-numbered group, then adds the zero-based position inside
     * the target group; with group 1 holding 2 clusters, newNum 2 and clusterNum 1 give 2.
     */
    public int getClusterOffset(int newNum, int clusterNum) {
        int clusterOffset = 0;
        for (GroupCountInfo item : groupList) {
            if (newNum > item.num) {
                clusterOffset += item.groupCusterTotal;
            }
        }
        clusterOffset += clusterNum - 1;
        return clusterOffset;
    }

    /**
     * Sums the units of all lower-numbered groups, then adds packNum - 1 steps of groupPackTotal *
     * groupUnitTotal inside the target group; e.g. group 1 with 1 cluster, 2 packs and 16 units
     * gives 32, and newNum 2, packNum 2 with 3 packs of 16 units adds 48, for 80.
     */
    public int getUnitOffset(int newNum, int packNum) {
        int unitOffset = 0;

        for (GroupCountInfo item : groupList) {
            if (newNum > item.num) {
                unitOffset += item.groupCusterTotal * item.groupPackTotal * item.groupUnitTotal;
            }
        }
        for (GroupCountInfo item : groupList) {
            if (newNum == item.num) {
                unitOffset += (packNum - 1) * item.groupPackTotal * item.groupUnitTotal;
            }
        }
        return unitOffset;
    }

    /**
     * Same layout as getUnitOffset, with groupTempTotal in place of groupUnitTotal.
     */
    public int getTemperatureOffset(int newNum, int packNum) {
        int temperatureOffset = 0;
        for (GroupCountInfo item : groupList) {
            if (newNum > item.num) {
                temperatureOffset += item.groupCusterTotal * item.groupPackTotal * item.groupTempTotal;
            }
        }
        for (GroupCountInfo item : groupList) {
            if (newNum == item.num) {
                temperatureOffset += (packNum - 1) * item.groupPackTotal * item.groupTempTotal;
            }
        }
        return temperatureOffset;
    }

    /**
     * Returns null for a number that no group has, including a slot dropped for having no
     * clusters.
     */
    public GroupCountInfo getGroupCountInfo(int num) {
        for (GroupCountInfo item : getGroupList()) {
            if (num == item.num) {
                return item;
            }
        }
        return null;
    }

    public static final class GroupCountInfo {

        public int num;     // 1-based group number
        public int groupCusterTotal;
        public int groupPackTotal;
        public int groupUnitTotal;
        public int groupTempTotal;
        public String batteryBrand;

        public static final int BATTERY_DEFAULT_NUM = 1;

        public GroupCountInfo() {
        }

        public GroupCountInfo(int num) {
            this.num = num;
        }

        /**
         * Needs at least 16 characters: four 4-character hex fields in the order clusters, packs,
         * units, temperatures, e.g. "000A" gives 10.
         */
        public void parseData(String hex) {
            groupCusterTotal = Integer.parseInt(hex.substring(0, 4), 16);
            groupPackTotal = Integer.parseInt(hex.substring(4, 8), 16);
            groupUnitTotal = Integer.parseInt(hex.substring(8, 12), 16);
            groupTempTotal = Integer.parseInt(hex.substring(12, 16), 16);
        }
    }
}
