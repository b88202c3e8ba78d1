/*
 * Hosts one BLE settings screen per launch. A string key from the launch Intent, or from saved
 * state after recreation, is matched in a switch, and the matching fragment is added into the
 * fragment_ble_set container. For several keys the fragment depends on the connected device's type
 * code or safety type held by BleDataManager, so one key can open different screens on different
 * hardware. Callers build the Intent with createIntent or launch. The activity listens on the
 * default EventBus from initViews until onDestroy, so an ExitBleEvent with mode 2 can close it.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.BleTestDataFragment;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.dod.DodSettingFragment;
import com.norverio.connection.ble.fragment.grid.BleDeviceMaintainFragment;
import com.norverio.connection.ble.fragment.grid.BleGridR5WattVarFragment;
import com.norverio.connection.ble.fragment.grid.afci.GridAfciSettingFragment;
import com.norverio.connection.ble.fragment.mppt_scan.MpptGlobalScanFragment;
import com.norverio.connection.ble.fragment.pqresponse.BlePQResponseFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestFragment;
import com.norverio.connection.ble.fragment.store.BleStoreLedControllerFragment;
import com.norverio.connection.ble.fragment.store.BleStoreWorkDaysFragment;
import com.norverio.connection.ble.fragment.store.ac_couple_fun.AcCoupleFunFragment;
import com.norverio.connection.ble.fragment.store.afci.AfciSettingFragment;
import com.norverio.connection.ble.fragment.store.afci.h2_15.AfciSettingFragmentH215;
import com.norverio.connection.ble.fragment.store.battery.heat.BatteryHeatFragment;
import com.norverio.connection.ble.fragment.store.battery.wake_up.BatteryWakeupUsFragment;
import com.norverio.connection.ble.fragment.store.battery_advanced.detail.BatteryAdvancedDetailFragment;
import com.norverio.connection.ble.fragment.store.battery_advanced.setting.BatteryAdvancedSettingFragment;
import com.norverio.connection.ble.fragment.store.character_param.BleStoreCharacterParamFragment;
import com.norverio.connection.ble.fragment.store.character_param.fun_mask.BleFunMaskFragment;
import com.norverio.connection.ble.fragment.store.character_param.safety_mode.BleSafetyModeFragment;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreCheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.checking_setting.CheckingSettingFragment;
import com.norverio.connection.ble.fragment.store.cls.G100SettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.DieselGeneratorSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighMaintainCycleSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.yafeila.GENPortSettingFragment;
import com.norverio.connection.ble.fragment.store.drm.BleStoreDRMSetFragment;
import com.norverio.connection.ble.fragment.store.drm.BleStoreH2DRMSetFragment;
import com.norverio.connection.ble.fragment.store.dry_contact.DryContactMenuFragment;
import com.norverio.connection.ble.fragment.store.dry_contact.di_setting.DiSettingFragment;
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseExportLimitFragment;
import com.norverio.connection.ble.fragment.store.gfci.GfciSettingFragment;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.ble.fragment.store.ip_setting.IpSettingFragment;
import com.norverio.connection.ble.fragment.store.meter_wiring.MeterWiringCheckFragment;
import com.norverio.connection.ble.fragment.store.npe_setting.NpeSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high.UsParallelIdSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel_meter.BleStoreParallelAndMeterSetFragment;
import com.norverio.connection.ble.fragment.store.param_settings.ParamSettingsFragment;
import com.norverio.connection.ble.fragment.store.power_control.BleStorePowerControlFragment;
import com.norverio.connection.ble.fragment.store.power_control.BleStoreUsPowerControlFragment;
import com.norverio.connection.ble.fragment.store.power_control.Cm1PowerControlFragment;
import com.norverio.connection.ble.fragment.store.protect_param.BleStoreProtectParamFragment;
import com.norverio.connection.ble.fragment.store.protect_param.BleStoreProtectParamPuertoRicoFragment;
import com.norverio.connection.ble.fragment.store.pv_disable.PvDisableSettingFragment;
import com.norverio.connection.ble.fragment.store.rcr.RcrSettingFragment;
import com.norverio.connection.ble.fragment.store.smart_load.BleSmartLoadFragment;
import com.norverio.connection.ble.fragment.store.watt_var.BleStoreWattVarFragment;
import com.norverio.connection.ble.fragment.store.workmode.energy_efficiency.EnergyEfficiencySettingFragment;
import com.norverio.connection.ble.fragment.store.workmode.off_grid.OffGridModeSettingFragment;
import com.norverio.connection.chargepile.ChargePileAddFragment;
import com.norverio.connection.chargepile.ChargePileSettingFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.ems.battery_heat.EmsBatteryHeatFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页入口，根据 BLE_PAGE_CHANGE 打开对应的设置页面
 */
