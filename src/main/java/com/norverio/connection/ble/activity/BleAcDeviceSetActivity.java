/*
 * Hosts one BLE settings screen chosen by a string key. launch puts the key in the intent, and
 * initViews reads it from the intent or from saved state. initData then maps the key to a fragment
 * added into the container, to BleBatterySetActivity, or to finishing. onSaveInstanceState writes
 * the key back so a recreated activity gets the same key. A mode-2 ExitBleEvent closes the screen,
 * and back from the initial-setting page returns to MenuMainActivity.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.BleTestDataFragment;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.ac.BleAcCharacterParamFragment;
import com.norverio.connection.ble.fragment.ac.BleAcCheckDeviceFragment;
import com.norverio.connection.ble.fragment.ac.BleAcDRMSetFragment;
import com.norverio.connection.ble.fragment.ac.BleAcInitFragment;
import com.norverio.connection.ble.fragment.ac.BleAcPowerControlFragment;
import com.norverio.connection.ble.fragment.ac.BleAcProtectParamFragment;
import com.norverio.connection.ble.fragment.ac.BleAcWattVarFragment;
import com.norverio.connection.ble.fragment.ac.BleAcWorkDaysFragment;
import com.norverio.connection.ble.fragment.grid.BleDeviceMaintainFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestFragment;
import com.norverio.connection.ble.fragment.store.meter_wiring.MeterWiringCheckFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.utils.LocalConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备设置界面
 *
 */
public class BleAcDeviceSetActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> {
    /**
     * Becomes "" when the intent carries no key; that value falls to the default case and the
     * activity finishes at once.
     */
    private String pageChange;

    @Override
    public void initViews(android.os.Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            if (pageChange == null) {
                pageChange = "";
            }
        } else {
            // On recreation the key comes from the bundle written in onSaveInstanceState, not from
            // the intent.
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE");
        }
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }


    private void initData() {

        // Each recognised key opens exactly one destination; an unknown or empty key reaches
        // default and closes the activity.
        switch (pageChange) {
            case "REMOTE_NLM_TEST":
                gotoFragment(new BleSelfTestFragment());
                break;
            case "REMOTE_NLM_INITIAL_SETTING":
                gotoFragment(new BleAcInitFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                gotoFragment(new BleAcProtectParamFragment());
                break;

            case "REMOTE_NLM_WORKING_MODES":
                BleAcWorkDaysFragment workDaysFragment = new BleAcWorkDaysFragment();
                Bundle bundle1 = new Bundle();
                // The working-modes fragment is given its entry mode through the mode_set_in
                // argument.
                bundle1.putInt("mode_set_in", LocalConstants.MODE_SET_NORMAL_IN);
                workDaysFragment.setArguments(bundle1);
                gotoFragment(workDaysFragment);
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT":
                gotoFragment(new BleAcPowerControlFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS":
                gotoFragment(new BleAcCharacterParamFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING":
                gotoFragment(FragmentFactory.getCommunicationConfig(1));
                break;
            case "REMOTE_NLM_BATTERY":
                // The battery key forwards to BleBatterySetActivity tagged "from_ac" and finishes
                // this host, which would otherwise hold no fragment.
                BleBatterySetActivity.launch(this, "from_ac");   //电池参数
                finish();
                break;
            case "REMOTE_NLM_V_WATT_V_VAR":
                gotoFragment(new BleAcWattVarFragment());
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                gotoFragment(new BleDeviceMaintainFragment());
                break;
            case "REMOTE_LM_METER_WIRING_CHECK":
                gotoFragment(new MeterWiringCheckFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING":
                gotoFragment(new BleAcDRMSetFragment());
                break;
            case "REMOTE_NLM_MEASUREING_DEVICE":
                BleAcCheckDeviceFragment bleAcCheckDeviceFragment = new BleAcCheckDeviceFragment();
                Bundle bundle4 = new Bundle();
                // The check-device fragment is given CHECK_DEVICE set to 1.
                bundle4.putInt("CHECK_DEVICE", 1);
                bleAcCheckDeviceFragment.setArguments(bundle4);
                gotoFragment(bleAcCheckDeviceFragment);
                break;
            case "88":
                gotoFragment(new BleTestDataFragment());
                break;
            default:
                finish();
                break;
        }

    }

    private void gotoFragment(Fragment fragment) {
        // Uses add, not replace, into fragment_ble_set; initData calls this at most once per run.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the key lets initViews pick the same screen after the activity is recreated.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    /**
     * The key must match one of initData's cases, otherwise the launched activity finishes
     * immediately.
     */
    public static void launch(Activity activity, String key) {
        Intent intent = new Intent(activity, BleAcDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", key);
        activity.startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not key repeats. On the initial-setting page back
        // opens MenuMainActivity, finishes and returns true to consume the key; every other page
        // uses the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("REMOTE_NLM_INITIAL_SETTING".equals(pageChange)) {
                MenuMainActivity.launch(this);
                mContext.finish();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other modes are ignored.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
