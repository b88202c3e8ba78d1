/*
 * Backs a battery detail screen with three cascading pickers and a set of labelled read-out
 * values. The group, cluster and pack pickers are SingleSelectValue objects. Their options are
 * rebuilt on demand from batteryGroupingInfoList, and their selections are stored in the int
 * fields groupNum, clusterNum and batNo. Cluster options depend on the current group selection,
 * and pack options depend on both group and cluster, so a caller must set them in that order to
 * get matching lists. MultiGroupClusterDataInfo gathers the per-cluster readings, each with its
 * label and unit, and turns a status bitmask into text. Labels are read from the top activity at
 * the moment each object is built.
 */
package com.norverio.connection.ble.fragment.store.battery_advanced.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.battery.info.group.BatteryGroupDataModel;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.response.GetBatteryGroupingInfo;
import com.norverio.connection.net.response.GetTaskReadValueResponse;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable state shared with the screen; fields are public and written directly by callers, and
 * nothing here checks that the selections still match the loaded grouping list.
 */
public class BatteryAdvancedDetailModel {
    public static final int DEVICE_BAT_UNIT_MAX = 32;
    public static final int DEVICE_BAT_TEMPERATURE_UNIT_MAX = 12;//电池簇中单个电池包最多与12个温度
    /**
     * 是否为net数据
     */
    public boolean isFromNet;
    //设备sn
    public String deviceSn;
    public GetTaskReadValueResponse getTaskReadValueResponse;
    public BatteryCountModel batteryCountModel;
    /**
     * Being final, it is refilled in place; the option lambdas read it each time they run, so a
     * refill shows up in the next option request without rebuilding the pickers. An empty list
     * gives empty option lists for all three pickers.
     */
    public final List<GetBatteryGroupingInfo> batteryGroupingInfoList = new ArrayList<>();
    /**
     * Same instance that getMultiGroupHelper returns.
     */
    public final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
    /**
     * 是否为多组电池
     */
    public boolean isMultiGroup;
    //簇下数据
    public MultiGroupClusterDataInfo multiGroupClusterDataInfo;
    //电芯温度
    public final List<StringValue> temperatureDataList = new ArrayList<>();
    /**
     * Final like temperatureDataList, so callers refill it in place instead of replacing it.
     */
    public final List<StringValue> voltDataList = new ArrayList<>();
    /**
     * Selected group number backing batteryGroup; it starts at 0, so before any selection the
     * picker value is "0" and the cluster list only matches a group whose number is 0.
     */
    public int groupNum;
    public SingleSelectValue batteryGroup;
    /**
     * Selected cluster number backing batteryClusterSn, read as "0" until a cluster is chosen.
     */
    public int clusterNum;
    public SingleSelectValue batteryClusterSn;
    /**
     * Selected pack number backing batteryPackSn, read as "0" until a pack is chosen.
     */
    public int batNo;
    public SingleSelectValue batteryPackSn;

    /**
     * Needs device info from BleDataManager and a top activity at call time. The multi-group flag
     * and every label are read once here, so later changes are not picked up until a new model is
     * built.
     */
    public BatteryAdvancedDetailModel() {
        //判断是否为多组
        isMultiGroup = DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        // Built before the pickers; its field initialisers read the same device type and top
        // activity.
        multiGroupClusterDataInfo = new MultiGroupClusterDataInfo();
        batteryGroup = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
                .iGsValueList(this::getBatteryGroupList)
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        return String.valueOf(groupNum);
                    }

