/*
 * Shows one remote device settings screen, chosen by a page key that launch() puts in the intent
 * under "BLE_PAGE_CHANGE". initViews reads that key, or the saved copy after recreation. On first
 * creation, initData maps the key to a fragment and adds it into the fragment_ble_set container.
 * An unknown key, or the watt/var page on a device type other than the two handled, closes the
 * activity instead. While the watt/var page is shown, the first back press posts a WattEvent and
 * is consumed rather than closing the screen.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.grid.BleGridR5WattVarFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.WattEvent;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;
import com.norverio.connection.wifi.fragment.common.WifiDeviceMaintainFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridCharacteParamFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridElectricMeterFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridInitFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridModeSetFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridPowerControlFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridPowerParamFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridProtectParamFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridSelfTestFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridWattVarFragment;
import com.norverio.connection.utils.LocalConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多设备设置
 */
public class WifiDeviceSetActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> {

    //进入不同设备界面
    private String pageChange;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On first creation the page key comes from the launch intent; after recreation it comes
        // from the saved state, and the restored page is kept. A missing key becomes "" because a
        // switch on a null String throws.
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            if (pageChange == null) {
                pageChange = "";
            }
        } else {
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }
        // After recreation the fragment manager restores fragments that were added earlier, so
        // adding one again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        switch (pageChange) {
            case "REMOTE_NLM_COMMUNICATION_SETTING":
                //通讯配网
                gotoFragment(new WifiComConfigFragment());
                break;
            case "REMOTE_NLM_INITIAL_SETTING":
                //初始化参数设置
                gotoFragment(new WifiGridInitFragment());
                break;
            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                //电网功率设置
                gotoFragment(new WifiGridPowerParamFragment());
                break;
            case "REMOTE_NLM_V_WATT_V_VAR":
                //电网具体参数
                if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE) {
                    gotoFragment(new BleGridR5WattVarFragment());
                } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
                    gotoFragment(new WifiGridWattVarFragment());
                } else {
                    finish();
                }
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS":
                //电网功能参数
                gotoFragment(new WifiGridCharacteParamFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                //电网保护参数
                gotoFragment(new WifiGridProtectParamFragment());
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT":
                //功率调节
                gotoFragment(new WifiGridPowerControlFragment());
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                //设备维护
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            case "REMOTE_NLM_TEST":
                gotoFragment(new WifiGridSelfTestFragment());
                break;
            case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                gotoFragment(new WifiGridElectricMeterFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING":
                gotoFragment(new WifiGridModeSetFragment());
                break;
            // Any key not listed above closes the screen, including the empty string that stands
            // for a missing extra.
            default:
                finish();
                break;
        }
    }

    /**
     * This uses add, not replace, so it must run only once per activity instance; commit()
     * schedules the transaction rather than running it at once.
     */
    private void gotoFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is stored under the same name that initViews reads back, so the page survives
        // recreation.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled here; repeated events fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("REMOTE_NLM_V_WATT_V_VAR".equals(pageChange)) {
                // Returning true consumes the press, so the activity is not closed here.
                EventBus.getDefault().post(new WattEvent());
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callers pass one of the page keys matched in initData; any other value makes the new
     * activity finish at once.
     */
    public static void launch(Activity activity, String pageChange) {
        Intent intent = new Intent(activity, WifiDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

}
