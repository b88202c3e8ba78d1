/*
 * Answers whether a device supports a feature by testing one fixed bit of a capability word passed
 * in by the caller, through Utils.isBitOne. Smart load is the one check that accepts either of two
 * bits. The parameter name tells which device word each check expects. Several checks share a word
 * at different bits, so passing the wrong word gives a plausible but wrong answer. Two checks also
 * depend on Customer.isEkdHome, and supportAcCoupleFun takes no word but reads the connected
 * device's state from the BleDataManager and BleFunManager singletons. The class holds no state.
 */
package com.norverio.connection.utils;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.config.EkdConfig;

/**
 * 储能类设备支持功能
 */
public class StoreFunFlagUtils {

    public static boolean isSupportDodFun(int bcdOffGridFun) {
        return false;
    }

    public static boolean isSupportSmartLoadFun(int bcdOffGridFun) {
        // True when either bit is set, so a word with only bit 6 set already reports smart load
        // support.
        return Utils.isBitOne(bcdOffGridFun, 5) || Utils.isBitOne(bcdOffGridFun, 6);
    }

    /**
     * DRM功能
     */
    public static boolean isSupportDrmFun(int bcdFun) {
        return Utils.isBitOne(bcdFun, 1);
    }

    /**
     * 澳大利亚限流功能
     */
    public static boolean isSupportExportLimitAus(int bcdStoreGridFun) {
        // Bit 3 of the store-grid word. The second store-grid word, bcdStoreGridFun2, carries bits
        // 10, 12, 13, 14 and 15 for the checks below.
        return Utils.isBitOne(bcdStoreGridFun, 3);
    }

    public static boolean isSupportG100Fun(int bcdStoreGridFun2) {
        return Utils.isBitOne(bcdStoreGridFun2, 14);
    }

    /**
     * 是否支持LCD版本参数获取
     */
    public static boolean isSupportLcdVer(int bcdStoreGridFun2) {
        return Utils.isBitOne(bcdStoreGridFun2, 10);
    }

    /**
     * 通用闭环
     */
    public static boolean isSupportUniversalLithium(int bcdStoreGridFun2) {
        return Utils.isBitOne(bcdStoreGridFun2, 12);
    }

    /**
     * 锂电额定容量配置功能
     */
    public static boolean isSupportWriteLithiumBatteryCapacity(int bcdStoreGridFun2) {
        return Utils.isBitOne(bcdStoreGridFun2, 13);
    }

    /**
     * 一键100%导出限制功能
     */
    public static boolean isSupport100PercentExportLimit(int bcdStoreGridFun2) {
        return Utils.isBitOne(bcdStoreGridFun2, 15);
    }

    /**
     * 白牌组织账号的 mppt 独立全局扫描功能
     */
    public static boolean isSupportMpptGlobalScanFun(int deviceFun) {
        // Both conditions must hold before the bit is read. For any other account the answer is
        // false, whatever deviceFun holds.
        if (Customer.isEkdHome() && EkdConfig.isEkdOrganizationAccount()) {
            return Utils.isBitOne(deviceFun, 0);
        } else {
            return false;
        }
    }


    /**
     * 是否支持 储能的 RCR 设置
     */
    public static boolean isSupportRcrSettingFun(int bcdAcCouple) {
        // The AC-couple word; supportAcCoupleFun below does not read it.
        return Utils.isBitOne(bcdAcCouple, 1);
    }

    /**
     * 是否支持电流分配增强
     */
    public static boolean isSupportBatteryCurrMp1(int bcdBattery) {
        // Battery-word bits used in this class are 3, 4, 5, 6, 7, 10, 11, 12, 13 and 15.
        // bcdBattery1 is a separate word, read at bits 9, 10, 11, 13 and 15.
        return Utils.isBitOne(bcdBattery, 3);
    }

