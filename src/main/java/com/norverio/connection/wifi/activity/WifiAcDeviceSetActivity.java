/*
 * Shows one remote AC device setting screen, chosen by a string key passed as the
 * "BLE_PAGE_CHANGE" intent extra. launch puts the key into the intent, and initViews reads it from
 * there or from saved state. initData then maps the key to a single fragment added into the
 * fragment_ble_set container, and an empty or unknown key closes the activity. The key stays in
 * pageChange so that onSaveInstanceState can keep it and onKeyDown can give the initial-setting
 * page its own back behaviour. The activity is registered with EventBus while alive and finishes
 * on an ExitBleEvent whose mode is 2.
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
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.wifi.fragment.ac.WifiAcBatterySetFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcCharacterParamFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcCheckDeviceFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcDRMSetFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcInitFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcPowerControlFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcProtectParamFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcWattVarFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcWorkDaysFragment;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;
import com.norverio.connection.wifi.fragment.common.WifiDeviceMaintainFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreSelfTestFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcDeviceSetActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> {
    /**
     * Page key set in initViews and never null after it; it chooses the fragment in initData and
     * the back-key path in onKeyDown.
     */
    private String pageChange;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation the key comes from the saved state and the restored fragment is kept. A missing
        // intent extra becomes "" because a switch on a null String throws NullPointerException.
        if (null == savedInstanceState) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            if (null == pageChange) {
                pageChange = "";
            }
        } else {
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }
        // Registration is what lets onExitBleEvent receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // After recreation the fragment manager restores the fragment added earlier, so initData
        // runs only when the container is empty, which keeps a second copy from being stacked on
        // top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData() {
        // Each case adds exactly one fragment. For example, "REMOTE_NLM_BATTERY" adds
        // WifiAcBatterySetFragment, while "" reaches default and closes the activity.
        switch (pageChange) {
            case "REMOTE_NLM_TEST"://自检
                gotoFragment(new WifiStoreSelfTestFragment());
                break;
            case "REMOTE_NLM_INITIAL_SETTING"://初始设置
                gotoFragment(new WifiAcInitFragment());
                break;
            case "REMOTE_NLM_V_WATT_V_VAR"://VWatt VVar
                gotoFragment(new WifiAcWattVarFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING"://DRM Setting
                gotoFragment(new WifiAcDRMSetFragment());
                break;
            case "REMOTE_NLM_MEASUREING_DEVICE"://测量设备
                // This fragment gets CHECK_DEVICE = 1 through its arguments bundle, which stays
                // attached to the fragment across recreation.
                WifiAcCheckDeviceFragment checkDeviceFragment = new WifiAcCheckDeviceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("CHECK_DEVICE", 1);
                checkDeviceFragment.setArguments(bundle);
                gotoFragment(checkDeviceFragment);
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT"://功率调节
                gotoFragment(new WifiAcPowerControlFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS"://保护参数
                gotoFragment(new WifiAcProtectParamFragment());
                break;
            case "REMOTE_NLM_WORKING_MODES"://工作模式
                // The working-modes page is opened with mode_set_in set to
                // LocalConstants.MODE_SET_NORMAL_IN.
                WifiAcWorkDaysFragment workDaysFragment = new WifiAcWorkDaysFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("mode_set_in", LocalConstants.MODE_SET_NORMAL_IN);
                workDaysFragment.setArguments(bundle1);
                gotoFragment(workDaysFragment);
                break;
            case "REMOTE_NLM_BATTERY"://电池
                gotoFragment(new WifiAcBatterySetFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS"://特性参数
                gotoFragment(new WifiAcCharacterParamFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING":
                gotoFragment(new WifiComConfigFragment());
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            default:
                // With no matching page there is nothing to show, so the activity closes rather
                // than leaving an empty container.
                finish();
                break;
        }
    }

    /**
     * Uses add, not replace; the check in initViews ensures it runs at most once per creation of
     * an empty container.
     */
    private void gotoFragment(Fragment add) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_ble_set, add)
                .commit();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without this, a recreated activity would read "" and lose the initial-setting back
        // behaviour, though the restored fragment itself would still show.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    /**
     * pageChange should be one of the keys handled in initData; any other value makes the new
     * activity finish at once.
     */
    public static void launch(Activity activity, String pageChange) {
        Intent intent = new Intent(activity, WifiAcDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; auto-repeat events from a held key go straight to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // From the initial-setting page, back opens WifiStoreMainActivity instead of returning
            // to the previous screen, and true consumes the key.
            if ("REMOTE_NLM_INITIAL_SETTING".equals(pageChange)) {//初始化设置
                Intent intent = new Intent(this, WifiStoreMainActivity.class);
                startActivity(intent);
                mContext.finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        switch (event.getMode()) {
            // Only mode 2 is acted on; every other mode is ignored.
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
