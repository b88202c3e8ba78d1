/*
 * Opens one M2 settings page chosen by a menu id string passed in the launch intent. The id picks
 * the matching fragment, which is placed in the fragment_ble_set container. The id is written to
 * the saved state in onSaveInstanceState and read back on recreation, so the same page is chosen
 * again. An id with no matching case leaves the container empty.
 */
package com.norverio.connection.m2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.cls.G100SettingFragment;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleM2SetBinding;
import com.norverio.connection.m2.active_power.M2ActivePowerFragment;
import com.norverio.connection.m2.basic_setting.M2BasicSettingFragment;
import com.norverio.connection.m2.error_reconnect.M2ErrorReconnectFragment;
import com.norverio.connection.m2.feature_data.M2FeatureDataFragment;
import com.norverio.connection.m2.maintenance.M2DeviceMaintenanceFragment;
import com.norverio.connection.m2.over_freq.M2OverFreqFragment;
import com.norverio.connection.m2.over_volt.M2OverVoltFragment;
import com.norverio.connection.m2.pressure_crossing.M2PressureCrossingFragment;
import com.norverio.connection.m2.protect_param.M2ProtectParamFragment;
import com.norverio.connection.m2.rated_param.M2RatedParamFragment;
import com.norverio.connection.m2.reactive_power.M2ReactivePowerFragment;
import com.norverio.connection.m2.rs_485.M2Rs485SettingFragment;

public class BleM2SetActivity extends BaseViewBindingActivity<LocalActivityBleM2SetBinding> {

    /**
     * Stored under "BLE_PAGE_CHANGE", the same key used for the intent extra and the saved state.
     */
    private String menuId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // First creation reads the id from the intent; recreation reads it from the saved bundle
        // instead.
        if (savedInstanceState == null) {
            menuId = getIntent().getStringExtra("BLE_PAGE_CHANGE");

        } else {
            menuId = savedInstanceState.getString("BLE_PAGE_CHANGE");
        }
        initData();
    }

    private void initData() {
        // A switch on a String throws NullPointerException when menuId is null, so the intent must
        // carry the extra. An unknown id falls to default and shows nothing.
        switch (menuId) {
            case "REMOTE_NLM_FEATURE_PARAMETERS":
                gotoFragment(new M2FeatureDataFragment());
                break;

            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                gotoFragment(new M2ProtectParamFragment());
                break;

            case "REMOTE_LM_RATING":
                gotoFragment(new M2RatedParamFragment());
                break;

            case "REMOTE_NLM_OVERVOLTAGE_LOAD_REDUCTION":
                gotoFragment(new M2OverVoltFragment());
                break;

            case "REMOTE_LM_HIGH_AND_LOW_PRESSURE_CROSSING":
                gotoFragment(new M2PressureCrossingFragment());
                break;


            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                gotoFragment(new M2DeviceMaintenanceFragment());
                break;

            case "REMOTE_LM_OVER_FREQUENCY_AND_LOAD_REDUCTION":
                gotoFragment(new M2OverFreqFragment());
                break;

            case "REMOTE_LM_FAULT_RECONNECTION":
                gotoFragment(new M2ErrorReconnectFragment());
                break;


            // Ids are matched as exact text, and the numeric strings here are matched the same way
            // as the named ones.
            case "10":
                gotoFragment(new M2Rs485SettingFragment());
                break;

            case "REMOTE_LM_BASIC_CONFIGURATION":
                gotoFragment(new M2BasicSettingFragment());
                break;

            case "REMOTE_LM_REACTIVE_POWER_REGULATION":
                gotoFragment(new M2ReactivePowerFragment());
                break;

            case "REMOTE_LM_ACTIVE_POWER_REGULATION":
                gotoFragment(new M2ActivePowerFragment());
                break;

            case "REMOTE_LM_INITIAL_CONFIGURATION":
                // Reuses BleStoreInitFragment, the same fragment that BleM2InitActivity shows as
                // its only setup step.
                gotoFragment(new BleStoreInitFragment());
                break;

            case "12":
                gotoFragment(new G100SettingFragment());
                break;

            default:
                break;
        }

    }

    private void gotoFragment(Fragment fragment) {
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fragment_ble_set);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id is put in the bundle before super runs, so it is part of the saved state.
        outState.putString("BLE_PAGE_CHANGE", menuId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Takes an Activity, not any Context, so startActivity runs from an existing activity task.
     */
    public static void launch(Activity context, String menuId) {
        Intent intent = new Intent(context, BleM2SetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", menuId);
        context.startActivity(intent);
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
