/*
 * Hosts a single remote settings page, choosing which fragment to add into fragment_ble_set from a
 * device type code and a page key. Both keys and a device serial arrive as launch extras, are
 * written to the saved state and are read back from it after recreation. The fragment is added
 * only on first creation. Type "0" takes the grid branch and types "1" and "3" take the store
 * branch, each switching on the page key. An unknown key finishes the activity, the maintenance
 * key adds nothing, and any other type code leaves the container empty. Each typed field holds the
 * fragment created for its page.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.net.activity.communication_sys.CommunicationSysSettingFragment;
import com.norverio.connection.net.fragment.NetAcBatteryFragment;
import com.norverio.connection.net.fragment.NetAcCharacteParamFragment;
import com.norverio.connection.net.fragment.NetAcComConfigFragment;
import com.norverio.connection.net.fragment.NetAcConParamFragment;
import com.norverio.connection.net.fragment.NetAcModeSetFragment;
import com.norverio.connection.net.fragment.NetAcPowerControlFragment;
import com.norverio.connection.net.fragment.NetAcProtectParamFragment;
import com.norverio.connection.net.fragment.NetGridCharacteParamFragment;
import com.norverio.connection.net.fragment.NetGridComConfigFragment;
import com.norverio.connection.net.fragment.NetGridConParamFragment;
import com.norverio.connection.net.fragment.NetGridPowerControlFragment;
import com.norverio.connection.net.fragment.NetGridPowerParamFragment;
import com.norverio.connection.net.fragment.NetGridProtectParamFragment;
import com.norverio.connection.net.fragment.NetStoreBatteryFragment;
import com.norverio.connection.net.fragment.NetStoreCharacteParamFragment;
import com.norverio.connection.net.fragment.NetStoreComConfigFragment;
import com.norverio.connection.net.fragment.NetStoreConParamFragment;
import com.norverio.connection.net.fragment.NetStoreModeSetFragment;
import com.norverio.connection.net.fragment.NetStorePowerControlFragment;
import com.norverio.connection.net.fragment.NetStoreProtectParamFragment;

/**
 * 根设备类型跳转到对应的设备配置页面
 */
public class NetDeviceSetActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> {

    /**
     * 系统配置
     */
    public final static String COMMUNICATION_SYSTEM = "11";

    /**
     * Page key from "BLE_PAGE_CHANGE". It is never null after initViews, because a null intent
     * value becomes "" and the bundle read uses "" as its default.
     */
    private String pageChange;
    /**
     * In the code shown, the serial is passed only to the V-Watt/V-Var page.
     */
    private String cloudDeviceSn;
    /**
     * Type code compared in initData; "0", "1" and "3" are the values that lead to a page.
     */
    private String cloudDeviceType;

    /**
     * These fields are set by the switch that adds the matching page, so at most one of them is
     * non-null after initData.
     */
    private NetGridCharacteParamFragment netGridCharacteParamFragment; // 网络模块 光伏逆变器-并网参数
    private NetGridConParamFragment netGridConParamFragment; // 网络模块 光伏逆变器-初始状态设置
    private NetGridProtectParamFragment netGridProtectParamFragment; // 网络模块 光伏逆变器-保护参数设置
    private NetGridPowerControlFragment netGridPowerControlFragment; // 网络模块 光伏逆变器-功率调节
    private NetGridPowerParamFragment netGridPowerParamFragment; // 网络模块 光伏逆变器-功率降额
    private NetGridComConfigFragment netGridComConfigFragment; // 网络模块 光伏逆变器-配网模式

    private NetAcCharacteParamFragment netAcCharacteParamFragment; // 网络模块 交流耦合器-并网参数
    private NetAcConParamFragment netAcConParamFragment; // 网络模块 交流耦合器-初始状态设置
    private NetAcProtectParamFragment netAcProtectParamFragment; // 网络模块 交流耦合器-保护参数设置
    private NetAcPowerControlFragment netAcPowerControlFragment; // 网络模块 交流耦合器-功率调节
    private NetAcComConfigFragment netAcComConfigFragment; // 网络模块 交流耦合器-配网模式

    private NetStoreCharacteParamFragment netStoreCharacteParamFragment; // 网络模块 储能机-并网参数
    private NetStoreConParamFragment netStoreConParamFragment; // 网络模块 储能机-初始状态设置
    private NetStoreProtectParamFragment netStoreProtectParamFragment; // 网络模块 储能机-保护参数设置
    private NetStorePowerControlFragment netStorePowerControlFragment; // 网络模块 储能机-功率调节
    private NetStoreComConfigFragment netStoreComConfigFragment; // 网络模块 储能机-配网模式
    private NetStoreModeSetFragment netStoreModeSetFragment; // 网络模块 -- 工作模式
    private NetStoreBatteryFragment netStoreBatteryFragment; // 网络模块 -- 电池参数配置

    private NetAcModeSetFragment netAcModeSetFragment; // 网络模块 交流耦合器-工作模式
    private NetAcBatteryFragment netAcBatteryFragment; // 网络模块 交流耦合器-电池参数配置


