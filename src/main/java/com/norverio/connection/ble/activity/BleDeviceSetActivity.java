/*
 * Opens one device settings screen chosen by a string key and hosts its fragment in the
 * fragment_ble_set container. launch() stores the key under "BLE_PAGE_CHANGE". initViews reads it
 * from the intent on a fresh start, or from the saved state after recreation, and
 * onSaveInstanceState writes it back so the key survives recreation. initData maps the key to one
 * fragment, and an unknown key closes the activity. The activity is registered with EventBus from
 * initViews until onDestroy and finishes on an ExitBleEvent whose mode is 2.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.BleTestDataFragment;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.grid.BleCharacteParamFragment;
import com.norverio.connection.ble.fragment.grid.BleDeviceMaintainFragment;
import com.norverio.connection.ble.fragment.grid.BleGridExportLimitFragment;
import com.norverio.connection.ble.fragment.grid.BleGridInitFragment;
import com.norverio.connection.ble.fragment.grid.BleGridModeSetFragment;
import com.norverio.connection.ble.fragment.grid.BleGridR5WattVarFragment;
import com.norverio.connection.ble.fragment.grid.BleGridWattVarSetFragment;
import com.norverio.connection.ble.fragment.grid.BlePowerControlFragment;
import com.norverio.connection.ble.fragment.grid.BlePowerParamFragment;
import com.norverio.connection.ble.fragment.grid.BleProtectParamFragment;
import com.norverio.connection.ble.fragment.grid.afci.GridAfciSettingFragment;
import com.norverio.connection.ble.fragment.grid.power_control.BleR5R6PowerControlFragment;
import com.norverio.connection.ble.fragment.grid.rcr.GridRcrSettingFragment;
import com.norverio.connection.ble.fragment.pqresponse.BlePQResponseFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestFragment;
import com.norverio.connection.ble.fragment.store.cls.G100SettingFragment;
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseExportLimitFragment;
import com.norverio.connection.ble.fragment.store.param_settings.ParamSettingsFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDeviceSetActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> {

    /**
     * Key read by initData's switch; initViews never leaves it null, and a missing key becomes "",
     * which falls to the default branch and finishes.
     */
    private String pageChange;//页面切换

    /**
     * These six fields are set only when their own key is chosen in initData; otherwise they stay
     * null.
     */
    private BleGridInitFragment bleGridConParamFragment;//历史逆变器参数设置
    private BleCharacteParamFragment bleCharacteParamFragment;//性能参数
    private BlePowerParamFragment blePowerParamFragment;//过压降额参数设置
    private BleProtectParamFragment bleProtectParamFragment;//保护参数
    private BlePowerControlFragment blePowerControlFragment;//功率控制
    private BleDeviceMaintainFragment bleDeviceMaintainFragment;//设备维护

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the key comes from the launch intent.
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            // A missing extra is turned into "" because switching on a null String throws
            // NullPointerException.
            if (pageChange == null) {
                pageChange = "";
            }
        } else {
            // After recreation, the value saved by onSaveInstanceState is used, with "" as the
            // default.
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }
        // Registration happens before initData, so it is in place even when initData calls
        // finish(); onDestroy undoes it.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Each matching case adds exactly one fragment; the default case finishes, for example
        // when pageChange is "".
        switch (pageChange) {
            case "REMOTE_NLM_INITIAL_SETTING"://历史逆变器参数设置
                gotoFragment(bleGridConParamFragment = new BleGridInitFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS"://性能参数
                gotoFragment(bleCharacteParamFragment = new BleCharacteParamFragment());
                break;
            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING"://过压降额参数设置
                gotoFragment(blePowerParamFragment = new BlePowerParamFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS"://保护参数
                gotoFragment(bleProtectParamFragment = new BleProtectParamFragment());
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT"://功率控制
                // R5, R6 and C6 device types get BleR5R6PowerControlFragment, which is not kept in
                // a field; every other type gets BlePowerControlFragment, stored in
                // blePowerControlFragment.
                if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE
                        || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE
                        || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                    gotoFragment(new BleR5R6PowerControlFragment());
                } else {
                    gotoFragment(blePowerControlFragment = new BlePowerControlFragment());
                }
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE"://设备维护
                gotoFragment(bleDeviceMaintainFragment = new BleDeviceMaintainFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING": //DRMS模式
                gotoFragment(new BleGridModeSetFragment());
                break;
            case "REMOTE_NLM_V_WATT_V_VAR"://V/W、V/Var并网点功率设置
                // Only GRID_SECOND_MACHINE gets BleGridWattVarSetFragment; any other device type
                // gets BleGridR5WattVarFragment.
                if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE) {
                    gotoFragment(new BleGridWattVarSetFragment());
                } else {
                    gotoFragment(new BleGridR5WattVarFragment());
                }
                break;
            case "REMOTE_NLM_PARAM_SETTING"://固定功率因数、恒定功率因数、软停机、零电流停机逻辑
                gotoFragment(new ParamSettingsFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING"://通讯配置
                // The factory builds the fragment; 0 is passed through unchanged.
                gotoFragment(FragmentFactory.getCommunicationConfig(0));
                break;
            case "REMOTE_NLM_TEST"://自检
                gotoFragment(new BleSelfTestFragment());
                break;
            case "REMOTE_NLM_G100"://分类标准
                gotoFragment(new G100SettingFragment());
                break;
            case "REMOTE_NLM_RCR"://RCR参数设置
                gotoFragment(new GridRcrSettingFragment());
                break;
            case "REMOTE_LM_AFCI_SETTING":
                gotoFragment(new GridAfciSettingFragment());
                break;
            case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                gotoFragment(new BleGridExportLimitFragment());
                break;
            case "88":
                gotoFragment(new BleTestDataFragment());
                break;
            case "P & Q Response":
                gotoFragment(new BlePQResponseFragment());
                break;

            case "10003":
                // This fragment is obtained from its static getInstance() rather than a
                // constructor.
                gotoFragment(TimeOfUseExportLimitFragment.getInstance());
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Uses add, not replace, so the fragment is put into the container on top of anything already
     * there; commit() schedules the transaction rather than running it at once.
     */
    private void gotoFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_ble_set, fragment);
        transaction.commit();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key is stored before calling super, so a recreated activity rebuilds the same page
        // in initViews.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other modes are ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Static entry point; the pageChange given here is the key initData switches on.
     */
    public static void launch(Activity activity, String pageChange) {
        Intent intent = new Intent(activity, BleDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }
}