                    @Override
                    public void setValue(String value) {
                        // Option values are String.valueOf of an int, so this parse succeeds for
                        // them; any other text throws NumberFormatException.
                        groupNum = Integer.parseInt(value);
                    }
                })
                .build();
        batteryClusterSn = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
                .iGsValueList(() -> getClusterSnList(batteryGroup.getValue()))
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        return String.valueOf(clusterNum);
                    }

                    @Override
                    public void setValue(String value) {
                        clusterNum = Integer.parseInt(value);
                    }
                })
                .build();
        batteryPackSn = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack_sn))
                .iGsValueList(() -> getPackSnList(batteryGroup.getValue(), batteryClusterSn.getValue()))
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        return String.valueOf(batNo);
                    }

                    @Override
                    public void setValue(String value) {
                        batNo = Integer.parseInt(value);
                    }
                })
                .build();
    }


    /**
     * A null argument is ignored, so the previously set model stays in place.
     */
    public void setBatteryModel(BatteryCountModel batteryModel) {
        if (batteryModel != null) {
            this.batteryCountModel = batteryModel;
        }
    }


    /**
     * Lists one option per visible group, in list order. The value is the group number and the
     * label is the pack text plus that number, so group 3 gives value "3" and label "<pack text>
     * 3". Hidden groups are skipped, and duplicate group numbers give duplicate options.
     */
    public List<ValueBean> getBatteryGroupList() {
        List<ValueBean> res = new ArrayList<>();

        for (GetBatteryGroupingInfo info : batteryGroupingInfoList) {
            //可选项展示
            if (info.isShowGroup()) {
                res.add(new ValueBean(String.valueOf(info.getGroupNo()), ActivityUtils.getTopActivity().getString(R.string.local_battery_pack) + " " + info.getGroupNo()));
            }
        }
        return res;
    }

    /**
     * Matches groups by comparing the string form of their number with groupNum, so "03" would not
     * match group 3. Clusters of every matching visible group are merged into one list, and only
     * visible clusters are added.
     */
    public List<ValueBean> getClusterSnList(String groupNum) {
        List<ValueBean> res = new ArrayList<>();
        for (GetBatteryGroupingInfo info : batteryGroupingInfoList) {
            if (info.isShowGroup() && String.valueOf(info.getGroupNo()).equals(groupNum)) {
                for (GetBatteryGroupingInfo.BatteryClusterVOListBean clusterBeans : info.getBatteryClusterVOList()) {
                    if (clusterBeans.isShowCluster()) {
                        // Label is the serial followed by the cluster text and number in brackets:
                        // serial SN1 in cluster 4 gives "SN1(<cluster text>4)", while the value is
                        // just "4".
                        res.add(new ValueBean(String.valueOf(clusterBeans.getClusterNo()), String.format("%s(%s%s)", clusterBeans.getClusterBatSn(), ActivityUtils.getTopActivity().getString(R.string.local_cluster), clusterBeans.getClusterNo())));
                    }
                }
            }
        }
        return res;
    }

    /**
     * Walks group then cluster with the same string comparison as getClusterSnList, then lists
     * every pack of each matching cluster in order; packs get no visibility check here.
     */
    public List<ValueBean> getPackSnList(String groupNum, String clusterNum) {
        List<ValueBean> res = new ArrayList<>();
        for (GetBatteryGroupingInfo info : batteryGroupingInfoList) {
            if (info.isShowGroup() && String.valueOf(info.getGroupNo()).equals(groupNum)) {
                for (GetBatteryGroupingInfo.BatteryClusterVOListBean clusterBeans : info.getBatteryClusterVOList()) {
                    if (clusterBeans.isShowCluster() && String.valueOf(clusterBeans.getClusterNo()).equals(clusterNum)) {
                        for (GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean packBeans : clusterBeans.getClusterBatteryVOList()) {
                            String value1 = String.valueOf(packBeans.getBatteryNo());
                            // Same bracket format as the cluster label, built from the pack
                            // serial, the package text and the battery number.
                            String value2 = String.format("%s(%s%s)", packBeans.getBatSn(), ActivityUtils.getTopActivity().getString(R.string.local_battery_package), packBeans.getBatteryNo());
                            res.add(new ValueBean(value1, value2));
                        }
                    }

                }
            }
        }
        return res;
    }


    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    /**
     * Holds one labelled value per reading. The three count labels switch on the multi-group
     * support check, and batState is derived from batStatusValue rather than stored. Every field
     * initialiser reads the top activity, so one must exist when an instance is built.
     */
    public static final class MultiGroupClusterDataInfo {
        public StringValue masterBatType = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_master_bat_type))
                .build();

        public StringValue masterBatPower = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_master_bat_power)).longInput().unit("W")
                .build();

        public StringValue systemState = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_system_state))
                .build();

        public StringValue switchState = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_switch_state))
                .build();

        /**
         * Raw status bits with no label; batState reads it to build its text, so set this rather
         * than batState.
         */
        public IntValue batStatusValue = IntValue.Builder.anIntValue()
                .build();

        public StringValue batState = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_bat_state))
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        // Walks the status list in order. Each entry's value is parsed as an int
                        // and checked against batStatusValue with Utils.isBitOne, and the names of
                        // entries that pass are joined with commas: if entries A and C pass, the
                        // result is "A,C". A non-numeric entry value throws NumberFormatException.
                        StringBuilder res = new StringBuilder();
                        List<DataCommonBean> batStatusList = BatteryGroupDataModel.getBatStatusList();
                        int size = batStatusList.size();
                        for (int i = 0; i < size; i++) {
                            if (Utils.isBitOne(batStatusValue.getValue(), Integer.parseInt(batStatusList.get(i).getValue()))) {
                                if (res.length() > 0) {
                                    res.append(",");
                                }
                                res.append(batStatusList.get(i).getName());
                            }
                        }
                        //没有置位的状态时显示默认文本
                        if (TextUtils.isEmpty(res)) {
                            return ActivityUtils.getTopActivity().getString(R.string.local_diagnosis_success);
                        } else {
                            return res.toString();
                        }

                    }

                    // Writes are dropped because the text is derived; update batStatusValue to
                    // change what getValue returns.
                    @Override
                    public void setValue(String value) {

                    }
                })
                .build();

        public StringValue systharStatic = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_systchar_static))
                .build();

        public StringValue broadid = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_broadid))
                .build();

        /**
         * Label chosen by the same device-type check as isMultiGroup. Multi-group devices get the
         * bat_total_sell string and others the bat_unit_count string; batNum and batSell below
         * switch the same way.
         */
        public StringValue batTotalSell = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ? R.string.local_battery_bat_total_sell : R.string.local_bat_unit_count))
                .build();

        public StringValue batNum = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ? R.string.local_battery_bat_num : R.string.local_bat_module_count))
                .build();

        public StringValue batSell = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ? R.string.local_battery_bat_sell : R.string.local_module_bat_unit_count))
                .build();

        public StringValue volLevel = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_vol_level)).mp(-1).unit("V")
                .build();

        public StringValue batCapcity = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_bat_capcity)).mp(-1).unit("Ah")
                .build();

        public StringValue aveaVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_avea_vol)).unit("mV")
                .build();

        public StringValue maxVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_max_vol)).unit("mV")
                .build();

        public StringValue maxVolNum = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_max_vol_num))
                .build();

        public StringValue minVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_min_vol)).unit("mV")
                .build();

        public StringValue minVolNum = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_min_vol_num))
                .build();

        /**
         * Temperatures and the total current allow negative input; the voltages, SOC values and
         * charge limits do not.
         */
        public StringValue maxTemp = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_max_temp_1)).mp(-1).negativeInput().unit("℃")
                .build();

        public StringValue maxTempNum = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_max_temp_num_1))
                .build();

        public StringValue minTemp = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_min_temp_1)).mp(-1).negativeInput().unit("℃")
                .build();

        public StringValue minTempNum = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_min_temp_num_1))
                .build();

        public StringValue maxBroad = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_max_broad)).mp(-1).negativeInput().unit("℃")
                .build();

        public StringValue maxBroadNum = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_max_broad_num))
                .build();

        public StringValue environTemp = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_environ_temp)).mp(-1).negativeInput().unit("℃")
                .build();

        public StringValue aveaTemp = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_avea_temp)).mp(-1).negativeInput().unit("℃")
                .build();

        /**
         * The four percentage readings from socDisplay to soh share mp(-2) and the "%" unit; dod
         * at the end has no mp call.
         */
        public StringValue socDisplay = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_soc_display)).mp(-2).unit("%")
                .build();

        public StringValue socReal = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_soc_real)).mp(-2).unit("%")
                .build();

        public StringValue socAvailable = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_soc_available)).mp(-2).unit("%")
                .build();

        public StringValue soh = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_soh)).mp(-2).unit("%")
                .build();

        public StringValue interVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_inter_vol)).mp(-1).unit("V")
                .build();

        public StringValue outerVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_outer_vol)).mp(-1).unit("V")
                .build();

        public StringValue totalCur = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_total_current)).mp(-2).negativeInput().unit("A")
                .build();

        public StringValue chgStopVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_char_cutoff_vol)).mp(-1).unit("V")
                .build();

        public StringValue disChgStopVol = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_dischar_cutoff_vol)).mp(-1).unit("V")
                .build();

        public StringValue chgMaxCur = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_char_current)).mp(-2).unit("A")
                .build();

        public StringValue dischgMaxCur = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_dischar_current)).mp(-2).unit("A")
                .build();

        /**
         * Every cumulative kWh and Ah total from here to highTempChgAH uses mp(-3) with longInput;
         * batCapcity, though also in Ah, uses mp(-1) without longInput.
         */
        public StringValue totalDischgKWH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_total_dischg_kwh)).mp(-3).longInput().unit("kWh")
                .build();

        public StringValue totalChgKWH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_total_chg_kwh)).mp(-3).longInput().unit("kWh")
                .build();

        public StringValue totalDischgAH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_total_dischg_ah)).mp(-3).longInput().unit("Ah")
                .build();

        public StringValue totalchgAH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_totalchg_ah)).mp(-3).longInput().unit("Ah")
                .build();

        public StringValue highTempDischgKWH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_high_temp_dischg_kwh)).mp(-3).longInput().unit("kWh")
                .build();

        public StringValue highTempChgKWH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_high_temp_chg_kwh)).mp(-3).longInput().unit("kWh")
                .build();

        public StringValue highTempDischgAH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_high_temp_dischg_ah)).mp(-3).longInput().unit("Ah")
                .build();

        public StringValue highTempChgAH = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_high_temp_chg_ah)).mp(-3).longInput().unit("Ah")
                .build();

        /**
         * Alarm and fault text take longInput with no unit or mp.
         */
        public StringValue alarmInfo = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_alarm_info)).longInput()
                .build();

        public StringValue faultInfo = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_protect_info)).longInput()
                .build();

        public StringValue dod = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_battery_dod)).unit("%")
                .build();

        /**
         * Final list of BatInfoBean entries, refilled in place by callers.
         */
        public final List<BatInfoBean> batInfoBeans = new ArrayList<>();

    }

    /**
     * Type and power text for one battery; both default to an empty string rather than null, so
     * readers need no null check.
     */
    public static final class BatInfoBean {
        public String batType = "";
        public String batPower = "";
    }



}
