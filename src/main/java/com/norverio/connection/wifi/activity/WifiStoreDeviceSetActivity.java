/*
 * Opens one store-device settings screen chosen by a string key passed in the launch intent.
 * initViews reads the key from the intent on a fresh start or from saved state after recreation.
 * initData maps most keys to one fragment added to the fragment_ble_set container; the battery key
 * instead hands off to WifiStoreBatterySetActivity, and an unknown key closes the activity.
 * Pressing back on the initial-setting screen opens WifiStoreMainActivity instead of only closing,
 * and an ExitBleEvent of mode 2 finishes the activity.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;
import com.norverio.connection.wifi.fragment.common.WifiDeviceMaintainFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreCheckDeviceFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreDRMSetFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreExportLimitFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreInitFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreLedControllerFragment;
import com.norverio.connection.wifi.fragment.store.WifiStorePowerControlFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreProtectParamFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreSelfTestFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreWattVarFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreWorkDaysFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDeviceSetActivity  extends BaseActivity<ActivityBleDeviceSetLibBinding> {

    /**
     * Screen key from the launch intent; never null after initViews, since a missing extra becomes
     * an empty string.
     */
    private String pageChange;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fresh start reads the key from the launch intent. A recreated activity reads the copy
        // saved in onSaveInstanceState and keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            // Replacing null matters because a switch on a null String throws
            // NullPointerException; the replacement then reaches the default branch and finishes.
            if (pageChange == null) {
                pageChange = "";
            }
        } else {
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }
        AppLog.d("pageChange = " + pageChange);
        EventBus.getDefault().register(this);
        // Skipping initData when the container already holds a fragment avoids adding a second
        // copy on top of the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData() {
        // Example: launch(activity, "REMOTE_NLM_TEST") adds WifiStoreSelfTestFragment, while a key
        // with no matching case finishes at default.
        switch (pageChange) {
            case "REMOTE_NLM_INITIAL_SETTING":
                gotoFragment(new WifiStoreInitFragment());
                break;
            case "REMOTE_NLM_WORKING_MODES":
                WifiStoreWorkDaysFragment workDaysFragment = new WifiStoreWorkDaysFragment();
                Bundle workBundle = new Bundle();
                // The working-modes fragment receives mode_set_in set to
                // LocalConstants.MODE_SET_NORMAL_IN, unlike the plain fragments, which get no
                // arguments.
                workBundle.putInt("mode_set_in", LocalConstants.MODE_SET_NORMAL_IN);
                workDaysFragment.setArguments(workBundle);
                gotoFragment(workDaysFragment);
                break;
            case "REMOTE_NLM_BATTERY":
                // The battery flow lives in its own activity, so this one starts it and finishes
                // rather than hosting a fragment.
                WifiStoreBatterySetActivity.launch(mContext);
                finish();
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING":
                gotoFragment(new WifiComConfigFragment());
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT":
                gotoFragment(new WifiStorePowerControlFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                gotoFragment(new WifiStoreProtectParamFragment());
                break;
            case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                gotoFragment(new WifiStoreExportLimitFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING":
                gotoFragment(new WifiStoreDRMSetFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS":
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            case "REMOTE_NLM_V_WATT_V_VAR":
                gotoFragment(new WifiStoreWattVarFragment());
                break;
            case "REMOTE_NLM_TEST":
                gotoFragment(new WifiStoreSelfTestFragment());
                break;
            case "REMOTE_NLM_MEASUREING_DEVICE": {
                WifiStoreCheckDeviceFragment checkDeviceFragment = new WifiStoreCheckDeviceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("CHECK_DEVICE", 1);
                checkDeviceFragment.setArguments(bundle);
                gotoFragment(checkDeviceFragment);
                break;
            }
            case "87":
                gotoFragment(new WifiStoreLedControllerFragment());
                break;
            default:
                finish();
                break;
        }
    }


    private void gotoFragment(Fragment fragment) {
        // Uses add, not replace, so it expects an empty container; initViews ensures that by
        // calling initData only when findFragmentById returns null.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the key under the same name that initViews reads back from the saved bundle.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    public static void launch(Activity activity, String pageChange) {
        Intent intent = new Intent(activity, WifiStoreDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the initial-setting screen redirects to WifiStoreMainActivity and finishes,
            // consuming the key; every other screen, and any repeated key event, gets the default
            // handling.
            if ("REMOTE_NLM_INITIAL_SETTING".equals(pageChange)) {
                Intent intent = new Intent(this, WifiStoreMainActivity.class);
                startActivity(intent);
                mContext.finish();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出连接事件，mode 为 2 时关闭页面
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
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
