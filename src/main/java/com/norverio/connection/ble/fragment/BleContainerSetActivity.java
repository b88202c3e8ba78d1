/*
 * Shows one settings screen, picked by an integer page code, inside this activity's
 * fragment_ble_set container. launch() stores the code in the intent under "BLE_PAGE_CHANGE", and
 * initViews() reads it back from there, or from the saved bundle after the activity is recreated.
 * initData() then maps the code to a new fragment, and gotoFragment() swaps it into the container.
 * onSaveInstanceState() writes the code under the same key, so a recreated activity runs
 * initData() again and puts a fresh fragment instance for the same page into the container.
 */
package com.norverio.connection.ble.fragment;

import static com.norverio.connection.ble.fragment.ContainerConstants.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.grid.param_setting.ns_protection.GridNsProtectionFragment;
import com.norverio.connection.ble.fragment.grid.param_setting.over_freq.OverFreqPowerRespFragment;
import com.norverio.connection.ble.fragment.grid.param_setting.reactive_power.ReactivePowerFragment;
import com.norverio.connection.ble.fragment.grid.param_setting.volt_through.VoltThroughFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.over_freq.OverFreqPowerRespNewFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.over_volt.BleOverVoltPowerRespFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_power.BleTemporaryActivePowerFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_slope.BleActiveSlopeFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq.BleUnderFreqPowerRespFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq.aus.UnderFreqPowerRespAusFragment;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.under_volt.BleUnderVoltPowerRespFragment;
import com.norverio.connection.ble.fragment.store.param_settings.ns.ns_protection.NewNsProtectionFragment;
import com.norverio.connection.ble.fragment.store.param_settings.reactive_power.NewReactivePowerFragment;
import com.norverio.connection.ble.fragment.store.param_settings.volt_through.NewVoltThroughFragment;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleM2SetBinding;

public class BleContainerSetActivity extends BaseViewBindingActivity<LocalActivityBleM2SetBinding> {


    /**
     * Page code from ContainerConstants; 0 is the default when no code was passed, and 0 matches
     * no case.
     */
    private int menuId;


    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means first creation, so the code comes from the launching intent;
        // otherwise it comes from the value onSaveInstanceState stored. A missing key gives 0
        // either way.
        if (savedInstanceState == null) {
            menuId = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            menuId = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        initData();
    }

    private void initData() {
        // Each case builds a new fragment instance, e.g. launch(activity, 11) gives
        // FUN_UNDER_FREQ_POWER_RESP_NEW and shows UnderFreqPowerRespAusFragment. Codes 4 to 7 use
        // the grid.param_setting fragments, while the *_NEW codes 10 to 14 use the
        // store.param_settings ones.
        switch (menuId) {
            case FUN_UNDER_FREQ_POWER_RESP:
                gotoFragment(new BleUnderFreqPowerRespFragment());
                break;
            case FUN_TEMPORARY_ACTIVE_POWER_CONTROL:
                gotoFragment(new BleTemporaryActivePowerFragment());
                break;
            case FUN_TEMPORARY_ACTIVE_SLOPE_CONTROL:
                gotoFragment(new BleActiveSlopeFragment());
                break;
            case FUN_OVER_FREQ_POWER_RESP_C6:
                gotoFragment(new OverFreqPowerRespFragment());
                break;
            case FUN_PARAM_NS_PROTECTION:
                gotoFragment(new GridNsProtectionFragment());
                break;
            case FUN_PARAM_VOLT_THROUGH:
                gotoFragment(new VoltThroughFragment());
                break;
            case FUN_PARAM_REACTIVE_POWER_C6:
                gotoFragment(new ReactivePowerFragment());
                break;
            case FUN_OVER_VOLT_POWER_RESP:
                gotoFragment(new BleOverVoltPowerRespFragment());
                break;
            case FUN_UNDER_VOLT_POWER_RESP:
                gotoFragment(new BleUnderVoltPowerRespFragment());
                break;
            case FUN_OVER_FREQ_POWER_RESP_NEW:
                gotoFragment(new OverFreqPowerRespNewFragment());
                break;
            case FUN_UNDER_FREQ_POWER_RESP_NEW:
                gotoFragment(new UnderFreqPowerRespAusFragment());
                break;
            case FUN_PARAM_NS_PROTECTION_NEW:
                gotoFragment(new NewNsProtectionFragment());
                break;
            case FUN_PARAM_VOLT_THROUGH_NEW:
                gotoFragment(new NewVoltThroughFragment());
                break;
            case FUN_PARAM_REACTIVE_POWER_NEW:
                gotoFragment(new NewReactivePowerFragment());
                break;
            // Unknown codes, including the fallback 0, add no fragment, so the container stays
            // empty.
            default:
                break;
        }
    }

    /**
     * Replaces whatever fragment currently sits in fragment_ble_set, using the support fragment
     * manager.
     */
    private void gotoFragment(Fragment fragment) {
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fragment_ble_set);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one used by launch() and initViews(), or recreation falls back to
        // 0 and shows nothing.
        outState.putInt("BLE_PAGE_CHANGE", menuId);
        super.onSaveInstanceState(outState);
    }


    /**
     * Entry point for other screens; menu should be one of the ContainerConstants codes.
     */
    public static void launch(Activity activity, int menu) {
        Intent intent = new Intent(activity, BleContainerSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", menu);
        activity.startActivity(intent);
    }

}
