/*
 * Stateless static helpers that pick which settings fragment to show. The choice depends on the
 * connected device's type code from BleDataManager, the send type from SendManager, and flags from
 * EkdConfig and EmsDataManager. Several methods test device predicates in a fixed order, so the
 * first matching branch wins for a device that fits more than one. getStorePolicySettingFragment()
 * relies on isNewWorkModeSetting() and falls back to getStoreWorkModeFragment().
 */
package com.norverio.connection.ble.fragment;

import androidx.fragment.app.Fragment;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.grid.BleCommonConfigFragment;
import com.norverio.connection.ble.fragment.store.BleStoreWorkDaysFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreBatteryBrandFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreBatterySetFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreH2BatterySetFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreUsBatterySetFragment;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreEkdCheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.export_limit.BleStoreExportLimitFragment;
import com.norverio.connection.ble.fragment.store.export_limit.ch2.Ch2ExportLimitFragment;
import com.norverio.connection.ble.fragment.store.parallel.BleStoreParallelFragment;
import com.norverio.connection.ble.fragment.store.parallel.BleStoreParallelFragmentNew;
import com.norverio.connection.ble.fragment.store.parallel.us_high_new.UsParallelSettingNewFragment;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelFragment;
import com.norverio.connection.ble.fragment.store.workmode.BleUsWorkModeFragment;
import com.norverio.connection.ble.fragment.store.workmode.menu.WorkModeMenuFragment;
import com.norverio.connection.ble.fragment.store.workmode_ch2.WorkModeSettingFragment;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.policy.PolicySettingFragment;
import com.norverio.connection.ems.policy.emanager.NewPolicySettingFragment;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;

import java.util.Objects;

public class FragmentFactory {

    public static Fragment getStoreBatterySet(boolean isCurrentAction) {
        // Defaults: one battery meter and no high-current support.
        return getStoreBatterySet(isCurrentAction, 1, false);
    }

    public static Fragment getStoreBatterySet(boolean isCurrentAction, int batteryMeterCount, boolean isSupportHighCurrent) {
        Fragment fragment;
        // Non-H2 devices always get BleStoreBatterySetFragment and ignore all arguments. H2
        // devices on the US protocol forward only isCurrentAction, and other H2 devices forward
        // all three.
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragment = BleStoreUsBatterySetFragment.getInstance(isCurrentAction);
            } else {
                fragment = BleStoreH2BatterySetFragment.getInstance(isCurrentAction, batteryMeterCount, isSupportHighCurrent);
            }
        } else {
            fragment = new BleStoreBatterySetFragment();
        }
        return fragment;
    }

    public static Fragment getStoreBatteryBrand(boolean hasBatteryBrand) {
        return BleStoreBatteryBrandFragment.getInstance(hasBatteryBrand);
    }

    public static Fragment getCommunicationConfig(int deviceType) {
        Fragment fragment;
        // Only the exact send type "send_by_wifi" picks the Wi-Fi screen; any other value,
        // including null (Objects.equals handles it), picks the BLE one. Both screens get the same
        // deviceType.
        if (Objects.equals("send_by_wifi", SendManager.getSendType())) {
            fragment = new WifiComConfigFragment();
            WifiComConfigFragment comConfigFragment = (WifiComConfigFragment) fragment;
            comConfigFragment.setDeviceType(deviceType);
        } else {
            fragment = new BleCommonConfigFragment();
            BleCommonConfigFragment comConfigFragment = (BleCommonConfigFragment) fragment;
            comConfigFragment.setDeviceType(deviceType);
        }
        return fragment;
    }

    public static Fragment getH2CheckDevice() {
        // EKD home devices are checked first and take precedence over the H2 check screen.
        if (EkdConfig.isEkdHomeDevice()) {
            return new BleStoreEkdCheckDeviceFragment();
        }
        return new BleStoreH2CheckDeviceFragment();
    }

    public static Fragment getParallelFragment() {
        Fragment fragment;
        // Asia-Africa and US low-volt devices are matched first and always get
        // YaFeiLaParallelFragment, even if a later predicate would also match.
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            fragment = new YaFeiLaParallelFragment();
        } else if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && BleDataManager.getInstance().isSupportMultiSetting()) {
            fragment = new UsParallelSettingNewFragment();
        } else if (DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            fragment = new BleStoreParallelFragmentNew();
        } else {
            fragment = new BleStoreParallelFragment();
        }
        return fragment;
    }

    public static Fragment getPolicySettingFragment() {
        // Both inner branches return NewPolicySettingFragment, so only isEmsOverseaPolicySetting()
        // decides between the two fragments.
        if (EmsDataManager.getInstance().isEmsOverseaPolicySetting()) {
            if (EmsDataManager.getInstance().isEManager()) {
                return new NewPolicySettingFragment();
            } else {
                return new NewPolicySettingFragment();
            }
        }
        return new PolicySettingFragment();
    }

    public static Fragment getStoreWorkModeFragment(String deviceCode, boolean isSupportWorkdays) {
        Fragment fragment;
        // The US protocol wins over isSupportWorkdays, so US devices never get the workdays
        // screen.
        if (DeviceTypeUtil.isUsProtocol(deviceCode)) {
            fragment = new BleUsWorkModeFragment();
        } else {
            if (isSupportWorkdays) {
                fragment = new BleStoreWorkDaysFragment();
            } else {
                fragment = new WorkModeMenuFragment();
            }
        }
        return fragment;
    }

    public static Fragment getStorePolicySettingFragment(String deviceCode, boolean isSupportNewWorkMode, boolean isSupportWorkdays) {
        // E.g. a CH2 device with new-work-mode support gets WorkModeSettingFragment; a CH2 device
        // without it, or any other device, falls back to getStoreWorkModeFragment().
        if (isNewWorkModeSetting(deviceCode, isSupportNewWorkMode)) {
            return new WorkModeSettingFragment();
        } else {
            return getStoreWorkModeFragment(deviceCode, isSupportWorkdays);
        }
    }

    public static Fragment getStoreExportLimitFragment(String deviceCode) {
        // Only CH2 devices get their own export-limit screen; all other codes share the generic
        // one.
        if (DeviceTypeUtil.isCh2Device(deviceCode)) {
            return new Ch2ExportLimitFragment();
        } else {
            return new BleStoreExportLimitFragment();
        }
    }

    public static boolean isNewWorkModeSetting(String deviceCode, boolean isSupportNewWorkMode) {
        // Both conditions are required; when the flag is false, short-circuit evaluation skips the
        // device check.
        return isSupportNewWorkMode && (DeviceTypeUtil.isCh2Device(deviceCode));
    }

}
