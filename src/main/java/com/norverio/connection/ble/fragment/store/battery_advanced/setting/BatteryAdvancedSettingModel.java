/*
 * Holds the form state for a battery maintenance screen. Each operation gets its own set of
 * StringValue and SingleSelectValue items, and their option lists are built on demand from shared
 * data. Device readings come in through parseBatOnline and parseBmsBoxInfo, or through the
 * MultiGroupHelper. refreshBatteryGroupInfo turns them into batteryGroupingInfoList, the group,
 * cluster and pack tree that every group, cluster and pack selector reads. setDefaultValue then
 * points those selectors at their first options, upper level first. The model selector fills the
 * type-code and power fields, which can be edited only while its custom entry is chosen.
 */
package com.norverio.connection.ble.fragment.store.battery_advanced.setting;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.response.BatteryModelInfo;
import com.norverio.connection.net.response.GetBatteryGroupingInfo;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every label is fetched from the top activity while the fields initialise, so an activity must be
 * available when an instance is created. Some selectors take their lists or values as lambdas or
 * anonymous classes. Those read other fields only when asked, after construction, which is why
 * they may name fields declared further down.
 */
public class BatteryAdvancedSettingModel {
    /**
     * Option value of the custom entry that ends each fixed list and the model list.
     * displayProject, deviceTypeCode and devicePower compare against it to decide when to clear
     * fields and when to allow editing.
     */
    public static final String VALUE_DIY = "DIY";

    /**
     * Created with the model and never replaced. The multi-group branch of refreshBatteryGroupInfo
     * reads its bmsGroupInfoItemList.
     */
    private final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();

    /**
     * Group, cluster and pack tree rebuilt by refreshBatteryGroupInfo. Until the first refresh it
     * is empty, and every group, cluster and pack selector then offers no options.
     */
    public final List<GetBatteryGroupingInfo> batteryGroupingInfoList = new ArrayList<>();
    /**
     * Eight flags from parseBatOnline, where index i stands for cluster number i + 1. The
     * single-group refresh reads it by cluster number, so it must be filled before that refresh
     * runs.
     */
    public final List<Boolean> batOnlineList = new ArrayList<>();
    /**
     * Cluster records collected by parseBmsBoxInfo in call order and numbered from 1. This is the
     * data source for the single-group refresh.
     */
    public final List<BmsBoxInfoItem> bmsBoxInfoItemList = new ArrayList<>();