    @Override
    public void initViews(Bundle savedInstanceState) {
        // On first launch the values come from the intent; after recreation they come from the
        // copies written in onSaveInstanceState, under the same keys.
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLE_PAGE_CHANGE");
            if (pageChange == null) {
                pageChange = "";
            }
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            pageChange = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
        }
        // After recreation the fragment manager restores the page fragment itself.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        // The grid branch returns so the store check is skipped. For example, type "3" goes to
        // gotoStoreDevice, and type "2" matches neither branch and adds no fragment.
        if (cloudDeviceType.equals("0")) {//并网逆变器
            gotoGridDevice();
            return;
        }
        if (cloudDeviceType.equals("1") || cloudDeviceType.equals("3")) {//储能机
            gotoStoreDevice();
        }
    }

    /**
     * PV设备设置
     */
    private void gotoGridDevice() {
        // Keys not listed here finish the activity. For example, "REMOTE_NLM_WORKING_MODES" has no
        // grid case, so a grid device given it closes the screen.
        switch (pageChange) {
            case "REMOTE_NLM_INITIAL_SETTING": //初始状态设置
                gotoFragment(netGridConParamFragment = new NetGridConParamFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS": //保护参数设置
                gotoFragment(netGridProtectParamFragment = new NetGridProtectParamFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS": //并网参数设置
                gotoFragment(netGridCharacteParamFragment = new NetGridCharacteParamFragment());
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT": //功率调节
                gotoFragment(netGridPowerControlFragment = new NetGridPowerControlFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING": //配网模式
                gotoFragment(netGridComConfigFragment = new NetGridComConfigFragment());
                break;
            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING": //功率降额
                gotoFragment(netGridPowerParamFragment = new NetGridPowerParamFragment());
                break;
            case "REMOTE_NLM_V_WATT_V_VAR":
                // The only page created through a factory with the device serial; no field keeps
                // it.
                gotoFragment(NetWattVarFragment.getInstance(cloudDeviceSn));
                break;
            //设备维护
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                // The maintenance key neither adds a fragment nor finishes, leaving the container
                // empty.
                break;
            // "11" appears only in the grid switch; a store device given it reaches the default
            // and finishes.
            case COMMUNICATION_SYSTEM:
                gotoFragment(new CommunicationSysSettingFragment());
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 储能机设备设置
     */
    private void gotoStoreDevice() {
        // Compared with the grid switch, this one adds working mode and battery pages and has no
        // derating, V-Watt/V-Var or communication system cases.
        switch (pageChange) {
            case "REMOTE_NLM_INITIAL_SETTING": //初始状态设置
                gotoFragment(netStoreConParamFragment = new NetStoreConParamFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS": //保护参数设置
                gotoFragment(netStoreProtectParamFragment = new NetStoreProtectParamFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS": //并网参数设置
                gotoFragment(netStoreCharacteParamFragment = new NetStoreCharacteParamFragment());
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT": //功率调节
                gotoFragment(netStorePowerControlFragment = new NetStorePowerControlFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING": //配网模式
                gotoFragment(netStoreComConfigFragment = new NetStoreComConfigFragment());
                break;
            case "REMOTE_NLM_WORKING_MODES": //工作模式
                gotoFragment(netStoreModeSetFragment = new NetStoreModeSetFragment());
                break;
            case "REMOTE_NLM_BATTERY": //电池
                gotoFragment(netStoreBatteryFragment = new NetStoreBatteryFragment());
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE": //设备维护
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * AC设备设置
     */
    private void gotoAcDevice() {
        // Uses the same key set as the store switch, mapped to the AC coupler fragments.
        switch (pageChange) {
            case "REMOTE_NLM_INITIAL_SETTING": //初始状态设置
                gotoFragment(netAcConParamFragment = new NetAcConParamFragment());
                break;
            case "REMOTE_NLM_PROTECTION_PARAMETERS": //保护参数设置
                gotoFragment(netAcProtectParamFragment = new NetAcProtectParamFragment());
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS": //并网参数设置
                gotoFragment(netAcCharacteParamFragment = new NetAcCharacteParamFragment());
                break;
            case "REMOTE_NLM_POWER_ADJUSTMENT": //功率调节
                gotoFragment(netAcPowerControlFragment = new NetAcPowerControlFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING": //配网模式
                gotoFragment(netAcComConfigFragment = new NetAcComConfigFragment());
                break;
            case "REMOTE_NLM_WORKING_MODES": //工作模式
                gotoFragment(netAcModeSetFragment = new NetAcModeSetFragment());
                break;
            case "REMOTE_NLM_BATTERY": //电池
                gotoFragment(netAcBatteryFragment = new NetAcBatteryFragment());
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE": //设备维护
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 跳转到其他把配置
     */
    private void gotoFragment(Fragment fragment) {
        // The fragment is added rather than replaced; because initData runs only on first
        // creation, the container receives one fragment. The commit is not run at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match the intent extras, so initViews reads either source by the same names;
        // the two String values stored as Serializable come back through getString.
        outState.putString("BLE_PAGE_CHANGE", pageChange);
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putSerializable("CloudDeviceType", cloudDeviceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * The extra keys here are the ones initViews and onSaveInstanceState use; a null type code
     * cannot take either branch in initData.
     */
    public static void launch(Activity context, String pageChange, String cloudDeviceSn, String cloudDeviceType) {
        Intent intent = new Intent(context, NetDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        context.startActivity(intent);
    }
}