public class BleStoreDeviceSetActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> {

    /**
     * Page key chosen at launch. It is kept non-null so the String switch in initData cannot
     * throw, and it is written into saved state so a recreated activity resolves the same key.
     */
    private String pageChange;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fresh start reads the key from the Intent. A recreation takes the value saved in
        // onSaveInstanceState, or an empty string if that entry is absent.
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            // getStringExtra returns null when the extra was never put. Switching on a null String
            // throws NullPointerException, so null becomes the empty string, which matches no case
            // and falls to default.
            if (pageChange == null) {
                pageChange = "";
            }
        } else {
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }
        AppLog.d("pageChange = " + pageChange);

        // Registration is paired with unregister in onDestroy; from here on an ExitBleEvent posted
        // to the default bus reaches onExitBleEvent.
        EventBus.getDefault().register(this);
        // initData switches on pageChange, so it must run only after the key has been resolved
        // above.
        initData();
    }

    /**
     * Maps the page key to exactly one outcome: it shows one fragment, starts another activity, or
     * finishes. Each case calls gotoFragment at most once. Branches that query BleDataManager call
     * getDeviceTypeCode or getSafeType directly on the stored device info, so they expect that
     * info to be present when this runs.
     */
    private void initData() {
        switch (pageChange) {

            case "REMOTE_NLM_COMMUNICATION_SETTING":
                // Which fragment comes back is decided inside FragmentFactory; this case only
                // passes it the fixed argument 2.
                gotoFragment(FragmentFactory.getCommunicationConfig(2));
                break;
            case "REMOTE_NLM_ADVANCED_BATTERY":
                gotoFragment(new BatteryAdvancedSettingFragment());
                break;
            case "REMOTE_NLM_MPPT":
                gotoFragment(new MpptGlobalScanFragment());
                break;
            case "REMOTE_NLM_PARAM_SETTING":
                gotoFragment(new ParamSettingsFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS":
                gotoFragment(new BleStoreCharacterParamFragment());
                break;
            case "REMOTE_NLM_INITIAL_SETTING":
                gotoFragment(new BleStoreInitFragment());
                break;
            case "REMOTE_NLM_RCR":
                gotoFragment(new RcrSettingFragment());
                break;
            case "REMOTE_NLM_DOD":
                gotoFragment(new DodSettingFragment());
                break;
            case "REMOTE_NLM_G100":
                gotoFragment(new G100SettingFragment());
                break;
            case "REMOTE_NLM_DRY_CONTACT_SETTINGS":
                gotoFragment(new DryContactMenuFragment());

                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                gotoFragment(new BleDeviceMaintainFragment());
                break;
            case "REMOTE_NLM_TEST":
                gotoFragment(new BleSelfTestFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                // The Puerto Rico variant needs both conditions, a US low-voltage type code and a
                // Puerto Rico safety type. A US low-voltage device with any other safety type gets
                // the standard protection screen.
                if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        && SafeTypeUtil.isPuertoRicoSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
                    gotoFragment(new BleStoreProtectParamPuertoRicoFragment());
                } else {
                    gotoFragment(new BleStoreProtectParamFragment());
                }
                break;
            case "REMOTE_NLM_MEASUREING_DEVICE":
                // Devices that pass isH2CheckDeviceFun get the factory's H2 check-device fragment.
                // All others get BleStoreCheckDeviceFragment with CHECK_DEVICE set to 1 in its
                // argument Bundle.
                if (DeviceTypeUtil.isH2CheckDeviceFun(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    gotoFragment(FragmentFactory.getH2CheckDevice());
                } else {
                    BleStoreCheckDeviceFragment fragment = new BleStoreCheckDeviceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CHECK_DEVICE", 1);
                    fragment.setArguments(bundle);
                    gotoFragment(fragment);
                }
                break;


            // The key is matched literally, including its spaces and ampersand, so callers must
            // pass exactly this text.
            case "P & Q Response":
                gotoFragment(new BlePQResponseFragment());
                break;
            case "REMOTE_NLM_V_WATT_V_VAR":
                // R6 storage devices reuse the grid R5 volt-watt/volt-var screen, and every other
                // device gets the storage version.
                if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    gotoFragment(new BleGridR5WattVarFragment());
                } else {
                    gotoFragment(new BleStoreWattVarFragment());
                }
                break;
            case "REMOTE_HEATER_INTELLIGENT_LOAD":
                gotoFragment(new BleSmartLoadFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING":
                // The H2 DRM screen needs two things: the device must not be R6 storage, and
                // isStoreH2 must be true. isStoreH2 takes no argument, so its answer does not come
                // from the type code read here.
                if (!DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        && DeviceTypeUtil.isStoreH2()) {
                    gotoFragment(new BleStoreH2DRMSetFragment());
                } else {
                    gotoFragment(new BleStoreDRMSetFragment());
                }

                break;
            case "REMOTE_LM_METER_WIRING_CHECK":
                gotoFragment(new MeterWiringCheckFragment());
                break;
            case "REMOTE_LM_PV_DISABLED":
                gotoFragment(new PvDisableSettingFragment());
                break;
            case "REMOTE_LM_PARALLEL_SETTING":
                gotoFragment(FragmentFactory.getParallelFragment());
                break;
            case "REMOTE_LM_PARALLEL_AND_METER_SETTING":
                gotoFragment(new BleStoreParallelAndMeterSetFragment());
                break;
            case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                // The export-limit screen, like the working-mode and strategy screens below, is
                // resolved by FragmentFactory from the current device type code.
                gotoFragment(FragmentFactory.getStoreExportLimitFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()));
                break;
            case "REMOTE_LM_GFCI_SETTING":
                gotoFragment(new GfciSettingFragment());
                break;
            case "REMOTE_LM_DETECTION_SETTINGS":
                gotoFragment(new CheckingSettingFragment());
                break;

            case "REMOTE_LM_AFCI_SETTING":
                // Checks run in order and the first match wins. A device that passes the H2 15–30k
                // test, or any device when the EkdConfig check is true, gets the H2 15 screen even
                // if it would also match a later test. Next, R6 storage with AFCI, H2 with AFCI,
                // HS3 single- or three-phase and CH2 devices all share the grid AFCI screen.
                // Anything else gets the default AFCI screen.
                if (DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || EkdConfig.isEkdPorscheDevice()) {
                    gotoFragment(new AfciSettingFragmentH215());
                } else if (DeviceTypeUtil.isR6StorageWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                        DeviceTypeUtil.isH2WithAfci(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                        DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                        DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                        DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    gotoFragment(new GridAfciSettingFragment());
                } else {
                    gotoFragment(new AfciSettingFragment());
                }

                break;
            case "REMOTE_NLM_IP_SETTING":
                gotoFragment(new IpSettingFragment());
                break;
            case "REMOTE_NLM_CHARGER":
                gotoFragment(new ChargePileAddFragment());
                break;
            case "25":
                gotoFragment(new ChargePileSettingFragment());
                break;
            case "REMOTE_NLM_WORKING_MODES":
                gotoFragment(FragmentFactory.getStoreWorkModeFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), false));
                break;
            case "REMOTE_NLM_STRATEGY_CONFIG":
                gotoFragment(FragmentFactory.getStorePolicySettingFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), true, false));
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT":
                // CM1 is tested before the US-protocol check, so a CM1 device goes to the CM1
                // screen even if it also reports the US protocol. Devices matching neither test
                // use the general power control screen.
                if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    gotoFragment(new Cm1PowerControlFragment());
                } else if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    gotoFragment(new BleStoreUsPowerControlFragment());
                } else {
                    gotoFragment(new BleStorePowerControlFragment());
                }
                break;
            case "REMOTE_NLM_BATTERY":
                // Battery settings live in a separate activity. This one finishes right after
                // starting it, so no host without a fragment stays under it in the back stack.
                BleBatterySetActivity.launch(mContext, "from_store");
                finish();
                break;
            case "TYPE_DI_SETTING":
                gotoFragment(new DiSettingFragment());
                break;
            case "TYPE_WORK_MODE_SETTING":
                gotoFragment(new BleStoreWorkDaysFragment());
                break;
            case "TYPE_BATTERY_ADVANCED_DETAIL":
                // The detail screen's inputs come straight from the launch Intent, not from saved
                // state. Missing extras give null strings, false for is_from_net, and 0 for both
                // the group and cluster numbers.
                gotoFragment(BatteryAdvancedDetailFragment.
                        getInstance(getIntent().getStringExtra("device_sn"),
                                getIntent().getStringExtra("batteryGroupInfo"),
                                getIntent().getBooleanExtra("is_from_net", false),
                                getIntent().getStringExtra("battery_count_model"),
                                getIntent().getIntExtra("cur_group_num", 0),
                                getIntent().getIntExtra("cur_cluster_num", 0)));
                break;
            case "TYPE_BATTERY_WAKE_UP_US":
                gotoFragment(new BatteryWakeupUsFragment());
                break;
            case "TYPE_ENERGY_EFFICIENCY_SETTING":
                gotoFragment(new EnergyEfficiencySettingFragment());
                break;
            case "34":
                gotoFragment(new OffGridModeSettingFragment());
                break;
            case "29":
                gotoFragment(new UsParallelIdSettingFragment());
                break;
            case "30":
                gotoFragment(new UsHighMaintainCycleSettingFragment());
                break;
            case "CH7AE998AC-E2E3-4FCE-B221-C6124D4C2CAA":
                gotoFragment(EmsBatteryHeatFragment.getInstance(false));
                break;
            case "10004":
                gotoFragment(new BatteryHeatFragment());
                break;
            case "10003":
                gotoFragment(TimeOfUseExportLimitFragment.getInstance());
                break;
            case "10002":
                gotoFragment(new BleSafetyModeFragment());
                break;
            case "10001":
                gotoFragment(new BleFunMaskFragment());
                break;
            case "87":
                gotoFragment(new BleStoreLedControllerFragment());
                break;
            case "88":
                gotoFragment(new BleTestDataFragment());
                break;
            case "REMOTE_NLM_NPE_RELAY_CONFIG":
                gotoFragment(new NpeSettingFragment());
                break;
            case "REMOTE_LM_GEN_PORT_SETTING":
                gotoFragment(new GENPortSettingFragment());
                break;
            case "REMOTE_DIESEL_GENERATOR":
                // US high-voltage devices get their own diesel generator screen; all other device
                // types use the general one.
                if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    gotoFragment(new UsHighDieselGeneratorSettingFragment());
                } else {
                    gotoFragment(new DieselGeneratorSettingFragment());
                }
                break;
            case "REMOTE_LM_AC_COUPLING_FUNCTION":
                gotoFragment(new AcCoupleFunFragment());
                break;


            // Any key not listed, including the empty string from a missing extra, closes the
            // activity without showing a screen.
            default:
                finish();
                break;
        }
    }

    /**
     * Adds the fragment to the fragment_ble_set container rather than replacing what is there.
     * commit schedules the transaction for later on the main thread, so the fragment is not yet
     * attached when this method returns.
     */
    private void gotoFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the key under the same name that initViews reads when savedInstanceState is
        // non-null.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts this activity from the calling activity, using the Intent built by createIntent for
     * the given key.
     */
    public static void launch(Activity activity, String pageChange) {
        activity.startActivity(createIntent(activity, pageChange));
    }

    /**
     * Builds an explicit Intent with the key stored under BLE_PAGE_CHANGE. A null key is accepted
     * here; initViews later turns it into an empty string, and that closes the activity.
     */
    public static Intent createIntent(Activity activity, String pageChange) {
        Intent intent = new Intent(activity, BleStoreDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the first back-key event gets special handling. Repeat events from a held key, with
        // a repeat count above zero, fall through to the default handling at the end.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && keyEvent.getRepeatCount() == 0) {
            // On the initial-setting screen, back calls finish on mContext and returns true, so
            // the default back handling does not also run. For every other key the superclass
            // decides.
            if ("REMOTE_NLM_INITIAL_SETTING".equals(pageChange)) {
                mContext.finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, keyEvent);
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * EventBus delivers this on the main thread, so finish runs on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; every other mode is ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering removes this activity from the default EventBus, so no ExitBleEvent
        // reaches it after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
