/*
 * Tracks the battery groups of a connected storage device and the brand code of each, and builds
 * the BLE read and write commands for those brands. The constructor seeds a fixed number of groups
 * from the device type, or one group for devices without multi-group support; multi-group devices
 * instead ask for a group count first. Responses go through parseBatteryBrandData, which fills the
 * group list from the count reply and returns the per-group brand reads, then stores each later
 * brand reply in its group. Each change republishes the same BatteryCountModel instance through
 * LiveData, and the query methods scan its groups for battery kinds.
 */
package com.norverio.connection.ble.fragment.store.utils;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryBrandHelper {

    private final String deviceTypeCode;
    public final BatteryCountModel batteryCountModel = new BatteryCountModel();
    /**
     * This private mutable source is exposed read-only as batteryDataModelListLiveData. Publishing
     * uses LiveData.setValue, so the methods that call it must run on the main thread.
     */
    private final MutableLiveData<BatteryCountModel> _batteryDataModelList = new MutableLiveData<>();
    public LiveData<BatteryCountModel> batteryDataModelListLiveData = _batteryDataModelList;
    public BatteryBrandHelper(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
        // A fixed count wins: H2 15–30k devices get two groups and the listed families get one.
        // With no fixed count, single-group devices get one default group. Multi-group devices get
        // none here and wait for the count reply handled by parseCountModel.
        int num = getDeterminedBatteryNum(deviceTypeCode);
        if (num != 0) {
            addDefaultBatteryGroup(num);
        } else {
            //是否支持多组
            boolean multiGroup = isMultiBatteryGroup();
            if (!multiGroup) {
                addDefaultBatteryGroup(1);
            }
        }
    }


    /**
     * 固定的电池组数，0 表示不固定
     */
    public static int getDeterminedBatteryNum(String deviceTypeCode) {
        // The tests run in order, so a code that matches the H2 15–30k test returns 2 even if a
        // later test would also match.
        if (DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode)
        ) {
            return 2;
        }
        if (DeviceTypeUtil.isCh2Device(deviceTypeCode)
                || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isEkdPorscheDevice(deviceTypeCode)
                || DeviceTypeUtil.isCM1Logic(deviceTypeCode)
                || DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)
        ) {
            return 1;
        }
        return 0;
    }

    /**
     * 是否支持多组
     */
    public boolean isMultiBatteryGroup() {
        return DeviceTypeUtil.isSupportMultiBatteryGroupCmd(deviceTypeCode);
    }

    private void addDefaultBatteryGroup(int num) {
        // Clearing first makes repeated calls replace the groups rather than append to them.
        // Groups are numbered from 1, so num 2 yields groups 1 and 2.
        batteryCountModel.getGroupList().clear();
        for (int i = 0; i < num; i++) {
            batteryCountModel.getGroupList().add(new BatteryCountModel.GroupCountInfo(i + 1));
        }
        _batteryDataModelList.setValue(batteryCountModel);
    }

    public List<SendDataBean> getReadBatteryBrandCmd(){
        List<SendDataBean> list = new ArrayList<>();
        // These families read brands directly from the current groups. Multi-group devices read
        // only the count first, and their brand reads come back from parseBatteryBrandData. All
        // other devices also read brands directly.
        if (DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode)
                || DeviceTypeUtil.isCh2Device(deviceTypeCode)
                || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isEkdPorscheDevice(deviceTypeCode)
        ) {
            list.addAll(getBatteryBrandAllCmd());
            return list;
        }
        //获取电池数量 含电池品牌
        if (isMultiBatteryGroup()) {
            list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO, BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO));
            return list;
        }
        list.addAll(getBatteryBrandAllCmd());
        return list;
    }

    /**
     * 获取所有组电池品牌的 key和cmd
     */
    private List<SendDataBean> getBatteryBrandAllCmd() {
        // One read is added per group, in list order; groups numbered outside 1 to 3 add nothing.
        List<SendDataBean> list = new ArrayList<>();
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfo : groupList) {
            list.addAll(getReadBatteryBrandCmd(groupCountInfo.num, deviceTypeCode));
        }
        return list;
    }

    /**
     *  获取第几组电池品牌的 key和cmd
     */
    public static List<SendDataBean> getReadBatteryBrandCmd(int numGroup, String deviceTypeCode) {
        // Group 1 picks one of three reads by device type, testing CM1 logic first, then the US
        // protocol, then falling back to the default. Groups 2 and 3 use their BleStoreParam
        // constant as both key and command. Any other number returns an empty list.
        List<SendDataBean> list = new ArrayList<>();
        if (numGroup == 1) {
            if (DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
                list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY",BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));
            } else {
                if (DeviceTypeUtil.isUsProtocol(deviceTypeCode)) {
                    list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY","0103371D0001"));
                } else {
                    list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY","0103363B0001"));
                }
            }
        } else if (numGroup == 2) {
            list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_BRAND_2, BleStoreParam.STORE_GET_BATTERY_BRAND_2));
        } else if (numGroup == 3) {
            list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_BRAND_3, BleStoreParam.STORE_GET_BATTERY_BRAND_3));
        }
        return list;
    }

    public List<SendDataBean> getWriteBatteryBrandCmd(){
        // Builds one write per group numbered 1 to 3 by appending the group's brand, converted by
        // LocalUtils.tenTo16, to a fixed prefix. Groups with other numbers are skipped.
        List<SendDataBean> list = new ArrayList<>();
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfo : groupList) {
            if (groupCountInfo.num == 1) {
                //第一组
                if (BleDataManager.getInstance().getBleDeviceInfo() != null && DeviceTypeUtil.isUsProtocol(deviceTypeCode)) {
                    list.add(new SendDataBean("STORE_SET_BatteryBrand_KEY","0110371D000102" + LocalUtils.tenTo16(groupCountInfo.batteryBrand)));
                } else {
                    list.add(new SendDataBean("STORE_SET_BatteryBrand_KEY","0110363B000102" + LocalUtils.tenTo16(groupCountInfo.batteryBrand)));
                }
            } else if (groupCountInfo.num == 2) {
                //第二组
                list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_BRAND_2, BleStoreParam.STORE_SET_BATTERY_BRAND_2 + LocalUtils.tenTo16(groupCountInfo.batteryBrand)));
            } else if (groupCountInfo.num == 3) {
                //第三组
                list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_BRAND_3, BleStoreParam.STORE_SET_BATTERY_BRAND_3 + LocalUtils.tenTo16(groupCountInfo.batteryBrand)));
            }
        }
        return list;
    }

    public void parseCountModel(String value) {
        // BatteryCountModel.parseHex rebuilds the groups from the count reply, and the model is
        // then republished.
        batteryCountModel.parseHex(value);
        _batteryDataModelList.setValue(batteryCountModel);
    }

    public List<SendDataBean> parseBatteryBrandData(String key, String value) {
        // Brand replies take the characters at indices 6 to 9 as the brand field, so value must
        // have at least 10 characters or substring throws.
        if ("STORE_GET_BatteryBrand_KEY".equals(key)) {
            setBatteryBrand(1, LocalUtils.unit16TO10_int(value.substring(6, 10)));
        } else if (BleStoreParam.STORE_GET_BATTERY_BRAND_2.equals(key)) {
            setBatteryBrand(2, LocalUtils.unit16TO10_int(value.substring(6, 10)));
        } else if (BleStoreParam.STORE_GET_BATTERY_BRAND_3.equals(key)) {
            setBatteryBrand(3, LocalUtils.unit16TO10_int(value.substring(6, 10)));
        }
        else if (BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO.equals(key)) {
            // Only the count reply returns follow-up commands, namely the brand reads for the
            // groups just parsed. Every other key, unknown ones included, gets a new empty list.
            parseCountModel(value);
            return getBatteryBrandAllCmd();
        }
        return new ArrayList<>();
    }

    public void setBatteryBrand(int num,String batteryBrand) {
        // Updates the first group whose num matches and publishes it. If no group matches, nothing
        // changes and no update is posted.
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfo : groupList) {
            if (groupCountInfo.num == num) {
                groupCountInfo.batteryBrand = batteryBrand;
                _batteryDataModelList.setValue(batteryCountModel);
                break;
            }
        }
    }

    public void refreshData() {
        _batteryDataModelList.setValue(batteryCountModel);
    }

    public boolean withBattery() {
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfoTemp : groupList) {
            // Returns true as soon as one group has a non-empty brand that is not the no-battery
            // code; an empty group list returns false.
            if (!TextUtils.isEmpty(groupCountInfoTemp.batteryBrand) &&
                    !ConstantsData.isNoBattery(groupCountInfoTemp.batteryBrand)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAsiaAfricaDeviceSpecialBattery() {
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfoTemp : groupList) {
            if (ConstantsData.isAsiaAfricaDeviceSpecialBattery(groupCountInfoTemp.batteryBrand,deviceTypeCode)) {
                return true;
            }
        }
        return false;
    }
    //电池是否含有高级设置的
    public boolean withBatteryAdvancedSetting() {
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfoTemp : groupList) {
            if (!TextUtils.isEmpty(groupCountInfoTemp.batteryBrand) &&
                    ConstantsData.isBatteryAdvancedSettingProtocol(groupCountInfoTemp.batteryBrand)) {
                return true;
            }
        }
        return false;
    }
    //ch2 设备是否接有 pylon 电池
    public boolean isCh2pylonBattery() {
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfoTemp : groupList) {
            // The device check sits inside the loop, so a non-CH2 device always returns false, as
            // does an empty list.
            if (ConstantsData.isPylonScBattery(groupCountInfoTemp.batteryBrand) &&
                    DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
                return true;
            }
        }
        return false;
    }

    public boolean isUniversalLithiumBattery() {
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfoTemp : groupList) {
            if (ConstantsData.isUniversalLithiumBattery(groupCountInfoTemp.batteryBrand,deviceTypeCode)) {
                return true;
            }
        }
        return false;
    }

    public int getFirstNotNoBrandBatteryNum() {
        List<BatteryCountModel.GroupCountInfo> groupList = batteryCountModel.getGroupList();
        for (BatteryCountModel.GroupCountInfo groupCountInfoTemp : groupList) {
            // Returns the number of the first group whose brand is not the no-battery code. If the
            // list is empty or every group has no battery, it falls back to group 1.
            if (!ConstantsData.isNoBattery(groupCountInfoTemp.batteryBrand)) {
                return groupCountInfoTemp.num;
            }
        }
        return 1;
    }


    /**
     * 电池输入信号模式：1、单电池输入；2、并联输入
     */
    public static List<DataCommonBean> getBatteryInputModeList(){
        // The values "1" and "2" are the ones isBatteryParallelInputMode and
        // getBatteryInputModeTip test for.
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_mode_single), "1"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_battery_mode_parallel), "2"));
        return list;
    }

    public static String getBatteryInputModeTip() {
        // Builds one line per mode as the name, a colon and the description, with newlines between
        // lines. The result is two lines of the form "<single name>: <single description>". A mode
        // value other than 1 or 2 would get its name with no description.
        StringBuilder tip = new StringBuilder();
        List<DataCommonBean> list = getBatteryInputModeList();
        for (DataCommonBean bean : list) {
            if (tip.length() > 0) {
                tip.append("\n");
            }
            tip.append(bean.getName()).append(": ");
            if ("1".equals(bean.getValue())) {
                tip.append(ActivityUtils.getTopActivity().getString(R.string.local_battery_mode_des_1));
            } else if ("2".equals(bean.getValue())) {
                tip.append(ActivityUtils.getTopActivity().getString(R.string.local_battery_mode_des_2_new));
            }
        }
        return tip.toString();
    }

    public static boolean isBatteryParallelInputMode(String inputMode) {
        // Only "2" counts as parallel; "1", null or any other value does not.
        return "2".equals(inputMode);
    }

}
