/*
 * Builds read commands for a multi-group battery store and parses the hex replies into a tree in
 * bmsGroupInfoItemList: groups, then boxes (clusters), then packs. The expected order is
 * getGroupCountCmd, then parseGroupCount, which fills batteryCountModel, creates one item per
 * group and resets both cursors. Cluster commands are then paged with curCluster, and each reply
 * adds a box to its group. Pack commands are paged four packs at a time with curPack, and each
 * reply attaches packs to existing boxes by box number, so all clusters must be parsed before any
 * packs. Per-group voltage, current and SOC commands are built in one list and parsed per group.
 * The cluster-info and cluster-error sequences share curCluster.
 */
package com.norverio.connection.ble.fragment.store.utils;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryGroupInfoModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiGroupHelper {
    /**
     * Register bases for the three blocks. Group summaries take 50 registers per group, clusters
     * 128 per cluster, and packs PACK_DATA_LENGTH per pack.
     */
    public static final int GROUP_GROUP_BAT_INFO_START_ADDRESS = 0x480;
    public static final int GROUP_CLUSTER_START_ADDRESS = 0x800;
    public static final int GROUP_PACK_START_ADDRESS = 0x1800;

    public static final String GET_GROUP_COUNT_KEY = "GET_GROUP_COUNT";
    public static final String GET_GROUP_CLUSTER_KEY = "GET_GROUP_CLUSTER_KEY";
    public static final String GET_GROUP_PACK_KEY = "GET_GROUP_PACK_KEY";
    public static final String GET_GROUP_BAT_INFO_KEY = "GET_GROUP_BAT_INFO_KEY";
    public static final String GET_GROUP_CLUSTER_ERROR_KEY = "GET_GROUP_CLUSTER_ERROR_KEY";
    /**
     * 电池总信息
     */
    public final BatteryCountModel batteryCountModel = new BatteryCountModel();
    /**
     * 电池组列表
     */
    public final List<BmsGroupInfoItem> bmsGroupInfoItemList = new ArrayList<>();

    /**
     * 电池簇的总信息已读取的个数
     */
    public int curCluster = 0;
    /**
     * 电池的总信息已读取的个数
     */
    public int curPack = 0;

    /**
     * 一次批量获取 PACK_COUNT_EACH_TIME 个电池
     */
    private final static int PACK_COUNT_EACH_TIME = 4;

    /**
     * 每个PACK数据长度
     */
    private final static int PACK_DATA_LENGTH = 26;

    public List<SendDataBean> getGroupCountCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(getGroupCountKey(), BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO));
        return list;
    }

    /**
     * Full rebuild: all group items, with their boxes and packs, are discarded.
     */
    public void parseGroupCount(String strValue) {
        parseGroupCount(strValue, true);
    }

    /**
     * With readAll false, existing items keep their boxes, packs and group info when the group
     * total is unchanged, and only their num is refreshed. A changed total rebuilds the list. Both
     * cursors are reset either way, so paging starts over.
     */
    public void parseGroupCount(String strValue, boolean readAll) {
        batteryCountModel.parseHex(strValue);
        curCluster = 0;
        curPack = 0;
        if (readAll) {
            bmsGroupInfoItemList.clear();
            // Assumes getGroupList holds at least getGroupTotal entries, or get(i) throws.
            for (int i = 0; i < batteryCountModel.getGroupTotal(); i++) {
                BatteryCountModel.GroupCountInfo groupCountInfo = batteryCountModel.getGroupList().get(i);
                BmsGroupInfoItem infoItem = new BmsGroupInfoItem();
                infoItem.num = String.valueOf(groupCountInfo.num);
                bmsGroupInfoItemList.add(infoItem);
            }
        } else {
            if (batteryCountModel.getGroupTotal() != bmsGroupInfoItemList.size()) {
                bmsGroupInfoItemList.clear();
                for (int i = 0; i < batteryCountModel.getGroupTotal(); i++) {
                    BatteryCountModel.GroupCountInfo groupCountInfo = batteryCountModel.getGroupList().get(i);
                    BmsGroupInfoItem infoItem = new BmsGroupInfoItem();
                    infoItem.num = String.valueOf(groupCountInfo.num);
                    bmsGroupInfoItemList.add(infoItem);
                }
            } else {
                for (int i = 0; i < batteryCountModel.getGroupTotal(); i++) {
                    BatteryCountModel.GroupCountInfo groupCountInfo = batteryCountModel.getGroupList().get(i);
                    BmsGroupInfoItem infoItem = bmsGroupInfoItemList.get(i);
                    infoItem.num = String.valueOf(groupCountInfo.num);
                }
            }
        }
    }

    /**
     * 解析簇基础信息
     */
    public void parseGroupClusterInfo(String value) {
        // Takes the device type code from the BleDataManager singleton, which must already hold
        // device info.
        parseGroupClusterInfo(value, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 解析簇基础信息
     */
    public void parseGroupClusterInfo(String value, String deviceTypeCode) {
        int startIndex = 6;
        int endIndex = 10;
        // Characters 6 to 10 hold the group number in hex, so "0002" becomes "2". That matches the
        // String.valueOf form stored in each group item's num.
        int temp = Integer.parseInt(value.substring(startIndex, endIndex), 16);
        String groupNum = String.valueOf(temp);
        for (BmsGroupInfoItem groupInfo : bmsGroupInfoItemList) {
            if (groupNum.equals(groupInfo.num)) {
                if (groupInfo.bmsBoxInfoItemList == null) {
                    groupInfo.bmsBoxInfoItemList = new ArrayList<>();
                }
                BmsBoxInfoItem boxInfoItem = new BmsBoxInfoItem();
                // Boxes are numbered by arrival order within their group, so the third cluster
                // reply for a group becomes box "3". parseGroupPackInfo matches packs against this
                // number.
                boxInfoItem.num = String.valueOf(groupInfo.bmsBoxInfoItemList.size() + 1);
                startIndex = 10;
                endIndex = 50;
                // Two 40-character serial fields follow at positions 10 and 50. Each is passed
                // through getChangeNaData and then has its whitespace removed.
                String sn1Data = value.substring(startIndex, endIndex);
                sn1Data = BleStoreDeviceInfoBean.getChangeNaData(sn1Data).replaceAll("\\s*", "").trim();
                boxInfoItem.sn1 = sn1Data;

                startIndex = 50;
                endIndex = 90;
                String sn2Data = value.substring(startIndex, endIndex);
                sn2Data = BleStoreDeviceInfoBean.getChangeNaData(sn2Data).replaceAll("\\s*", "").trim();
                boxInfoItem.sn2 = sn2Data;

                // These device types always use set3PointData. Other types choose by value: 0x0102
                // (258) is above 0xff and gets set3PointData, while 0x0015 (21) gets
                // set2PointData.
                if (EkdConfig.isEkdPorscheDevice(deviceTypeCode) || DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
                    startIndex = 90;
                    endIndex = 94;
                    String hardVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                    boxInfoItem.hardwareVer = hardVersionMain;

                    startIndex = 94;
                    endIndex = 98;
                    String softVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                    boxInfoItem.softwareVer = softVersionMain;
                } else {
                    startIndex = 90;
                    endIndex = 94;
                    int hardwareNum = Integer.parseInt(value.substring(startIndex, endIndex), 16);
                    if (hardwareNum > 0xff) {
                        String hardVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                        boxInfoItem.hardwareVer = hardVersionMain;
                    } else {
                        String hardVersionMain = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                        boxInfoItem.hardwareVer = hardVersionMain;
                    }

                    startIndex = 94;
                    endIndex = 98;
                    int softwareNum = Integer.parseInt(value.substring(startIndex, endIndex), 16);
                    if (softwareNum > 0xff) {
                        String softVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                        boxInfoItem.softwareVer = softVersionMain;
                    } else {
                        String softVersionMain = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                        boxInfoItem.softwareVer = softVersionMain;
                    }
                }

                groupInfo.bmsBoxInfoItemList.add(boxInfoItem);
                // Only the first group with this number gets the box. A reply whose group number
                // matches no item is dropped.
                break;
            }
        }
    }

    public void parseGroupPackInfo(String value) {
        parseGroupPackInfo(value, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 解析PACK信息
     */
    public void parseGroupPackInfo(String value, String deviceTypeCode) {
        // Runs after getGroupBatteryCmdList has already advanced curPack, so the remainder gives
        // the size of the last, short batch. With 10 packs, the replies arrive with curPack at 4,
        // 8 and 10, giving 4, 4 and 10 % 4 = 2 packs. It must be called before the next batch is
        // requested.
        int countEachTime = PACK_COUNT_EACH_TIME;
        if (curPack % countEachTime != 0) {
            countEachTime = curPack % countEachTime;
        }
        for (int i = 0; i < countEachTime; i++) {
            // 每个PACK占 PACK_DATA_LENGTH 个寄存器，每个寄存器4个十六进制字符
            int baseIndex = i * PACK_DATA_LENGTH * 4;
            int startIndex = baseIndex + 6;
            int endIndex = startIndex + 4;
            int temp = Integer.parseInt(value.substring(startIndex, endIndex), 16);
            String groupNum = String.valueOf(temp);
            startIndex = baseIndex + 10;
            endIndex = startIndex + 4;
            temp = Integer.parseInt(value.substring(startIndex, endIndex), 16);
            String boxNum = String.valueOf(temp);
            // break b1 leaves the group loop after the first group with a matching number, whether
            // or not a box matched.
            b1:
            for (BmsGroupInfoItem groupInfo : bmsGroupInfoItemList) {
                if (groupNum.equals(groupInfo.num)) {
                    if (groupInfo.bmsBoxInfoItemList != null) {
                        for (BmsBoxInfoItem boxInfoItem : groupInfo.bmsBoxInfoItemList) {
                            if (boxNum.equals(boxInfoItem.num)) {
                                if (boxInfoItem.bmsInfoItemList == null) {
                                    boxInfoItem.bmsInfoItemList = new ArrayList<>();
                                }
                                BmsInfoItem bmsInfoItem = new BmsInfoItem();
                                // Packs are numbered by arrival order within their box.
                                bmsInfoItem.num = String.valueOf(boxInfoItem.bmsInfoItemList.size() + 1);

                                startIndex = baseIndex + 14;
                                endIndex = startIndex + 40;
                                String boxSnData = value.substring(startIndex, endIndex);
                                boxSnData = BleStoreDeviceInfoBean.getChangeNaData(boxSnData).replaceAll("\\s*", "").trim();
                                bmsInfoItem.bmsSN = boxSnData;

                                startIndex = baseIndex + 54;
                                endIndex = startIndex + 40;
                                String moduleSnData = value.substring(startIndex, endIndex);
                                moduleSnData = BleStoreDeviceInfoBean.getChangeNaData(moduleSnData).replaceAll("\\s*", "").trim();
                                bmsInfoItem.batSn = moduleSnData;

                                // The version formatting follows the same device-type and 0xff
                                // rule as for clusters.
                                if (EkdConfig.isEkdPorscheDevice(deviceTypeCode) || DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
                                    startIndex = baseIndex + 94;
                                    endIndex = startIndex + 4;
                                    String hardVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                                    bmsInfoItem.hardwareVersion = hardVersionMain;

                                    startIndex = baseIndex + 98;
                                    endIndex = startIndex + 4;
                                    String softVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                                    bmsInfoItem.softwareVersion = softVersionMain;
                                } else {
                                    startIndex = baseIndex + 94;
                                    endIndex = startIndex + 4;
                                    int hardMainNum = Integer.parseInt(value.substring(startIndex, endIndex), 16);
                                    if (hardMainNum > 0xff) {
                                        String hardVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                                        bmsInfoItem.hardwareVersion = hardVersionMain;
                                    } else {
                                        String hardVersionMain = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                                        bmsInfoItem.hardwareVersion = hardVersionMain;
                                    }

                                    startIndex = baseIndex + 98;
                                    endIndex = startIndex + 4;
                                    int softMainNum = Integer.parseInt(value.substring(startIndex, endIndex), 16);
                                    if (softMainNum > 0xff) {
                                        String softVersionMain = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                                        bmsInfoItem.softwareVersion = softVersionMain;
                                    } else {
                                        String softVersionMain = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(startIndex, endIndex)));
                                        bmsInfoItem.softwareVersion = softVersionMain;
                                    }
                                }

                                boxInfoItem.bmsInfoItemList.add(bmsInfoItem);
                                break b1;
                            }
                        }
                        // The group matched but had no box with this number, so the pack is
                        // dropped.
                        break b1;
                    }
                }
            }
        }
    }

    /**
     * 解析所有组的电压电流SOC
     */
    public void parseGroupBatInfo(String groupNum, String value) {
        // An empty groupNum stops at once, leaving every group unchanged. Because the check sits
        // inside the loop, an empty list also does nothing.
        for (BmsGroupInfoItem groupInfo : bmsGroupInfoItemList) {
            if (TextUtils.isEmpty(groupNum)) {
                break;
            }
            if (groupNum.equals(groupInfo.num)) {
                int startIndex = 6;
                // Everything after the first 6 characters is handed to
                // BatteryGroupInfoModel.parseData, and the result replaces the group's previous
                // model.
                String dataStr = value.substring(startIndex);

                BatteryGroupInfoModel model = new BatteryGroupInfoModel();
                model.parseData(dataStr);
                groupInfo.groupInfoModel = model;
                break;
            }
        }
    }

    /**
     * 获取每个电池组的电压电流SOC的命令
     */
    public List<SendDataBean> getGroupBatInfoCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        for (BmsGroupInfoItem groupInfo : bmsGroupInfoItemList) {
            // Group "1" reads from 0x480 and group "2" from 0x480 + 50 = 0x4B2. A num that is not
            // an integer throws NumberFormatException. The key ends in the group num so the reply
            // can be routed to parseGroupBatInfo.
            int startAddress = GROUP_GROUP_BAT_INFO_START_ADDRESS + (Integer.parseInt(groupInfo.num) - 1) * 50;
            int length = 50;
            list.add(new SendDataBean(getGroupBatInfoKey() + groupInfo.num, ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(startAddress), length)));
        }
        return list;
    }

    /**
     * 获取电池簇的命令列表
     */
    public List<SendDataBean> getGroupBmsCmdList() {
        // Returns null once every cluster has been requested. The increment makes the cursor
        // 1-based, so cluster 1 reads 23 registers at 0x800, cluster 2 reads at 0x880, and the key
        // becomes GET_GROUP_CLUSTER_KEY1, GET_GROUP_CLUSTER_KEY2 and so on.
        if (curCluster >= batteryCountModel.getClusterCount()) {
            return null;
        }
        curCluster++;

        List<SendDataBean> list = new ArrayList<>();
        int startAddress = GROUP_CLUSTER_START_ADDRESS + (curCluster - 1) * 128;
        int length = 23;
        list.add(new SendDataBean(getGroupClusterKey(), ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(startAddress), length)));
        return list;
    }

    /**
     * 获取电池PACK的命令列表
     */
    public List<SendDataBean> getGroupBatteryCmdList() {
        // Returns null once every pack has been requested. With 10 packs, the batches start at
        // packs 0, 4 and 8 and hold 4, 4 and 2 packs. The second batch starts at 0x1800 + 4 * 26 =
        // 0x1868 and reads 104 registers.
        if (curPack >= batteryCountModel.getPackCount()) {
            return null;
        }
        int countEachTime = PACK_COUNT_EACH_TIME;
        if (curPack + countEachTime > batteryCountModel.getPackCount()) {
            countEachTime = batteryCountModel.getPackCount() - curPack;
        }
        List<SendDataBean> list = new ArrayList<>();
        int startAddress = GROUP_PACK_START_ADDRESS + curPack * PACK_DATA_LENGTH;
        int length = countEachTime * PACK_DATA_LENGTH;
        // The key ends in the cumulative pack count (4, 8, 10), which equals curPack after the
        // increment below.
        list.add(new SendDataBean(GET_GROUP_PACK_KEY + (curPack + countEachTime), ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(startAddress), length)));
        // Advanced before the reply arrives. parseGroupPackInfo relies on this to size the batch.
        curPack += countEachTime;
        return list;
    }

    /**
     * 获取电池簇错误信息的命令列表
     */
    public List<SendDataBean> getClusterErrorCmdList() {
        // Shares curCluster with getGroupBmsCmdList, so the cursor must be reset (for example by
        // parseGroupCount) before this sequence. It reads 81 registers from the same 128-register
        // cluster block.
        if (curCluster >= batteryCountModel.getClusterCount()) {
            return null;
        }
        curCluster++;
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(getGroupClusterErrorKey(), ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(GROUP_CLUSTER_START_ADDRESS + (curCluster - 1) * 128), 81)));
        return list;
    }

    /**
     * 解析簇错误信息
     */
    public ClusterError parseClusterErrorData(String data) {
        int startIndex = 10;
        int endIndex = 50;
        // The serial is the 40 hex characters at positions 10 to 50, decoded to text after
        // whitespace is removed.
        String groupSnData = data.substring(startIndex, endIndex);
        groupSnData = groupSnData.replaceAll("\\s*", "").trim();

        ClusterError clusterError = new ClusterError();
        clusterError.sn = LocalUtils.convertHexToString(groupSnData).trim();

        startIndex = 310;
        endIndex = 318;
        // Eight hex characters (two registers) at positions 310 to 318 are parsed as a long, so
        // values above Integer.MAX_VALUE still fit.
        String errorStr = data.substring(startIndex, endIndex);
        clusterError.errorCode = Long.parseLong(errorStr, 16);

        return clusterError;
    }

    public String getGroupCountKey() {
        return GET_GROUP_COUNT_KEY;
    }

    public String getGroupClusterKey() {
        // The key depends on the cursor at call time, so it only matches a command's key right
        // after the method that advanced it.
        return GET_GROUP_CLUSTER_KEY + curCluster;
    }

    public String getGroupBatInfoKey() {
        return GET_GROUP_BAT_INFO_KEY;
    }

    /**
     * Right after getGroupBatteryCmdList, curPack equals the suffix used in that batch's command
     * key.
     */
    public String getGroupPackKey() {
        return GET_GROUP_PACK_KEY + curPack;
    }

    public String getGroupClusterErrorKey() {
        return GET_GROUP_CLUSTER_ERROR_KEY + curCluster;
    }

    public static final class ClusterError {
        public String sn;
        public long errorCode;
    }
}