    //电池充放电容量保存
    public StringValue batteryChargeDischargeCapacitySave = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_charge_discharge_capacity))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_save))
            .build();
    /**
     * Passes a method reference, so the options come from batteryGroupingInfoList at the moment
     * they are asked for rather than at construction. A later refresh is therefore picked up
     * without rebuilding the item.
     */
    public SingleSelectValue batteryGroup1 = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * Cluster options depend on the group chosen above, because the lambda reads batteryGroup1's
     * current value. Changing the group changes this list, and a group value that matches no group
     * gives an empty list.
     */
    public SingleSelectValue batteryClusterSn1 = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroup1.getValue()))
            .build();
    /**
     * First of four totals built the same way. They differ only in label and unit: kwh for the two
     * energy totals, Ah for the two capacity totals.
     */
    public StringValue batteryDischargeEnergy1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_total_discharge_energy))
            .mp(-3)
            .unit("kwh")
            .checkData(false)
            .build();
    public StringValue batteryChargeEnergy1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_total_charge_energy))
            .mp(-3)
            .unit("kwh")
            .checkData(false)
            .build();
    public StringValue batteryDischargeCapacity1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_total_dischg_ah))
            .mp(-3)
            .unit("Ah")
            .checkData(false)
            .build();
    public StringValue batteryChargeCapacity1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_totalchg_ah))
            .mp(-3)
            .unit("Ah")
            .checkData(false)
            .build();

    //电池解锁
    public StringValue batteryUnlockSave = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_unlock))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_unlock))
            .build();
    public SingleSelectValue batteryGroupUnlock = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * The unlock cluster list follows batteryGroupUnlock. Each block keeps its own group and
     * cluster pair, so a choice in one block does not move another block's selectors.
     */
    public SingleSelectValue batteryClusterSnUnlock = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroupUnlock.getValue()))
            .build();

    //电池重置
    public StringValue batteryReset = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_reset))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_reset))
            .build();
    public SingleSelectValue batteryGroupReset = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * The reset cluster list is filtered by batteryGroupReset's current value.
     */
    public SingleSelectValue batteryClusterSnReset = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroupReset.getValue()))
            .build();

    //电池SN修改
    public StringValue batterySnChangeSave = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_sn_change))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_save))
            .build();
    public SingleSelectValue batteryGroupChangeSn = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * Cluster selector for the SN change. The switch it passes as iCheckData is on only while a
     * replacement cluster SN has been typed. Its state comes entirely from
     * replaceBatteryClusterSn, since setEnable does nothing.
     */
    public SingleSelectValue batteryClusterSnChangeSn = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroupChangeSn.getValue()))
            .iCheckData(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // replaceBatteryClusterSn is declared further down. This reference works
                    // because it runs only when the switch is queried, after construction has
                    // assigned that field.
                    return !TextUtils.isEmpty(replaceBatteryClusterSn.getValue());
                }

                // Left empty on purpose: the state is always computed from the text field, so
                // callers cannot force it on or off.
                @Override
                public void setEnable(boolean enable) {

                }
            })
            .build();
    /**
     * Free-text replacement cluster SN. Whether it is empty decides the check switch of
     * batteryClusterSnChangeSn.
     */
    public StringValue replaceBatteryClusterSn = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_replace_battery_cluster_sn))
            .checkData(false)
            .build();
    /**
     * Pack options need both the group and the cluster chosen in the SN-change block; if either
     * value matches nothing, the list is empty. Its check switch follows replaceBatteryPackSn the
     * same way the cluster selector follows its own replacement field.
     */
    public SingleSelectValue batteryPackSnChangeSn = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack_sn))
            .iGsValueList(() -> getPackSnList(batteryGroupChangeSn.getValue(), batteryClusterSnChangeSn.getValue()))
            .iCheckData(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return !TextUtils.isEmpty(replaceBatteryPackSn.getValue());
                }

                @Override
                public void setEnable(boolean enable) {

                }
            })
            .build();
    public StringValue replaceBatteryPackSn = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_replace_battery_pack_sn))
            .checkData(false)
            .build();

    //SOC基准值
    public StringValue batterySocSave = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_save))
            .build();
    public SingleSelectValue batteryGroupSoc = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * The SOC cluster list is filtered by batteryGroupSoc's current value.
     */
    public SingleSelectValue batteryClusterSnSoc = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroupSoc.getValue()))
            .build();
    public StringValue batterySoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_soc))
            .unit("%")
            .pointNum(1)
            .build();

    //设备型号功率保存
    public StringValue deviceTypePowerSave = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_device_type_power))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_save))
            .build();
    public SingleSelectValue batteryGroupTypePower = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * Cluster options for the type-and-power block follow batteryGroupTypePower.
     */
    public SingleSelectValue batteryClusterSnTypePower = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroupTypePower.getValue()))
            .build();
    /**
     * Pack choices for the type-and-power block. When the cluster selector shows a non-empty
     * display value, an extra first option with value "0" is added ahead of the packs, labelled
     * from local_only_setting_cluster. The emptiness check uses the display value, while the pack
     * lookup uses the stored cluster value.
     */
    public SingleSelectValue batteryPackSnTypePower = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack_sn))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                if (!TextUtils.isEmpty(batteryClusterSnTypePower.getDisplayValue())) {
                    list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_only_setting_cluster)));
                }
                list.addAll(getPackSnList(batteryGroupTypePower.getValue(), batteryClusterSnTypePower.getValue()));
                return list;
            })
            .build();
    /**
     * Model selector whose stored value is the model's display name, because getDisplayProject
     * uses the name as both value and label. Reads and writes go through the IGsValue below. It
     * keeps the raw value inside the item and updates the type code and power only when the
     * selection changes.
     */
    public SingleSelectValue displayProject = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_display_project))
            .iGsValueList(this::getDisplayProject)
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return displayProject.getInSideValue();
                }

                @Override
                public void setValue(String value) {
                    // Choosing the entry that is already selected does nothing, so picking the
                    // custom entry again does not wipe a typed code and power. value must be
                    // non-null, since equals is called on it.
                    if (!value.equals(displayProject.getInSideValue())) {
                        // Custom entry: both fields are emptied for the user to fill in. Their
                        // iCanEdit switches now report enabled.
                        if (VALUE_DIY.equals(value)) {
                            deviceTypeCode.setValue("");
                            devicePower.setValue("");
                        } else {
                            // The loop does not stop at the first match, so when a display name is
                            // listed twice the later row wins. Choosing SP-BA-5KV5S sets code
                            // 0x0098 and then 0x1A03, which the type-code setter stores as 1A03,
                            // and power "5000". A name found in no row leaves both fields
                            // unchanged.
                            for (BatteryModelInfo batteryModelInfo : getBatteryModelInfoList()) {
                                if (batteryModelInfo.getDisplayName().equals(value)) {
                                    deviceTypeCode.setValue(batteryModelInfo.getModelCode());
                                    devicePower.setValue(String.valueOf(batteryModelInfo.getPower()));
                                }
                            }
                        }
                        // Stored last, after the dependent fields are filled. getValue above
                        // returns this inside value.
                        displayProject.setInSideValue(value);
                    }
                }
            })
            .build();
    /**
     * Holds up to four hex characters of the model code and is editable only in custom mode. Codes
     * such as 0x0091 arrive with their prefix and are stored as 0091, which fits maxLength 4.
     */
    public StringValue deviceTypeCode = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_device_type_code))
            .hexInput(true)
            .maxLength(4)
            .iCanEdit(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return VALUE_DIY.equals(displayProject.getValue());
                }

                @Override
                public void setEnable(boolean enable) {

                }
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // TextUtils.isEmpty is also true for null, so a code that was never set comes
                    // back as "" rather than null.
                    if (TextUtils.isEmpty(deviceTypeCode.getInsideValue())) {
                        return "";
                    }
                    return deviceTypeCode.getInsideValue();
                }

                @Override
                public void setValue(String value) {
                    // replaceAll removes every "0x" in the text, not only a leading one; for
                    // example "0x1A03" becomes "1A03". value must be non-null.
                    deviceTypeCode.setInsideValue(value.replaceAll("0x", ""));
                }
            })
            .build();
    /**
     * Power is set from String.valueOf of the model's power, so 5000 becomes "5000". Like the type
     * code, it is editable only while the model selector holds VALUE_DIY.
     */
    public StringValue devicePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
            .iCanEdit(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return VALUE_DIY.equals(displayProject.getValue());
                }

                @Override
                public void setEnable(boolean enable) {

                }
            })
            .build();

    //电池簇，包参数保存
    public StringValue batteryClusterPackParamSave = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battey_cluster_pack_param))
            .value(ActivityUtils.getTopActivity().getString(R.string.local_save))
            .build();
    public SingleSelectValue batteryGroupParam = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * Cluster options for the parameter block follow batteryGroupParam.
     */
    public SingleSelectValue batteryClusterSnParam = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_cluster_sn))
            .iGsValueList(() -> getClusterSnList(batteryGroupParam.getValue()))
            .build();
    /**
     * Same pack list as the type-and-power block: an extra "0" option first when a cluster is
     * shown, then every pack of that cluster.
     */
    public SingleSelectValue batteryPackSnParam = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack_sn))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                if (!TextUtils.isEmpty(batteryClusterSnParam.getDisplayValue())) {
                    list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_only_setting_cluster)));
                }
                list.addAll(getPackSnList(batteryGroupParam.getValue(), batteryClusterSnParam.getValue()));
                return list;
            })
            .build();
    /**
     * Fixed choices from getVoltLevelList, starting on "0". voltLevelDiy below shares the label
     * and takes one ASCII character, the same width as every fixed code in this list.
     */
    public SingleSelectValue voltLevel = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_level))
            .valueList(getVoltLevelList())
            .value("0")
            .build();
    /**
     * One ASCII character with no name shown. This matches the one-character codes of the voltage
     * list.
     */
    public StringValue voltLevelDiy = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_level))
            .isShowName(false)
            .ascii(true)
            .maxLength(1)
            .build();
    /**
     * Starts on "0". The codes run 0–9 and then A–G, each a single character, like the
     * one-character batteryCellFactoryDiy below.
     */
    public SingleSelectValue batteryCellFactory = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory))
            .valueList(getBatteryCellList())
            .value("0")
            .build();
    public StringValue batteryCellFactoryDiy = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory))
            .isShowName(false)
            .ascii(true)
            .maxLength(1)
            .build();
    /**
     * Starts on "0". Codes 0–5 plus the custom entry; bmsFactoryDiy below takes one ASCII
     * character.
     */
    public SingleSelectValue bmsFactory = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_bms_factory))
            .valueList(getBmsFactoryList())
            .value("0")
            .build();
    public StringValue bmsFactoryDiy = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_bms_factory))
            .isShowName(false)
            .ascii(true)
            .maxLength(1)
            .build();
    /**
     * Starts on "0". Codes 0–8 plus the custom entry; gearInfoDiy below takes one ASCII character.
     */
    public SingleSelectValue gearInfo = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gear_info))
            .valueList(getGearInfoList())
            .value("0")
            .build();
    public StringValue gearInfoDiy = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gear_info))
            .isShowName(false)
            .ascii(true)
            .maxLength(1)
            .build();
    /**
     * Two ASCII characters, starting as "00".
     */
    public StringValue customerCode = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_customer_code))
            .value("00")
            .ascii(true)
            .maxLength(2)
            .build();
    //电池diy
    public SingleSelectValue batteryGroupDiySend = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack))
            .iGsValueList(this::getBatteryGroupList)
            .build();
    /**
     * Five editable send rows, numbered 1 to 5, built once per model.
     */
    public DiySendModel diySendModel = new DiySendModel();

    /**
     * Takes hex characters 6 to 9 of the reply, which is four hex digits, 0 to 65535; "00FF"
     * parses to 255. It stores bits 0–7 as eight flags via Utils.isBitOne, and the upper eight
     * bits are not read. A string shorter than 10 characters, or with non-hex characters there,
     * throws before the old flags are cleared.
     */
    public void parseBatOnline(String modbusData) {
        final int onlineData = Integer.parseInt(modbusData.substring(6, 10), 16);
        batOnlineList.clear();
        for (int i = 0; i < 8; ++i) {
            batOnlineList.add(Utils.isBitOne(onlineData, i));
        }
    }

    /**
     * Call with index 0 first: that call empties the list, and each call appends one record
     * numbered index + 1. Indices 0, 1, 2 give clusters "1", "2", "3". Starting at any other index
     * appends to the previous read-out.
     */
    public void parseBmsBoxInfo(String modbusData, int index) {
        if (index == 0) {
            bmsBoxInfoItemList.clear();
        }
        // Parsing is done by BleStoreDeviceInfoViewModel's static helper with the flag true. The
        // number it sets is overwritten on the next line.
        BmsBoxInfoItem bmsBoxInfoItem = BleStoreDeviceInfoViewModel.parseBmsBoxInfoItem(modbusData, true);
        bmsBoxInfoItem.num = String.valueOf(index + 1);
        bmsBoxInfoItemList.add(bmsBoxInfoItem);
    }

    /**
     * Rebuilds batteryGroupingInfoList from one of two sources. In multi-group mode it copies
     * every group, cluster and pack from the MultiGroupHelper and marks all of them shown.
     * Otherwise it wraps bmsBoxInfoItemList in a single group numbered 1, taking each cluster's
     * shown flag from batOnlineList.
     */
    public void refreshBatteryGroupInfo(boolean multiGroup) {
        if (multiGroup) {
            // Cleared before copying, so groups from an earlier refresh do not linger.
            batteryGroupingInfoList.clear();
            for (BmsGroupInfoItem bmsGroupInfoItem : getMultiGroupHelper().bmsGroupInfoItemList) {
                GetBatteryGroupingInfo groupingInfo = new GetBatteryGroupingInfo();
                groupingInfo.setShowGroup(true);
                // num strings are parsed as base-10 ints here and below. A non-numeric value
                // throws NumberFormatException partway through, leaving the list cleared and
                // holding only the groups built so far.
                groupingInfo.setGroupNo(Integer.parseInt(bmsGroupInfoItem.num));
                List<GetBatteryGroupingInfo.BatteryClusterVOListBean> batteryClusterVOList = new ArrayList<>();
                groupingInfo.setBatteryClusterVOList(batteryClusterVOList);
                batteryGroupingInfoList.add(groupingInfo);
                // A group or cluster with a null child list still appears, with an empty list
                // under it.
                if (bmsGroupInfoItem.bmsBoxInfoItemList != null) {
                    for (BmsBoxInfoItem bmsBoxInfoItem : bmsGroupInfoItem.bmsBoxInfoItemList) {
                        GetBatteryGroupingInfo.BatteryClusterVOListBean batteryClusterVOListBean = new GetBatteryGroupingInfo.BatteryClusterVOListBean();
                        // Every cluster is marked shown in this mode; batOnlineList is not
                        // consulted.
                        batteryClusterVOListBean.setShowCluster(true);
                        batteryClusterVOListBean.setClusterNo(Integer.parseInt(bmsBoxInfoItem.num));
                        batteryClusterVOListBean.setClusterBatSn(bmsBoxInfoItem.sn1);
                        batteryClusterVOListBean.setClusterBmsSn(bmsBoxInfoItem.sn2);
                        List<GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean> clusterBatteryVOList = new ArrayList<>();
                        batteryClusterVOListBean.setClusterBatteryVOList(clusterBatteryVOList);
                        batteryClusterVOList.add(batteryClusterVOListBean);
                        if (bmsBoxInfoItem.bmsInfoItemList != null) {
                            for (BmsInfoItem bmsInfoItem : bmsBoxInfoItem.bmsInfoItemList) {
                                GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean clusterBatteryVOListBean = new GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean();
                                clusterBatteryVOListBean.setBatteryNo(Integer.parseInt(bmsInfoItem.num));
                                clusterBatteryVOListBean.setBatSn(bmsInfoItem.bmsSN);
                                clusterBatteryVOListBean.setBmsSn(bmsInfoItem.batSn);
                                clusterBatteryVOList.add(clusterBatteryVOListBean);
                            }
                        }
                    }
                }
            }
        } else {
            // Clusters are built in a local list first, and batteryGroupingInfoList is cleared
            // only afterwards. An exception while building therefore leaves the previous tree in
            // place.
            List<GetBatteryGroupingInfo.BatteryClusterVOListBean> clusterList = new ArrayList<>();
            for (BmsBoxInfoItem bmsBoxInfoItem : bmsBoxInfoItemList) {
                GetBatteryGroupingInfo.BatteryClusterVOListBean batteryClusterVOListBean = new GetBatteryGroupingInfo.BatteryClusterVOListBean();
                // Cluster number n reads flag n - 1, so parseBatOnline must have filled the eight
                // flags first. A number outside 1–8, or an empty flag list, throws
                // IndexOutOfBoundsException. An offline cluster stays in the tree, but
                // getClusterSnList and getPackSnList skip it.
                batteryClusterVOListBean.setShowCluster(batOnlineList.get(Integer.parseInt(bmsBoxInfoItem.num) - 1));
                batteryClusterVOListBean.setClusterNo(Integer.parseInt(bmsBoxInfoItem.num));
                batteryClusterVOListBean.setClusterBatSn(bmsBoxInfoItem.sn1);
                batteryClusterVOListBean.setClusterBmsSn(bmsBoxInfoItem.sn2);
                List<GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean> clusterBatteryVOList = new ArrayList<>();
                batteryClusterVOListBean.setClusterBatteryVOList(clusterBatteryVOList);
                clusterList.add(batteryClusterVOListBean);
                if (bmsBoxInfoItem.bmsInfoItemList != null) {
                    for (BmsInfoItem bmsInfoItem : bmsBoxInfoItem.bmsInfoItemList) {
                        GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean clusterBatteryVOListBean = new GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean();
                        clusterBatteryVOListBean.setBatteryNo(Integer.parseInt(bmsInfoItem.num));
                        clusterBatteryVOListBean.setBatSn(bmsInfoItem.bmsSN);
                        clusterBatteryVOListBean.setBmsSn(bmsInfoItem.batSn);
                        clusterBatteryVOList.add(clusterBatteryVOListBean);
                    }
                }
            }
            batteryGroupingInfoList.clear();
            // Group 1 is added only when at least one cluster exists. With no boxes there are no
            // groups at all rather than one empty group.
            if (!clusterList.isEmpty()) {
                GetBatteryGroupingInfo groupingInfo = new GetBatteryGroupingInfo();
                groupingInfo.setShowGroup(true);
                groupingInfo.setGroupNo(1);
                groupingInfo.setBatteryClusterVOList(clusterList);
                batteryGroupingInfoList.add(groupingInfo);
            }
        }
    }

    /**
     * Points each block's group, cluster and pack selectors at position 0, in that order. The
     * cluster list is computed from the group's current value and the pack list from both, so the
     * group is set first so the cluster picks from the matching list. Run it after
     * refreshBatteryGroupInfo. batteryGroupDiySend, displayProject and the fixed-list selectors
     * are not touched.
     */
    public void setDefaultValue() {
        batteryGroup1.setValueByPos(0);
        batteryClusterSn1.setValueByPos(0);
        batteryGroupUnlock.setValueByPos(0);
        batteryClusterSnUnlock.setValueByPos(0);
        batteryGroupReset.setValueByPos(0);
        batteryClusterSnReset.setValueByPos(0);
        batteryGroupChangeSn.setValueByPos(0);
        batteryClusterSnChangeSn.setValueByPos(0);
        batteryPackSnChangeSn.setValueByPos(0);
        batteryGroupSoc.setValueByPos(0);
        batteryClusterSnSoc.setValueByPos(0);
        batteryGroupTypePower.setValueByPos(0);
        batteryClusterSnTypePower.setValueByPos(0);
        // When a cluster is shown, position 0 in this list is the extra "0" option, not the first
        // pack; the same holds for batteryPackSnParam.
        batteryPackSnTypePower.setValueByPos(0);
        batteryGroupParam.setValueByPos(0);
        batteryClusterSnParam.setValueByPos(0);
        batteryPackSnParam.setValueByPos(0);
    }

    /**
     * One option per shown group, in tree order. The value is the group number as text and the
     * label is the localized pack word plus that number, so group 2 gives value "2" and label
     * "<pack word> 2".
     */
    public List<ValueBean> getBatteryGroupList() {
        List<ValueBean> values = new ArrayList<>();
        for (GetBatteryGroupingInfo groupingInfo : batteryGroupingInfoList) {
            if (groupingInfo.isShowGroup()) {
                values.add(new ValueBean(String.valueOf(groupingInfo.getGroupNo()), ActivityUtils.getTopActivity().getString(R.string.local_battery_pack) + " " + groupingInfo.getGroupNo()));
            }
        }
        return values;
    }

    /**
     * Matches groups by comparing their number as text with group, so a null or unmatched value
     * gives an empty list; hidden clusters are skipped. Labels follow "%s(%s%s)": cluster SN
     * "SN01" for cluster 3 gives label "SN01(<cluster word>3)" and value "3".
     */
    public List<ValueBean> getClusterSnList(String group) {
        List<ValueBean> values = new ArrayList<>();
        for (GetBatteryGroupingInfo groupingInfo : batteryGroupingInfoList) {
            if (groupingInfo.isShowGroup() && String.valueOf(groupingInfo.getGroupNo()).equals(group)) {
                for (GetBatteryGroupingInfo.BatteryClusterVOListBean clusterVOListBean : groupingInfo.getBatteryClusterVOList()) {
                    if (clusterVOListBean.isShowCluster()) {
                        values.add(new ValueBean(String.valueOf(clusterVOListBean.getClusterNo()), String.format("%s(%s%s)", clusterVOListBean.getClusterBatSn(), ActivityUtils.getTopActivity().getString(R.string.local_cluster), clusterVOListBean.getClusterNo())));
                    }
                }
            }
        }
        return values;
    }

    /**
     * Uses the same group match as getClusterSnList, then matches a shown cluster by its number as
     * text. Every pack under that cluster is listed, since packs carry no shown flag. Pack 2 with
     * SN "P02" gives label "P02(<package word>2)" and value "2".
     */
    public List<ValueBean> getPackSnList(String group, String clusterSn) {
        List<ValueBean> values = new ArrayList<>();
        for (GetBatteryGroupingInfo groupingInfo : batteryGroupingInfoList) {
            if (groupingInfo.isShowGroup() && String.valueOf(groupingInfo.getGroupNo()).equals(group)) {
                for (GetBatteryGroupingInfo.BatteryClusterVOListBean clusterVOListBean : groupingInfo.getBatteryClusterVOList()) {
                    if (clusterVOListBean.isShowCluster() && String.valueOf(clusterVOListBean.getClusterNo()).equals(clusterSn)) {
                        for (GetBatteryGroupingInfo.BatteryClusterVOListBean.ClusterBatteryVOListBean clusterBatteryVOListBean : clusterVOListBean.getClusterBatteryVOList()) {
                            values.add(new ValueBean(String.valueOf(clusterBatteryVOListBean.getBatteryNo()), String.format("%s(%s%s)", clusterBatteryVOListBean.getBatSn(), ActivityUtils.getTopActivity().getString(R.string.local_battery_package), clusterBatteryVOListBean.getBatteryNo())));
                        }
                    }
                }
            }
        }
        return values;
    }

    /**
     * Builds a new list on every call. Codes are single characters, 0–9 then A, with the default
     * entry first and VALUE_DIY last. List order is display order, so 57.6V comes after 500V.
     */
    public List<ValueBean> getVoltLevelList() {
        List<ValueBean> values = new ArrayList<>();
        values.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_default_value)));
        values.add(new ValueBean("1", "48V"));
        values.add(new ValueBean("2", "51.2V"));
        values.add(new ValueBean("3", "96V"));
        values.add(new ValueBean("4", "102.4V"));
        values.add(new ValueBean("5", "204.8V"));
        values.add(new ValueBean("6", "256V"));
        values.add(new ValueBean("7", "307.2V"));
        values.add(new ValueBean("8", "358.4V"));
        values.add(new ValueBean("9", "500V"));
        values.add(new ValueBean("A", "57.6V"));
        values.add(new ValueBean(VALUE_DIY, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
        return values;
    }

    /**
     * Same layout as the voltage list: default "0", five labelled codes, then the custom entry.
     */
    public List<ValueBean> getBmsFactoryList() {
        List<ValueBean> values = new ArrayList<>();
        values.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_default_value)));
        values.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_bms_factory_1)));
        values.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_bms_factory_2)));
        values.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_bms_factory_3)));
        values.add(new ValueBean("4", ActivityUtils.getTopActivity().getString(R.string.local_bms_factory_4)));
        values.add(new ValueBean("5", ActivityUtils.getTopActivity().getString(R.string.local_bms_factory_5)));
        values.add(new ValueBean(VALUE_DIY, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
        return values;
    }

    /**
     * Several labels reuse one format resource with a different capacity argument, for example
     * 50Ah and 100Ah under the same resource.
     */
    public List<ValueBean> getBatteryCellList() {
        List<ValueBean> values = new ArrayList<>();
        values.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_default_value)));
        values.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_penghui, "50Ah")));
        values.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_yiwei, "100Ah")));
        values.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_atl, "52Ah")));
        values.add(new ValueBean("4", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_catl, "100Ah")));
        values.add(new ValueBean("5", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "50Ah")));
        values.add(new ValueBean("6", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "72Ah")));
        values.add(new ValueBean("7", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_penghui, "100Ah")));
        values.add(new ValueBean("8", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "100Ah")));
        values.add(new ValueBean("9", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_penghui, "72Ah")));
        values.add(new ValueBean("A", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "280Ah")));
        values.add(new ValueBean("B", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "320Ah")));
        values.add(new ValueBean("C", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "72Ah_NEW")));
        values.add(new ValueBean("D", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "280Ah(IP20)")));
        values.add(new ValueBean("E", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_ruipu, "50Ah_NEW")));
        values.add(new ValueBean("F", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_penghui, "50Ah_NEW")));
        values.add(new ValueBean("G", ActivityUtils.getTopActivity().getString(R.string.local_battery_cell_factory_anchi, "100Ah")));
        values.add(new ValueBean(VALUE_DIY, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
        return values;
    }

    /**
     * Codes 1–8 fill local_gear_info_1 with the letters A–H in order, between "0" and the
     * VALUE_DIY entry.
     */
    public List<ValueBean> getGearInfoList() {
        List<ValueBean> values = new ArrayList<>();
        values.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_default_value)));
        values.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "A")));
        values.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "B")));
        values.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "C")));
        values.add(new ValueBean("4", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "D")));
        values.add(new ValueBean("5", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "E")));
        values.add(new ValueBean("6", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "F")));
        values.add(new ValueBean("7", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "G")));
        values.add(new ValueBean("8", ActivityUtils.getTopActivity().getString(R.string.local_gear_info_1, "H")));
        values.add(new ValueBean(VALUE_DIY, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
        return values;
    }

    /**
     * Each model adds its display name as both value and label, which is what displayProject's
     * setter matches on. Repeated names in the model table show up as repeated options, and
     * VALUE_DIY is added last.
     */
    public List<ValueBean> getDisplayProject() {
        List<ValueBean> values = new ArrayList<>();
        for (BatteryModelInfo batteryModelInfo : getBatteryModelInfoList()) {
            values.add(new ValueBean(batteryModelInfo.getDisplayName(), batteryModelInfo.getDisplayName()));
        }
        values.add(new ValueBean(VALUE_DIY, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
        return values;
    }

    /**
     * Fixed table built anew on every call, giving each row a display name, a model code with a 0x
     * prefix, and a power. Some names and some codes occur more than once; when a name repeats,
     * displayProject's setter ends on the later row.
     */
    public List<BatteryModelInfo> getBatteryModelInfoList() {
        List<BatteryModelInfo> values = new ArrayList<>();
        values.add(new BatteryModelInfo("B2-5.0-LV1", "0x0091", 5000));
        values.add(new BatteryModelInfo("B2-5.0-LV2", "0x0092", 5000));
        values.add(new BatteryModelInfo("B2-5.0-LV5", "0x0093", 5000));
        values.add(new BatteryModelInfo("B2-3.6-LV5", "0x0094", 3600));
        values.add(new BatteryModelInfo("BC2-HV1", "0x0095", 5000));
        values.add(new BatteryModelInfo("BU2-5.1-HV1", "0x0096", 5100));
        values.add(new BatteryModelInfo("BU2-5.0-HV1", "0x0097", 5000));
        values.add(new BatteryModelInfo("SP-BA-5KV5S", "0x0098", 5000));
        values.add(new BatteryModelInfo("BU2-5.0-HV5", "0x0098", 5000));
        values.add(new BatteryModelInfo("ASP 5KWH-HV5", "0x0098", 5000));
        values.add(new BatteryModelInfo("BC2-HV3 Premium", "0x0099", 5300));
        values.add(new BatteryModelInfo("BU2-5.3-HV3 Premium", "0x009A", 5300));
        values.add(new BatteryModelInfo("BC2-HV", "0x009B", 7300));
        values.add(new BatteryModelInfo("BU2-7.3-HV5", "0x009C", 7300));
        values.add(new BatteryModelInfo("BU3-5.0-TV1", "0x009D", 5000));
        values.add(new BatteryModelInfo("BU2-7.3-HV5", "0x1A00", 7300));
        values.add(new BatteryModelInfo("ASP-12KW-3P-B-E3", "0x1A01", 4145));
        values.add(new BatteryModelInfo("ASP-BM-B41", "0x1A02", 4145));
        values.add(new BatteryModelInfo("SP-BA-5KV5S", "0x1A03", 5000));
        values.add(new BatteryModelInfo("BU2-5.0-HV5", "0x1A03", 5000));
        values.add(new BatteryModelInfo("ASP 5KWH-HV5", "0x1A03", 5000));
        values.add(new BatteryModelInfo("BU3-5.0-TV2", "0x1A04", 5000));
        values.add(new BatteryModelInfo("BC2-HV-S", "0x1A05", 5000));
        values.add(new BatteryModelInfo("BU2-5.0-HV5-S", "0x1A06", 5000));
        values.add(new BatteryModelInfo("BU2-5.0-HV1-S", "0x1A07", 5000));
        values.add(new BatteryModelInfo("CBC2-HV5", "0x5B00", 14330));
        values.add(new BatteryModelInfo("CBU2-14.33-HV5", "0x5B01", 14330));
        return values;
    }

    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    /**
     * The constructor adds rows numbered 1 to 5 in order. The list field cannot be reassigned, but
     * its contents can still change.
     */
    public static final class DiySendModel {
        // data_frame
        public final List<DiySendInfo> diySendInfoList = new ArrayList<>();

        public DiySendModel() {
            for (int i = 1; i <= 5; ++i) {
                diySendInfoList.add(new DiySendInfo(i));
            }
        }
    }

    /**
     * Plain holder for one frame: an id, eight data strings, and the sequence, repeat and timing
     * numbers. All fields are public and mutable, with no checks.
     */
    public static final class CanDataFrameBeanList {
        public String canId;
        public String data0;
        public String data1;
        public String data2;
        public String data3;
        public String data4;
        public String data5;
        public String data6;
        public String data7;
        public int frameSeq; // 帧序
        public int sendTimes; // 连续发送次数
        public int sendInterval; // 发送间隔
        public int frameSendInterval; // 帧间发送间隔
    }

    /**
     * One editable send row. num is its 1-based row number, and isSelect and isShow start false.
     */
    public static final class DiySendInfo {

        public boolean isSelect;
        public boolean isShow;
        public final int num;
        /**
         * Takes hex input with no length limit. Its label is set in the constructor, because the
         * label depends on num.
         */
        public StringValue frame = StringValue.Builder.aStringValue()
                .hexInput(true)
                .build();
        /**
         * Each data field holds at most two hex characters, one byte value from 00 to FF.
         */
        public StringValue data0 = StringValue.Builder.aStringValue()
                .name("data0")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data1 = StringValue.Builder.aStringValue()
                .name("data1")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data2 = StringValue.Builder.aStringValue()
                .name("data2")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data3 = StringValue.Builder.aStringValue()
                .name("data3")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data4 = StringValue.Builder.aStringValue()
                .name("data4")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data5 = StringValue.Builder.aStringValue()
                .name("data5")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data6 = StringValue.Builder.aStringValue()
                .name("data6")
                .hexInput(true)
                .maxLength(2)
                .build();
        public StringValue data7 = StringValue.Builder.aStringValue()
                .name("data7")
                .hexInput(true)
                .maxLength(2)
                .build();
        /**
         * The timing and repeat fields set only a label, with no input type or length limit.
         */
        public StringValue frameTime = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_data_frame_time))
                .build();
        public StringValue canTimes = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_can_times))
                .build();
        public StringValue canSendTime = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_can_send_time))
                .build();

        public DiySendInfo(int num) {
            this.num = num;
            // Field initialisers run before this body, so frame's label, which needs num, can only
            // be filled in here. The resource is formatted with num; row 3 passes 3.
            frame.name = ActivityUtils.getTopActivity().getString(R.string.local_data_frame, num);
        }
    }
}
