/*
 * Hosts a single settings screen chosen by a string menu key, swapping the matching fragment into
 * one container. initViews takes the key from the launching intent on first creation, or from
 * saved state after recreation, then initData maps it to a fragment. Some screens are built from
 * extra values read from the launching intent, and others are picked by flags on the
 * EmsDataManager singleton. onSaveInstanceState writes the key back so that recreation dispatches
 * the same screen again. launch and createIntent build the intent that carries the key.
 */
package com.norverio.connection.ems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleM2SetBinding;
import com.norverio.connection.ems.basic_info.BasicInfoFragment;
import com.norverio.connection.ems.battery_heat.EmsBatteryHeatFragment;
import com.norverio.connection.ems.connect_device.ConnectDeviceFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.diesel_generator.EmsDieselGeneratorSettingFragment;
import com.norverio.connection.ems.drm.EmsDrmSettingFragment;
import com.norverio.connection.ems.meter.EmsMeterInfoFragment;
import com.norverio.connection.ems.module_alarm.EmsModuleAlarmFragment;
import com.norverio.connection.ems.more.MoreSettingFragment;
import com.norverio.connection.ems.net_diagnosis.NetDiagnosisFragment;
import com.norverio.connection.ems.net_setting.NetworkSettingFragment;
import com.norverio.connection.ems.net_setting.WifiConfigFragment;
import com.norverio.connection.ems.parallel.EmsParallelSettingFragment;
import com.norverio.connection.ems.plant.AddInverterToPlantFragment;
import com.norverio.connection.ems.plant.CreatePlantFragment;
import com.norverio.connection.ems.port_485.Port485SettingFragment;
import com.norverio.connection.ems.rcr.EmsRcrSettingFragment;
import com.norverio.connection.ems.safety.SafetyFragment;
import com.norverio.connection.ems.self_test.EmsSelfTestFragment;
import com.norverio.connection.ems.upgrade.EmsUpgradeListFragment;
import com.norverio.connection.ems.upload.EmsUploadSettingFragment;
import com.norverio.connection.ems.wiring.EmsWiringFragment;
import com.norverio.connection.sep.anti_control.EManagerAntiControlFragment;
import com.norverio.connection.sep.anti_control.time_of_use.EManagerTimeOfUseExportLimitFragment;
import com.norverio.connection.sep.ats.EmanagerAtsSettingFragment;
import com.norverio.connection.sep.basic_info.EManagerBasicInfoFragment;
import com.norverio.connection.sep.blue.EManagerBluePwdFragment;
import com.norverio.connection.sep.charge_pile.ChargePileDeviceListFragment;
import com.norverio.connection.sep.charge_pile.alarm.EmanagerChargePileAlarmFragment;
import com.norverio.connection.sep.device.add.EManagerAddDeviceFragment;
import com.norverio.connection.sep.device.init.EManagerAddDeviceInitFragment;
import com.norverio.connection.sep.device.list.EManagerDeviceListFragment;
import com.norverio.connection.sep.di.EManagerDiSettingFragment;
import com.norverio.connection.sep.drm.EManagerDrmSettingFragment;
import com.norverio.connection.sep.dry_contact.EManagerDryContactMenuFragment;
import com.norverio.connection.sep.dry_contact.EManagerDryContactSettingFragment;
import com.norverio.connection.sep.dry_contact.load2.EManagerDryContactLoad2SettingFragment;
import com.norverio.connection.sep.dry_contact.load2.type.EManagerDryContactTypeSettingFragment;
import com.norverio.connection.sep.g100.EManagerG100SettingFragment;
import com.norverio.connection.sep.meter.EManagerMeterInfoFragment;
import com.norverio.connection.sep.meter.business.EManagerBusinessMeterInfoFragment;
import com.norverio.connection.sep.module.ModuleSettingFragment;
import com.norverio.connection.sep.module.communication.CommunicationSettingFragment;
import com.norverio.connection.sep.module.upload_interval.UploadIntervalSettingFragment;
import com.norverio.connection.sep.module_alarm.ModuleAlarmFragment;
import com.norverio.connection.sep.module_info.EmanagerModuleInfoFragment;
import com.norverio.connection.sep.multi_control.EManagerMultiControlFragment;
import com.norverio.connection.sep.net_setting.EManagerNetworkSettingFragment;
import com.norverio.connection.sep.off_grid_parallel_setting.EmanagerOffGridParallelSettingFragment;
import com.norverio.connection.sep.rcr.EManagerRcrSettingFragment;
import com.norverio.connection.sep.wiring.EManagerWiringFragment;
import com.norverio.connection.sep.wiring.new_protocol.NewEManagerWiringFragment;

