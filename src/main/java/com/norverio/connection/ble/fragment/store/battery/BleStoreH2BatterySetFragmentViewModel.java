/*
 * Builds the lists of read and write commands for a storage device's battery settings over
 * Bluetooth, picking each command by device type, battery group count, battery chemistry and
 * function flags. Device-type booleans are fixed at construction from BleDataManager's device
 * info, while the group count, chemistry, flags and entered values are public fields the caller
 * fills in. getReadDataCmd needs only batteryNum and the device-type flags, but getReadData2Cmd
 * and getWriteListCmd also read funFlag5, isLeadAcid and the lithium flags, so those fields need
 * their values before either call. Every command is a SendDataBean pairing a key with a command
 * string, and writes append value text to a fixed prefix through setData.
 */
package com.norverio.connection.ble.fragment.store.battery;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings screen's battery state and turns it into command lists; it sends nothing
 * itself and only returns SendDataBean lists.
 */
public class BleStoreH2BatterySetFragmentViewModel extends BaseConnectionViewModel {

    /**
     * Firmware version text compared character by character in isDvOver1046, so "1.050" passes the
     * 1.046 check and "1.045" does not.
     */
    public String dsidplayVer = "";


    /**
     * Float voltage text appended to the lead-acid float voltage write for groups 1 to 3.
     */
    public String floatVoltageValue;
    /**
     * Written only for a single lead-acid group on Asia-Africa devices.
     */
    public String batteryFloatChargeVolt;
    /**
     * First of the concatenated SOC values; its text is placed before batchgCapacityLData and
     * batchgCapacityHData in one payload, so the order of the three must match the device's
     * layout.
     */
    public String lowerLimitOfBatteryGridConnectedDischargeData;
    public String batchgCapacityLData;
    public String batchgCapacityHData;
    /**
     * Sent alone when isWithBatterySocRetention holds, or as the fourth value in the single CM1
     * write.
     */
    public String batterySocRetentionData;

    /**
     * These initializers run once when the view model is built, so a device change after that is
     * not reflected in the flags.
     */
    public boolean isCh2 = DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public boolean isCM1 = DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * True when the device code matches any of the four AS3 or HS3 single- or three-phase checks.
     */
    public boolean isHs3Logic = DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
            || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * 亚非机型
     */
    public boolean isAsisAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * 是否是铅酸
     */
    public boolean isLeadAcid;
    /**
     * 是否并机模式
     */
    public boolean isParallelMode;
    /**
     * Chooses the command set by battery group count; only 1, 2 and 3 add battery-specific
     * commands, and any other value leaves those out.
     */
    public int batteryNum;

    /**
     * Together with isUniversalLithium decides whether the universal lithium capacity is read and
     * written.
     */
    public boolean isSupportWriteUniversalLithium;
    public boolean isUniversalLithium;
    /**
     * Capacity text appended to whichever capacity write prefix getWriteListCmd picks.
     */
    public String etBatteryValue;

    /**
     * Raw wake-up register value; isBatteryAutoWakeupModeOn tests one of its bits.
     */
    public int batteryWakeupValue;

    public int batteryHeatMode;

    /**
     * Appended to the recharge power write when isSupportBatteryRechargePower holds.
     */
    public String batterySocRechargePowerValue;

    /**
     * 是否开启电池启动模式
     *
     * @return
     */
    public boolean isBatteryAutoWakeupModeOn() {
        // Passes bit index 1 of batteryWakeupValue to Utils.isBitOne, so other bits of the value
        // do not affect the result.
        return Utils.isBitOne(batteryWakeupValue, 1);
    }

    public String batteryVoltageLowErrorValue;

    public String dischargeMinimumVoltageValue;

    public String dischargeCurrData;

    public String chargeCurrData;