    /**
     * 是否支持唤醒电池功能
     */
    public static boolean isSupportBatteryAutoWakeup(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 4);
    }

    /**
     * 干触点
     */
    public static boolean isSupportDryContact(int bcdBattery) {
        // Bit 5 of the battery word is also what isSupportBatteryHeatMode reads, so for the same
        // value both return the same result.
        return Utils.isBitOne(bcdBattery, 5);
    }

    /**
     * 需量控制-电流阈值
     */
    public static boolean isSupportDemandControlCurrent(int bcdBattery1) {
        return Utils.isBitOne(bcdBattery1, 9);
    }

    public static boolean isSupportBatteryParallelInputMode(int bcdBattery1) {
        return Utils.isBitOne(bcdBattery1, 10);
    }

    /**
     * 是否支持分时削峰需量控制
     */
    public static boolean isSupportTimeShavingDemandControl(int bcdBattery1) {
        return Utils.isBitOne(bcdBattery1, 11);
    }

    public static boolean isSupportDynamicCompensation(int bcdBattery1) {
        return Utils.isBitOne(bcdBattery1, 13);
    }

    /**
     * 是否支持离线模式
     */
    public static boolean isSupportOfflineMode(int bcdBattery1) {
        return Utils.isBitOne(bcdBattery1, 15);
    }

    public static boolean is5100SupportBatteryCurrMp1(int info00) {
        // Bit 2 of the info00 word, separate from isSupportBatteryCurrMp1, which reads bit 3 of
        // the battery word.
        return Utils.isBitOne(info00, 2);
    }

    /**
     * 零线接地检测
     */
    public static boolean isSupportNToGroundDetection(int flag) {
        return Utils.isBitOne(flag, 1);
    }

    public static boolean isSupport5MinData(int bcd0) {
        // Short-circuits: when Customer.isEkdHome() is false the bit is never read and the result
        // is false.
        return Customer.isEkdHome() && Utils.isBitOne(bcd0, 14);
    }

    public static boolean isSupportHighDataBit(int flag) {
        // The flag-named checks read whatever word the caller passes. Bit 15 is read here and bit
        // 14 in isSupportAverageData and isSupportPvDisableSetting. Bit 0 is read in
        // isSupportNpeSetting and bit 1 in isSupportNToGroundDetection.
        return Utils.isBitOne(flag, 15);
    }

    public static boolean isSupportAverageData(int flag) {
        return Utils.isBitOne(flag, 14);
    }

    /**
     * 485并机快捷配置
     */
    public static boolean isSupport485Parallel(int bcdParallel) {
        // Parallel-word bits used across this class are 0, 1, 2, 4 and 8.
        return Utils.isBitOne(bcdParallel, 0);
    }

    /**
     * 逆变器并机
     */
    public static boolean isSupportCanBus(int bcdParallel) {
        return Utils.isBitOne(bcdParallel, 1);
    }

    /**
     * 并网并机
     */
    public static boolean isSupportGridParallel(int bcdParallel) {
        return Utils.isBitOne(bcdParallel, 2);
    }

    /**
     * 是否支持电网型式
     */
    public static boolean isSupportGridType(int bcdParallel) {
        return Utils.isBitOne(bcdParallel, 4);
    }

    /**
     * afci
     */
    public static boolean isSupportAfci(int bcdParallel) {
        return Utils.isBitOne(bcdParallel, 8);
    }

    /**
     * 电表接线
     */
    public static boolean isSupportMeterWiringCheck(int bcdMeter) {
        // Meter-word bits used across this class are 0, 3, 5 and 6.
        return Utils.isBitOne(bcdMeter, 6);
    }

    /**
     * 分时限流
     */
    public static boolean isSupportTimeOfUseExportLimit(int bcdMeter) {
        return Utils.isBitOne(bcdMeter, 5);
    }

    /**
     * 中性点接地自检
     */
    public static boolean isSupportNPE(int bcdMeter) {
        return Utils.isBitOne(bcdMeter, 0);
    }

    public static boolean isSupportBatteryHeatMode(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 5);
    }

    public static boolean isSupportMeterSelfTest(int bcdMeter) {
        return Utils.isBitOne(bcdMeter, 3);
    }

    public static boolean isSupportBatteryRechargePower(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 6);
    }

    public static boolean isSupportPeakShavingMode(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 7);
    }

    public static boolean isSupportMicroOffGridMode(int bcdMicroOffGrid) {
        // The only check that reads the micro off-grid word.
        return Utils.isBitOne(bcdMicroOffGrid, 8);
    }

    public static boolean isSupportBatWireSelfTest(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 10);
    }

    public static boolean isSupportEnergyEfficiencyMode(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 11);
    }

    public static boolean isSupportTimeOfUseBmsMode(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 12);
    }

    public static boolean isSupportAcMaxPowerGridLimit(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 13);
    }

    public static boolean isSupportAiMode(int bcdBattery) {
        return Utils.isBitOne(bcdBattery, 15);
    }

    /**
     * 中性点自检设置
     */
    public static boolean isSupportNpeSetting(int flag) {
        return Utils.isBitOne(flag, 0);
    }

    public static boolean isSupportPolicySetting(int bcdBattery) {
        // Reads the same bit as isSupportBatteryAutoWakeup when both receive the battery word.
        return Utils.isBitOne(bcdBattery, 4);
    }

    /**
     * PV默认关闭功能开关
     *
     * @return true则有默认关闭功能，false没有
     */
    public static boolean isSupportPvDisableSetting(int flag) {
        return Utils.isBitOne(flag, 14);
    }

    /**
     * Relies on device info already loaded in BleDataManager and on the control helper from
     * BleFunManager. The device type must pass isUsHighVoltDevice, and then any one of three
     * conditions is enough: multi-send enabled, parallel disabled where supported, or no
     * multi-setting support, which covers single units.
     */
    public static boolean supportAcCoupleFun() {
        //只针对高压储能机器
        return DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend() ||

                BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport()
                        || !BleDataManager.getInstance().isSupportMultiSetting()); //单机适配
    }


}