/**
 * The binding type supplies the layout that holds the fragment_ble_set container used by
 * gotoFragment.
 */
public class BleEmsSetActivity extends BaseViewBindingActivity<LocalActivityBleM2SetBinding> {

    /**
     * Menu key that selects the screen. It is null only when the first launch intent had no
     * "BLE_PAGE_CHANGE" extra, and it is empty after recreating from a state that stored no key.
     */
    private String menuId;

    /**
     * Resolves the menu key and then builds the screen. The key must be set before initData runs,
     * because initData reads only this field.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // First creation: the key comes straight from the extra that createIntent stores.
            menuId = getIntent().getStringExtra("BLE_PAGE_CHANGE");
        } else {
            // Recreation: the key is restored from the bundle that onSaveInstanceState filled
            // under the same "BLE_PAGE_CHANGE" name.
            String id = savedInstanceState.getString("BLE_PAGE_CHANGE");
            // A missing saved value becomes "" rather than null. Either way, the TextUtils.isEmpty
            // check in initData stops dispatch.
            menuId = id == null ? "" : id;
        }
        // On recreation this runs again, so a new instance of the same screen replaces whatever
        // sits in the container.
        initData();
    }

    /**
     * Maps the menu key to one fragment and passes any extra arguments the screen needs. Extra
     * values still come from getIntent() after recreation, because the activity keeps its original
     * intent.
     */
    private void initData() {
        // A null or empty key shows nothing and leaves the container empty.
        if (TextUtils.isEmpty(menuId)) {
            return;
        }
        // Matching is exact and case-sensitive on strings, so numeric codes must arrive as text;
        // for example "10" opens meter info, while "010" falls to default.
        switch (menuId) {
            case "2" -> gotoFragment(new NetworkSettingFragment());
            case "3" -> gotoFragment(new NetDiagnosisFragment());
            case "7" -> gotoFragment(new ConnectDeviceFragment());
            case "6" -> gotoFragment(new EmsWiringFragment());
            case "9" -> gotoFragment(new WifiConfigFragment());
            case "10" ->
                    gotoFragment(EmsMeterInfoFragment.getInstance(
                            getIntent().getStringExtra("meter_sn"),
                            getIntent().getStringExtra("meter_model")
                    ));
            // Reads four device extras. The getInstance call takes them in the order sn, address,
            // type, port, which differs from the order they are read here.
            case "109" -> {
                String module_sn = getIntent().getStringExtra("device_sn");
                String module_address = getIntent().getStringExtra("device_address");
                String module_port = getIntent().getStringExtra("device_port");
                String device_type = getIntent().getStringExtra("device_type");
                gotoFragment(EManagerAddDeviceFragment.getInstance(module_sn, module_address, device_type, module_port));
            }
            // Meter screen setup; which extras matter depends on the branch below.
            case "112" -> {
                String meter_sn = getIntent().getStringExtra("meter_sn");
                String meter_name = getIntent().getStringExtra("meter_name");
                String port = getIntent().getStringExtra("meter_address");
                boolean isInnerMeter = getIntent().getBooleanExtra("is_inner_meter", false);
                String ddf = getIntent().getStringExtra("ddf");
                // Business meters get name, sn, the inner-meter flag and "ddf", but not the port.
                // The other branch gets the port from "meter_address" but not "ddf". A missing
                // "is_inner_meter" extra counts as false.
                if (EmsDataManager.getInstance().isSupportBusinessMeter()) {
                    gotoFragment(EManagerBusinessMeterInfoFragment.getInstance(meter_name, meter_sn, isInnerMeter, ddf));
                } else {
                    gotoFragment(EManagerMeterInfoFragment.getInstance(meter_name, meter_sn, port, isInnerMeter));
                }
            }
            case "113" ->
                    gotoFragment(new EManagerAddDeviceInitFragment());
            case "REMOTE_NLM_MORE_SETTINGS" -> gotoFragment(new MoreSettingFragment());
            case "REMOTE_NLM_FIRMWARE_UPGRADE" -> gotoFragment(new EmsUpgradeListFragment());
            case "REMOTE_NLM_SAFETY_SETTINGS" -> gotoFragment(new SafetyFragment());
            case "REMOTE_LM_BLUE_PASSWORD" -> gotoFragment(new EManagerBluePwdFragment());
            case "REMOTE_NLM_DRY_CONTACT_SETTINGS" -> gotoFragment(new EManagerDryContactMenuFragment());
            // The isLoadFlag2 flag picks the type-selection screen over the plain dry-contact
            // screen for the same key.
            case "REMOTE_NLM_DO_SETTINGS" -> {
                if (EmsDataManager.getInstance().isLoadFlag2()) {
                    gotoFragment(new EManagerDryContactTypeSettingFragment());
                } else {
                    gotoFragment(new EManagerDryContactSettingFragment());
                }
            }
            case "REMOTE_NLM_ATS_SETTINGS" ->   gotoFragment(new EmanagerAtsSettingFragment());
            // The battery heat screen is always opened with true for this key.
            case "REMOTE_LM_BATTERY_HEATING_MODE" -> gotoFragment(EmsBatteryHeatFragment.getInstance(true));
            case "REMOTE_NLM_ANTI_SETTINGS" ->  gotoFragment(new EManagerAntiControlFragment());
            case "EMS_DRM_SETTING" -> gotoFragment(new EmsDrmSettingFragment());
            case "REMOTE_NLM_DRM_SETTING" -> gotoFragment(new EManagerDrmSettingFragment());
            case "REMOTE_NLM_RCR" -> gotoFragment(new EManagerRcrSettingFragment());
            // The same upload-interval key opens a different screen depending on whether the data
            // manager reports an EMS device.
            case "REMOTE_NLM_REPORTCYCLE_SETTING" ->  {
                if (EmsDataManager.getInstance().isEms()) {
                    gotoFragment(new EmsUploadSettingFragment());
                } else {
                    gotoFragment(new UploadIntervalSettingFragment());
                }
            }
            case "REMOTE_LM_PARALLEL_SETTING" ->  gotoFragment(new EmsParallelSettingFragment());
            // Needs a "module_sn" extra that createIntent does not set, so callers must add it to
            // the intent before starting.
            case "MENU_PLANT" -> gotoFragment(CreatePlantFragment.getInstance(getIntent().getStringExtra("module_sn")));
            // Takes four extras. If "if_cm_device" is missing it defaults to false; missing string
            // extras are passed on as null.
            case "EMS_ADD_INVERTER" -> gotoFragment(AddInverterToPlantFragment.getInstance(getIntent().getStringExtra("plant_uid"),
                        getIntent().getStringExtra("module_sn"),
                        getIntent().getStringExtra("device_list"),
                        getIntent().getBooleanExtra("if_cm_device", false))
            );
            case "REMOTE_NLM_G100" -> gotoFragment(new EManagerG100SettingFragment());
            case "REMOTE_NLM_CHARGER" ->  gotoFragment(new ChargePileDeviceListFragment());
            case "E_MANAGER_CHARGE_PILE_ALARM" -> gotoFragment(EmanagerChargePileAlarmFragment.getInstance(getIntent().getStringExtra("CHARGER_SN")));
            case "REMOTE_NLM_DI_SETTINGS" -> gotoFragment(new EManagerDiSettingFragment());
            // The device info key splits on isEms, just like the report-cycle and module-alarm
            // keys.
            case "REMOTE_NLM_DEVICE_INFO_1" -> {
                if (EmsDataManager.getInstance().isEms()) {
                    gotoFragment(new BasicInfoFragment());
                } else {
                    gotoFragment(new EManagerBasicInfoFragment());
                }
            }
            case "REMOTE_NLM_DEVICE_INFO" -> gotoFragment(new EmanagerModuleInfoFragment());
            case "REMOTE_NLM_NETWORK_SETTINGS" -> gotoFragment(new EManagerNetworkSettingFragment());

            case "E_MANAGER_TIME_OF_USE_LIMIT" -> gotoFragment(new EManagerTimeOfUseExportLimitFragment());
            // Which strategy fragment is shown is decided by FragmentFactory, not here.
            case "REMOTE_NLM_STRATEGY_SETTINGS" -> gotoFragment(FragmentFactory.getPolicySettingFragment());
            case "REMOTE_NLM_DIESEL_SETTINGS" -> gotoFragment(new EmsDieselGeneratorSettingFragment());
            case "REMOTE_NLM_TEST" -> gotoFragment(new EmsSelfTestFragment());
            case "REMOTE_NLM_485_SETTINGS" -> gotoFragment(new Port485SettingFragment());
            case "REMOTE_NLM_DEVICE_LIST" -> gotoFragment(new EManagerDeviceListFragment());
            case "REMOTE_NLM_WIRING_MODE" -> gotoFragment(new EManagerWiringFragment());
            case "REMOTE_NLM_BATCH_SETTINGS" -> gotoFragment(new EManagerMultiControlFragment());
            // Passes three parallel-device strings exactly as read; none is checked for null here.
            case "REMOTE_NLM_OFF_GRID_PARALLEL_SETTINGS" -> gotoFragment(EmanagerOffGridParallelSettingFragment.getInstance(getIntent().getStringExtra("parallel_device_info"),
                        getIntent().getStringExtra("parallel_device_type_code"),
                        getIntent().getStringExtra("parallel_device_power")
                ));
            case "REMOTE_NLM_COMMUNICATION_SETTING" -> gotoFragment(new CommunicationSettingFragment());
            case "REMOTE_NLM_MODULE_SETTING" -> gotoFragment(new ModuleSettingFragment());
            // The fragment receives "dry_contact_type", which presumably comes from the screen
            // that launched this one with the same key.
            case "E_MANGER_LOAD_SETTING_2" ->  gotoFragment(EManagerDryContactLoad2SettingFragment.getInstance(getIntent().getStringExtra("dry_contact_type")));
            // EMS devices get the EMS alarm fragment; all others get the module alarm fragment.
            case "REMOTE_NLM_MODULE_ALARM" -> {
                if (EmsDataManager.getInstance().isEms()) {
                    gotoFragment(new EmsModuleAlarmFragment());
                } else {
                    gotoFragment(new ModuleAlarmFragment());
                }
            }
            case "REMOTE_NLM_METER_SETTINGS" -> gotoFragment(new NewEManagerWiringFragment());
            case "EMS_RCR_SETTING" -> gotoFragment(new EmsRcrSettingFragment());
            // An unknown key adds no fragment, so the activity shows an empty container.
            default -> {
            }
        }
    }

    /**
     * Uses replace rather than add, so the container holds just one screen. Each call swaps out
     * the previous fragment in fragment_ble_set.
     */
    private void gotoFragment(Fragment fragment) {
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fragment_ble_set);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current key, which may be null, so initViews can restore it after recreation.
        // The key is written before the super call.
        outState.putString("BLE_PAGE_CHANGE", this.menuId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts this activity for a key that needs no further extras.
     */
    public static void launch(Activity activity, String menuId) {
        activity.startActivity(createIntent(activity, menuId));
    }

    /**
     * Returns the intent without starting it, so callers can add the extras that initData reads,
     * such as "meter_sn" or "plant_uid", before launching.
     */
    public static Intent createIntent(Activity activity,String menuId){
        Intent intent = new Intent(activity, BleEmsSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", menuId);
        return intent;
    }

    /**
     * Overrides the base class hook with a constant true for every screen this activity hosts.
     */
    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