    /**
     * 字段标记法 funFlag5
     */
    public int funFlag5;
    /**
     * Feeds isSupportBatteryAutoWakeup, the way funFlag5 feeds the heat mode and recharge power
     * checks.
     */
    public int funFlag2;

    public boolean isWithFloatChargeVolt() {
        // Float charge voltage support follows the Asia-Africa flag alone, so the read and write
        // for it appear only on those devices.
        return isAsisAfricaDevice;
    }

    /**
     * 是否支持热模式
     *
     * @return
     */
    public boolean isWithBatteryHeatMode() {
        // Queries the device info on each call instead of using a field fixed at construction.
        return DeviceTypeUtil.isWithBatteryHeatMode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 功能标志支持并且机型带电池加热模式
     *
     * @return
     */
    public boolean isSupportBatteryHeatMode() {
        // Both the device's function flag and the device type must allow heat mode; either one
        // alone is not enough, and only then does getReadData2Cmd add the heat mode read.
        return StoreFunFlagUtils.isSupportBatteryHeatMode(funFlag5) && isWithBatteryHeatMode();
    }

    public boolean isSupportBatteryRechargePower() {
        if (StoreFunFlagUtils.isSupportBatteryRechargePower(funFlag5)) {
            // The function flag is checked first; when it allows recharge power, end users from
            // the network are still excluded.
            return !LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet();
        }
        return false;
    }

    /**
     * 判断是否支持电池启动功能
     *
     * @return
     */
    public boolean isSupportBatteryAutoWakeup() {
        return StoreFunFlagUtils.isSupportBatteryAutoWakeup(funFlag2);
    }

    /**
     * 由于电池型号 铅酸和无电池下 不显示电池启动
     *
     * @param batteryType
     * @return
     */
    public boolean isShowBatteryWakeupYafeila(String batteryType) {
        // Hidden for end users from the network and for acid or no-battery types; for everything
        // else the funFlag2 wake-up bit decides.
        if (!LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet() && !ConstantsData.isAcidBattery(batteryType) && !ConstantsData.isNoBattery(batteryType)) {
            return isSupportBatteryAutoWakeup();
        }
        return false;
    }

    /**
     * 是否显示电池启动
     */
    private boolean isWithBatteryWakeUp;


    /**
     * 设置SOC保留
     *
     * @return
     */
    public boolean isWithBatterySocRetention() {
        // On EKD home builds with firmware from 1.046, SOC retention is hidden; otherwise it is
        // shown on every device except CH2.
        if (EkdConfig.isEkdHomeDevice() && isDvOver1046()) {
            return false;
        }
        return !isCh2;
    }

    /**
     * 是否有容量设置
     *
     * @return
     */
    public boolean isWithBatteryCapacity() {
        // Gates the lead-acid capacity writes in getWriteListCmd for each group count.
        return !Customer.isEkdHome();
    }


    /**
     * 是否有电池电压报错
     *
     * @return
     */
    public boolean isWithBatteryVoltError() {
        // Returns true unconditionally, so the low-voltage error write is always part of the
        // lead-acid write list.
        return true;
    }

    public boolean isWithBatChgCapacityL() {
        // Capacity low limit is offered unless the device is one of the HS3 or AS3 single- or
        // three-phase types.
        return !DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean isWithBatChgCapacityH() {
        // Same device check as isWithBatChgCapacityL, so the low and high limits are always shown
        // or hidden together.
        return !DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 是否是大于等于1.046的固件版本
     *
     * @return
     */
    public boolean isDvOver1046() {
        // Needs both the version comparison and either a phase check result of 2 or an ESAJ home
        // build; with an empty or lower version the result is false regardless of phase.
        return dsidplayVer.compareTo("1.046") >= 0 && (2 == DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || Customer.isESajHome());
    }

    /**
     * 是否使用多组电池命令
     */
    public boolean withMultiBatteryGroup() {
        // Decides whether getReadData2Cmd reads per-group commands or the flat single-battery set.
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return true;
        }
        return false;
    }

    /**
     * 获取读取功能标志和电池类型的命令
     *
     * @return
     */
    public List<SendDataBean> getReadDataCmd() {
        // Builds the first read batch: function flags, then the battery type read matching the
        // device and group count.
        List<SendDataBean> beanArrayList = new ArrayList<>();
        // Only Asia-Africa devices read function flag 1, placing it ahead of the main menu and
        // flag 5 reads.
        if (isAsisAfricaDevice) {
            beanArrayList.add(new SendDataBean("KEY_FUN_FLAG_1",
                    BleStoreParam.getFunFlag1()));
        }
        beanArrayList.add(new SendDataBean("STORE_GET_FUN_FLAG_MAIN_MENU",
                BleStoreParam.getFunFlagMainMenu()));
        beanArrayList.add(new SendDataBean("STORE_GET_FUN_FLAG_5",
                BleStoreParam.getFunFlag5()));
        //cm1的电池获取命令走这里
        if (isCM1) {
            beanArrayList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY",
                    BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));
        } else {
            // Non-CM1 devices also read a base info block before the battery type.
            beanArrayList.add(new SendDataBean("STORE_DEVICEINF02_BASE",
                    "01038F0D0010"));
            // For example batteryNum 2 adds STORE_GET_BATTERY_BRAND_2; a count of 0 or above 3
            // adds no battery type read, leaving only flags and base info.
            if (batteryNum == 3) {
                beanArrayList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY",
                        BleStoreParam.STORE_GET_BATTERY_BRAND_3));
            } else if (batteryNum == 2) {
                beanArrayList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY",
                        BleStoreParam.STORE_GET_BATTERY_BRAND_2));
            } else if (batteryNum == 1) {
                beanArrayList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
            }
        }
        return beanArrayList;
    }

    /**
     * Builds the second read batch; its branches read funFlag5, batteryNum, isLeadAcid and the
     * lithium flags, so with default values (0 and false) on a non-CM1 multi-group device it
     * returns at most the heat mode read.
     */
    public List<SendDataBean> getReadData2Cmd() {
        List<SendDataBean> beanArrayList = new ArrayList<>();
        // The heat mode read is added first, ahead of the battery commands of every branch.
        if (isSupportBatteryHeatMode()) {
            beanArrayList.add(new SendDataBean("STORE_GET_BATTERY_HEAT_MODE_KEY",
                    BleStoreParam.STORE_GET_BATTERY_HEAT_MODE));
        }
        if (withMultiBatteryGroup()) {
            //多组电池获取命令走这里
            if (isCM1) {
                beanArrayList.add(new SendDataBean("STORE_BATTETRY_CAPACITY",
                        BleStoreParam.GET_CM1_BATTERY_CAPACITY));

                beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE2",
                        BleStoreParam.GET_CM1_BATTERY_TYPE2));

                beanArrayList.add(new SendDataBean("STORE_STORE_BATTERY_SOC",
                        BleStoreParam.GET_CM1_BATTERY_SOC));
                // Returning here skips the group-count branches, so CM1 never gets the wake-up
                // read even when isWithBatteryWakeUp is set.
                return beanArrayList;

            } else if (batteryNum == 3) {
                // Lead-acid reads one expert block; lithium reads two group info blocks instead,
                // and both are followed by type, optional wake-up and SOC reads.
                if (isLeadAcid) {
                    beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE1_EXPERT",
                            BleStoreParam.STORE_GET_BATTERY_INFO_3_1));
                } else {
                    beanArrayList.add(new SendDataBean("STORE_KEY_GROUP_INFO_1",
                            BleStoreParam.STORE_H2_GET_GROUP_3_INFO_1));
                    beanArrayList.add(new SendDataBean("STORE_KEY_GROUP_INFO_2",
                            BleStoreParam.STORE_H2_GET_GROUP_3_INFO_2));
                }
                beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE2",
                        BleStoreParam.STORE_GET_BATTERY_INFO_3_2));
                // Uses the private field directly, not the isWithBatteryWakeUp() getter that also
                // returns false for CM1.
                if (isWithBatteryWakeUp) {
                    beanArrayList.add(new SendDataBean("STORE_READ_BATTERY_WAKE_UP",
                            BleStoreParam.STORE_GET_BATTERY_INFO_3_4));
                }
                beanArrayList.add(new SendDataBean("STORE_STORE_BATTERY_SOC",
                        BleStoreParam.STORE_GET_BATTERY_INFO_3_3));
            } else if (batteryNum == 2) {
                if (isLeadAcid) {
                    beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE1_EXPERT",
                            BleStoreParam.STORE_GET_BATTERY_INFO_2_1));
                } else {
                    beanArrayList.add(new SendDataBean("STORE_KEY_GROUP_INFO_1",
                            BleStoreParam.STORE_H2_GET_GROUP_2_INFO_1));

                    beanArrayList.add(new SendDataBean("STORE_KEY_GROUP_INFO_2",
                            BleStoreParam.STORE_H2_GET_GROUP_2_INFO_2));
                }
                beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE2",
                        BleStoreParam.STORE_GET_BATTERY_INFO_2_2));
                if (isWithBatteryWakeUp) {
                    beanArrayList.add(new SendDataBean("STORE_READ_BATTERY_WAKE_UP",
                            BleStoreParam.STORE_GET_BATTERY_INFO_2_4));
                }
                beanArrayList.add(new SendDataBean("STORE_STORE_BATTERY_SOC",
                        BleStoreParam.STORE_GET_BATTERY_INFO_2_3));
            } else if (batteryNum == 1) {
                // A single group uses fixed command strings in place of the numbered BleStoreParam
                // constants used for two and three groups.
                if (isLeadAcid) {
                    beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE1_EXPERT",
                            "010336530007"));
                } else {
                    beanArrayList.add(new SendDataBean("STORE_KEY_GROUP_INFO_1",
                            BleStoreParam.STORE_H2_GET_GROUP_1_INFO_1));
                    beanArrayList.add(new SendDataBean("STORE_KEY_GROUP_INFO_2",
                            BleStoreParam.STORE_H2_GET_GROUP_1_INFO_2));
                }

                beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE2",
                        "010336440003"));
                if (isWithBatteryWakeUp) {
                    beanArrayList.add(new SendDataBean("STORE_READ_BATTERY_WAKE_UP",
                            "010336430001"));
                }
                beanArrayList.add(new SendDataBean("STORE_STORE_BATTERY_SOC",
                        "010336510001"));

            }
        } else {
            // Without multi-group support, the reads use the flat commands, with lead-acid and
            // lithium taking different first reads.
            if (isLeadAcid) {
                beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE1_EXPERT",
                        "010336530007"));
            } else {

                // Asia-Africa universal lithium reads capacity only when it is also writable;
                // other Asia-Africa batteries use a fixed capacity read, and other devices a
                // different fixed read.
                if (isAsisAfricaDevice) {
                    if (isUniversalLithium) {
                        if (isSupportWriteUniversalLithium) {
                            beanArrayList.add(new SendDataBean("STORE_UNIVERSAL_BATTERY_CAPACITY",
                                    BleStoreParam.STORE_H2_GET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM));
                        }

                    } else {
                        beanArrayList.add(new SendDataBean("STORE_BATTETRY_CAPACITY",
                                "010336590001"));
                    }
                } else {
                    beanArrayList.add(new SendDataBean("STORE_BATTETRY_CAPACITY",
                            "0103A0010001"));
                }
                // Charge and discharge limits are read only where
                // isLithiumWithChargeDisChargeLimit allows, which is Asia-Africa devices.
                if (isLithiumWithChargeDisChargeLimit()) {
                    beanArrayList.add(new SendDataBean("STORE_H2_GET_CHARGE_DISCHARGE_KEY",
                            BleStoreParam.STORE_H2_GET_CHARGE_DISCHARGE));
                }
                // The lithium type read string depends on whether the device uses the new H2
                // single-phase protocol.
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    beanArrayList.add(new SendDataBean("STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY",
                            "0103A0330005"));
                } else {
                    beanArrayList.add(new SendDataBean("STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY",
                            "010305340005"));
                }

            }

            // Type, optional wake-up and SOC reads are shared by lead-acid and lithium in this
            // branch.
            beanArrayList.add(new SendDataBean("STORE_BATTERY_TYPE2",
                    "010336440003"));
            if (isWithBatteryWakeUp) {
                beanArrayList.add(new SendDataBean("STORE_READ_BATTERY_WAKE_UP",
                        "010336430001"));
            }
            beanArrayList.add(new SendDataBean("STORE_STORE_BATTERY_SOC",
                    "010336510001"));
            // Float charge voltage is read last and only on Asia-Africa devices.
            if (isWithFloatChargeVolt()) {
                beanArrayList.add(new SendDataBean("STORE_READ_FLOAT_CHARGE_VOLT",
                        BleStoreParam.STORE_H2_READ_FLOAT_CHARGE_VOLT));
            }
        }
        return beanArrayList;
    }

    /**
     * 是否显示组参数
     */
    public boolean showParamGroupView() {
        // Hidden on EKD home builds, on CH2 devices and on Asia-Africa devices; shown everywhere
        // else.
        if (Customer.isEkdHome()) {
            return false;
        }
        if (isCh2) {
            return false;
        }

        return !isAsisAfricaDevice;
    }

    /**
     * 是否显示组参数的容量
     */
    public boolean isLithiumWithBatteryCapacity() {
        // On Asia-Africa devices capacity is shown unless the battery is universal lithium without
        // write support; on other devices it is never shown here.
        if (isAsisAfricaDevice) {
            if (isUniversalLithium) {
                return isSupportWriteUniversalLithium;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * 是锂电情况下是否支持设置充放电限流
     *
     * @return
     */
    public boolean isLithiumWithChargeDisChargeLimit() {
        // Mirrors the Asia-Africa flag, which also gates the charge and discharge limit read in
        // getReadData2Cmd.
        if (isAsisAfricaDevice) {
            return true;
        }
        return false;
    }

    /**
     * 是否显示组参数2
     */
    public boolean showParamGroup2() {
        return !isAsisAfricaDevice;
    }

    public boolean isWithBatteryWakeUp() {
        // CM1 never shows the wake-up setting, whatever was stored through setWithBatteryWakeUp.
        if (isCM1){
            return false;
        }
        return isWithBatteryWakeUp;
    }

    /**
     * Stored value is also read directly by getReadData2Cmd, so setting it before that call
     * decides whether wake-up reads are added.
     */
    public void setWithBatteryWakeUp(boolean withBatteryWakeUp) {
        isWithBatteryWakeUp = withBatteryWakeUp;
    }

    /**
     * Builds one wake-up write for the current group count from the decimal value converted by
     * LocalUtils.tenTo16; a count outside 1 to 3 returns an empty list.
     */
    public List<SendDataBean> getBatteryWakeUpCmd(int value) {
        List<SendDataBean> list = new ArrayList<>();
        if (batteryNum == 3) {
            list.add(setData("STORE_WRITE_BATTERY_WAKE_UP",
                    BleStoreParam.STORE_SET_BATTERY_INFO_3_4, LocalUtils.tenTo16(value)));
        } else if (batteryNum == 2) {
            list.add(setData("STORE_WRITE_BATTERY_WAKE_UP",
                    BleStoreParam.STORE_SET_BATTERY_INFO_2_4, LocalUtils.tenTo16(value)));
        } else if (batteryNum == 1) {
            list.add(setData("STORE_WRITE_BATTERY_WAKE_UP",
                    "01103643000102", LocalUtils.tenTo16(value)));
        }
        return list;
    }

    /**
     * 获取写入数据列表
     */
    public List<SendDataBean> getWriteListCmd() {
        // Builds the write list from the entered field values, choosing command prefixes by
        // device, group count and chemistry.
        List list = new ArrayList();
        if (isCM1) {
            // CM1 sends one write whose key equals its prefix and whose payload is the three SOC
            // values followed by SOC retention.
            list.add(setData(BleStoreParam.SET_CM1_BATTERY_PARAM_1,
                    BleStoreParam.SET_CM1_BATTERY_PARAM_1,
                    lowerLimitOfBatteryGridConnectedDischargeData + batchgCapacityLData + batchgCapacityHData + batterySocRetentionData));
        } else if (batteryNum == 3) {
            // Lead-acid groups add capacity, float voltage, low-voltage error, discharge minimum
            // and current-limit writes before the shared SOC write.
            if (isLeadAcid) {

                if (isWithBatteryCapacity()) {
                    list.add(setData("STORE_H2_SET_BATTETRY_CAPACITY_KEY",
                            BleStoreParam.STORE_SET_BATTETRY_CAPACITY_lead_acid_3,
                            etBatteryValue));
                }

                list.add(setData("STORE_SET_BatFloatVolt_KEY",
                        BleStoreParam.STORE_SET_BatFloatVolt_3,
                        floatVoltageValue));

                if (isWithBatteryVoltError()) {
                    list.add(setData("STORE_SET_BatProtLow_KEY",
                            BleStoreParam.STORE_SET_BatProtLow_3,
                            batteryVoltageLowErrorValue));
                }

                list.add(setData("STORE_SET_BatLowVolt_KEY",
                        BleStoreParam.STORE_SET_BatLowVolt_3,
                        dischargeMinimumVoltageValue));

                // The payload puts dischargeCurrData before chargeCurrData, and the same order is
                // used for every group count.
                list.add(setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT",
                        BleStoreParam.STORE_SET_BAT_CHARGE_DIS_CUEELIMIT_3,
                        dischargeCurrData + chargeCurrData));
            }
            // Sent for every group count, lead-acid or not, with lower limit, low capacity and
            // high capacity concatenated in that order.
            list.add(setData("STORE_SET_ACC_BatSetSOC_H_L",
                    BleStoreParam.STORE_SET_ACC_BatSetSOC_H_L_3,
                    lowerLimitOfBatteryGridConnectedDischargeData + batchgCapacityLData + batchgCapacityHData));

            // Retention is written separately here, unlike the CM1 write that folds it into one
            // payload.
            if (isWithBatterySocRetention()) {
                list.add(setData("STORE_STORE_SET_BATTERY_SOC",
                        BleStoreParam.STORE_SET_BATTERY_SOC_3,
                        batterySocRetentionData));
            }
        } else if (batteryNum == 2) {
            if (isLeadAcid) {
                if (isWithBatteryCapacity()) {
                    list.add(setData("STORE_H2_SET_BATTETRY_CAPACITY_KEY",
                            BleStoreParam.STORE_SET_BATTETRY_CAPACITY_lead_acid_2,
                            etBatteryValue));
                }

                list.add(setData("STORE_SET_BatFloatVolt_KEY",
                        BleStoreParam.STORE_SET_BatFloatVolt_2,
                        floatVoltageValue));

                if (isWithBatteryVoltError()) {
                    list.add(setData("STORE_SET_BatProtLow_KEY",
                            BleStoreParam.STORE_SET_BatProtLow_2,
                            batteryVoltageLowErrorValue));
                }

                list.add(setData("STORE_SET_BatLowVolt_KEY",
                        BleStoreParam.STORE_SET_BatLowVolt_2,
                        dischargeMinimumVoltageValue));

                list.add(setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT",
                        BleStoreParam.STORE_SET_BAT_CHARGE_DIS_CUEELIMIT_2,
                        dischargeCurrData + chargeCurrData));
            }
            list.add(setData("STORE_SET_ACC_BatSetSOC_H_L",
                    BleStoreParam.STORE_SET_ACC_BatSetSOC_H_L_2,
                    lowerLimitOfBatteryGridConnectedDischargeData + batchgCapacityLData + batchgCapacityHData));

            if (isWithBatterySocRetention()) {
                list.add(setData("STORE_STORE_SET_BATTERY_SOC",
                        BleStoreParam.STORE_SET_BATTERY_SOC_2,
                        batterySocRetentionData));
            }
        } else if (batteryNum == 1) {
            // With one group, lead-acid also writes float charge voltage on Asia-Africa devices,
            // while lithium writes only capacity and current limits when allowed.
            if (isLeadAcid) {
                if (isWithBatteryCapacity()) {
                    list.add(setData("STORE_H2_SET_BATTETRY_CAPACITY_KEY",
                            "01103659000102",
                            etBatteryValue));
                }

                list.add(setData("STORE_SET_BatFloatVolt_KEY",
                        "01103653000102",
                        floatVoltageValue));
                if (isWithBatteryVoltError()) {
                    list.add(setData("STORE_SET_BatProtLow_KEY",
                            "01103656000102",
                            batteryVoltageLowErrorValue));
                }

                list.add(setData("STORE_SET_BatLowVolt_KEY",
                        "01103654000102",
                        dischargeMinimumVoltageValue));

                list.add(setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT",
                        "01103657000204",
                        dischargeCurrData + chargeCurrData));

                if (isWithFloatChargeVolt()) {
                    list.add(setData(BleStoreParam.STORE_H2_WRITE_FLOAT_CHARGE_VOLT,
                            BleStoreParam.STORE_H2_WRITE_FLOAT_CHARGE_VOLT,
                            batteryFloatChargeVolt));
                }
            } else {
                if (isLithiumWithBatteryCapacity()) {
                    // Universal lithium uses its own capacity prefix only when writing it is
                    // supported; otherwise the fixed capacity prefix is used.
                    if (isUniversalLithium && isSupportWriteUniversalLithium) {
                        list.add(setData("STORE_H2_SET_BATTETRY_CAPACITY_KEY",
                                BleStoreParam.STORE_H2_SET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM,
                                etBatteryValue));
                    } else {
                        list.add(setData("STORE_H2_SET_BATTETRY_CAPACITY_KEY",
                                "01103659000102",
                                etBatteryValue));
                    }

                }

                if (isLithiumWithChargeDisChargeLimit()) {
                    list.add(setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT",
                            "01103657000204",
                            dischargeCurrData + chargeCurrData));
                }
            }
            list.add(setData("STORE_SET_ACC_BatSetSOC_H_L",
                    "01103644000306",
                    lowerLimitOfBatteryGridConnectedDischargeData + batchgCapacityLData + batchgCapacityHData));
            if (isWithBatterySocRetention()) {
                list.add(setData("STORE_STORE_SET_BATTERY_SOC",
                        "01103651000102",
                        batterySocRetentionData));
            }
        }
        // Recharge power is appended after the battery writes on every path, including CM1 and
        // group counts outside 1 to 3.
        if (isSupportBatteryRechargePower()) {
            list.add(setData(BleStoreParam.SET_BATTERY_RECHARGE_POWER,
                    BleStoreParam.SET_BATTERY_RECHARGE_POWER,
                    batterySocRechargePowerValue));
        }

        return list;
    }

    public SendDataBean setData(String key, String value, String param) {
        // Concatenates prefix and value text without checks, so value must already be formatted
        // the way the device expects.
        return new SendDataBean(key, value + param);
    }
}
