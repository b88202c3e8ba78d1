/*
 * Shows the main menu for a device reached over a local Wi-Fi link, and drives the chain of UDP
 * queries that fills it. Opening the screen or a swipe refresh sends a route query. Its reply
 * updates the route status row and sends a device-type query. That reply is parsed into a
 * device-specific bean held by WifiDataController and sends a safety-type query. The safety reply
 * sets safeType and rebuilds the menu, from a cloud flag table when the controller's goto type is
 * 1 and from fixed lists otherwise. Replies arrive as EventBus events on the main thread, so
 * registering in initViews must come before the first request; onDestroy undoes it and stops UDP.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.databinding.ActivityWifiMainLibBinding;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.NetWorkReceiver;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.WifiService;
import com.norverio.connection.wifi.adapter.WifiStoreMainListAdapter;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;
import com.norverio.connection.wifi.event.WifiRouterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ICloudMenuView so that CloudMenuPresenter can report the start, failure and success
 * of the cloud menu request through the three getCloudMenu callbacks at the end of the class.
 */
public class WifiStoreMainActivity extends BaseActivity<ActivityWifiMainLibBinding> implements ICloudMenuView {
    /**
     * Grid-machine info. It comes from the BASIC_INFO extra when launched with a bean and is
     * otherwise null until setR5Data creates one; each device-type reply then fills the same
     * object.
     */
    private WifiDeviceInfoBean deviceInfoBean;
    private WifiStoreMainListAdapter wifiMainListAdapter;
    /**
     * Menu entries shown by the adapter. Every rebuild clears and refills this one list instance
     * and hands it to the adapter again.
     */
    private List<LocalListBean> listBeen = new ArrayList<>();
    private NetWorkReceiver mNetWorkReceiver;
    /**
     * Notice from the last network-state change. It is dismissed before a new one is built, so
     * this activity keeps at most one open.
     */
    private GoodAlertDialog wifiNoticeDialog;
    /**
     * True until the first safety-type reply is handled. It gates both the one-time redirect to
     * the initial setting screen and the re-query in onResume.
     */
    private boolean isFirst = true;
    /**
     * Four characters cut from the safety reply. It is null until that reply arrives, and
     * addSelfCheck and addAustraliaFunction read it.
     */
    private String safeType;
    private CloudMenuPresenter cloudMenuPresenter;
    /**
     * Exit-confirmation dialog. It is created once, reused on later shows and dismissed in
     * onDestroy.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Created lazily on the first device-type reply for an AC-coupled machine and reused after
     * that, so later replies update the same object stored in WifiDataController.
     */
    private BleAcDeviceInfoBean acDeviceInfoBean;
    /**
     * Same lazy creation and reuse as the AC bean above, but for storage machines.
     */
    private BleStoreDeviceInfoBean storeDeviceInfoBean;

    /**
     * Sets up the title and hides the route row until the first route reply shows it. It registers
     * with EventBus before any request is sent, so the replies reach this activity. It then
     * attaches the list adapter and a network receiver and starts the query chain.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_local_connection);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.ivJump.setVisibility(View.INVISIBLE);
        mViewBinding.rlConfigWifi.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        deviceInfoBean = (WifiDeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(WifiStoreMainActivity.this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(WifiStoreMainActivity.this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiStoreMainListAdapter(mViewBinding.recyclerViewList);
        mViewBinding.recyclerViewList.setAdapter(wifiMainListAdapter);
        // The returned receiver is kept so that onDestroy can unregister it.
        mNetWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        readRuterData();
    }

    /**
     * Fills the header, then the menu. With goto type 1 it asks the cloud for a flag table, and
     * the list is built later in getCloudMenuSuccess. Any other goto type builds a fixed list at
     * once. If any step throws, for example while reading a serial number from the controller, an
     * error toast is shown and the activity finishes.
     */
    private void initData() {
        try {
            initBaseInfoByWifi();
            if (WifiDataController.getInstance().getGotoType() == 1) {
                cloudMenuPresenter = new CloudMenuPresenter(this);
                // A new presenter is made on every call. The user id and token come from the local
                // login, and the last literal argument is passed through unchanged.
                cloudMenuPresenter.getCloudMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), "2");
            } else {
                listBeen.clear();
                setDeviceTypeData(null, WifiDataController.getInstance().getGotoType());
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            finish();
        }

    }

    /**
     * Maps the current device type to a column of the menu table: the four grid machines use 0,
     * the storage machine 1 and the AC-coupled machine 2. For any other device type the list stays
     * cleared, and setList, which pushes data to the adapter, is not called.
     */
    private void setDeviceTypeData(List<List<Integer>> intData, int goToType) throws Exception {
        listBeen.clear();
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE ||
                DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            setList(intData, 0, goToType);
        } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
            setList(intData, 1, goToType);
        } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
            setList(intData, 2, goToType);
        }
    }

    /**
     * Builds the menu in display order. With a cloud table and goto type 1, the row
     * intData.get(type) is read as ten on/off flags. A 1 at index 0 to 9 enables, in order, device
     * info, maintenance, safety setting, grid parameters, battery, protection, feature parameters,
     * power adjustment, work mode and communication. Without a table, fixed lists are used. Either
     * way, device-specific extras follow and the list goes to the adapter.
     */
    private void setList(List<List<Integer>> intData, int type, int goToType) throws Exception {
        // The row must hold at least ten non-null entries, or get or unboxing throws and the
        // adapter is not updated. Example: a storage machine (type 1) with row
        // [1,1,0,0,1,0,0,0,0,1] gets device info, maintenance, battery and communication. The
        // measuring-device and meter entries then follow.
        if(intData != null && goToType == 1) {
            if(intData.get(type).get(0) == 1) {// 设备信息
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
            }
            if (intData.get(type).get(1) == 1) {// 设备维护
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
            }
            if (intData.get(type).get(2) == 1) {// 安全设置
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
            }
            if (intData.get(type).get(3) == 1) {// 电网参数
                listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
            }
            if (intData.get(type).get(4) == 1) {// 电池设置
                listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
            }
            if (intData.get(type).get(5) == 1) {// 保护参数
                listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
            }
            if (intData.get(type).get(6) == 1) { //'特性参数',
                listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
            }
            if (intData.get(type).get(7) == 1) { //'功率调整',
                listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
            }
            if (intData.get(type).get(8) == 1) { //'工作模式',
                // Both cases use the same key and differ only in the label: the AC-coupled column
                // gets the work-mode text and the others get the energy-mode text.
                if(type == 2) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                }else {
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
            }
            if (intData.get(type).get(9) == 1) {// 通信配置
                listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            }

            // 以下是不在云端配置里面直接添加的
            if(type == 0) {
                // From here on, entries are added regardless of the flags. The grid column adds
                // the meter entry and the Australia entries but never checks for the self-test.
                listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));

                addAustraliaFunction();
            }else if(type == 1) {
                // Storage order is measuring device, meter, Australia entries, then self-test. The
                // AC-coupled branch below has no meter entry and puts the Australia entries before
                // the measuring device.
                listBeen.add(new LocalListBean("REMOTE_NLM_MEASUREING_DEVICE", R.drawable.ic_check_device, getString(R.string.local_check_device)));
                listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addAustraliaFunction();
                addSelfCheck();
            }else if(type == 2) {
                addAustraliaFunction();
                listBeen.add(new LocalListBean("REMOTE_NLM_MEASUREING_DEVICE", R.drawable.ic_check_device, getString(R.string.local_check_device)));
                addSelfCheck();
            }
        }else {
            // Without a cloud table, goto type 2 gives the full fixed list and goto type 3 gives
            // the same list without feature parameters. Any other goto type adds only the trailing
            // extras.
            if(type == 0) {
                if(goToType == 2) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }else if(goToType == 3) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }

                listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addAustraliaFunction();
            }else if(type == 1) {
                // Storage and AC-coupled fixed lists replace grid parameters with battery and add
                // work mode, which here always uses the work-mode label, not the energy-mode one.
                if(goToType == 2) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }else if(goToType == 3) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }

                listBeen.add(new LocalListBean("REMOTE_NLM_MEASUREING_DEVICE", R.drawable.ic_check_device, getString(R.string.local_check_device)));
                listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addAustraliaFunction();
                addSelfCheck();
            }else if(type == 2) {
                if(goToType == 2) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }else if(goToType == 3) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }

                // Same tail as the storage branch, minus the meter entry.
                listBeen.add(new LocalListBean("REMOTE_NLM_MEASUREING_DEVICE", R.drawable.ic_check_device, getString(R.string.local_check_device)));
                addAustraliaFunction();
                addSelfCheck();
            }
        }
        // Reached only when no flag lookup above threw.
        wifiMainListAdapter.setData(listBeen);
    }

    /**
     * Adds the self-test entry only for an Italian safety type on a machine that is not an H2
     * storage model.
     */
    private void addSelfCheck() {
        if(SafeTypeUtil.isItalySafeType(safeType) && !DeviceTypeUtil.isStoreH2()) {
            listBeen.add(new LocalListBean("REMOTE_NLM_TEST", R.drawable.ic_self_test, getString(R.string.local_self_test)));
        }
    }

    /**
     * Adds up to two entries, and only for an Australian safety type. DRM is added for AC-coupled
     * machines and for storage machines that are not H2. The V-Watt/V-Var entry is added unless
     * the device is an R6 or C6 grid machine or isStoreH2 is true.
     */
    private void addAustraliaFunction() {
        if(SafeTypeUtil.isAustraliaSafeType(safeType)) {
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE || (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE && !DeviceTypeUtil.isStoreH2())) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DRM_SETTING", R.drawable.remotely_drm_settings, getString(R.string.local_energy_drm_set)));
            }
            if (DeviceTypeUtil.getDeviceType() != LocalConstants.GRID_R6_MACHINE && DeviceTypeUtil.getDeviceType() != LocalConstants.GRID_C6_MACHINE && !DeviceTypeUtil.isStoreH2()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_V_WATT_V_VAR", R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
            }
        }
    }

    /**
     * On the first resume, the chain started by initViews is already running. So only later
     * resumes, after a safety reply has cleared isFirst, send a new route query.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isFirst) {
            readData();
        }
    }

    /**
     * Starts the full chain. The UDP_GRID_ROUTE_REFRESH reply is handled in onWifiNotifyDataEvent,
     * which sends the device-type query, and that reply's handler sends the safety query.
     * Resetting isFirst lets the next safety reply trigger the initial-setting redirect again.
     */
    private void readRuterData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_REFRESH", "010381CE0001");
    }

    /**
     * Sends the same fixed instruction under the UDP_GRID_ROUTE tag, which no branch in
     * onWifiNotifyDataEvent names. Setting isFirst makes later onResume calls skip this method
     * until a safety reply clears the flag again.
     */
    private void readData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    /**
     * Reads the serial number from whichever controller bean matches the device type. Grid
     * machines use the bean that setR5Data stores; AC-coupled and storage machines use their own
     * beans. A device type outside these groups leaves the header unchanged.
     */
    private void initBaseInfoByWifi() {
        if(DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE ||
                DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            setTitleInfo(WifiDataController.getInstance().getDeviceInfoBean().getSN(), R.string.local_wifi_connection);
        }else if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
            setTitleInfo(WifiDataController.getInstance().getAcDeviceInfoBean().getSN(), R.string.local_wifi_connection);
        }else if(DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
            setTitleInfo(WifiDataController.getInstance().getStoreDeviceInfoBean().getSN(), R.string.local_wifi_connection);
        }
    }

    /**
     * Shows the serial and the connection label, followed by the connected device type name. It is
     * called on every rebuild, so the copy action is attached again each time with the current
     * serial.
     */
    private void setTitleInfo(String sn, int connection) {
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", sn));
        mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(connection), WiFiManager.getConnectedDeveceTypeName()));
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> {
            ClipboardUtils.copyText(sn);
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {// 刷新
            // The swipe spinner stops at once; readRuterData shows its own progress and restarts
            // the whole query chain.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readRuterData();
        });
        // The back arrow and the hardware back key both go through the exit confirmation instead
        // of closing the screen directly.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlConfigWifi, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        showConfirmDialog(1);
    }

    public void onBind2Click(View view) {
        // The literal 1 is passed to WifiConfigActivity unchanged.
        WifiConfigActivity.launch(this, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(WifiRouterEvent event){
        // Hides progress and rebuilds the header and menu. It then passes the whole event payload
        // to refreshRuter, whereas the refresh-reply path passes only characters 6 to 9.
        hideProgress();
        initData();
        refreshRuter(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event){
        // Steps the query chain by reply tag: route refresh, then device type, then safety type.
        // Any exception, such as a reply shorter than ten characters or a null tag, is logged and
        // only hides the progress, so the chain stops at that step.
        try {
            if (event.getDataType().equals("UDP_GRID_ROUTE_REFRESH")) {
                // The route status sits in characters 6 to 9 of the reply. The device-type query
                // is sent right after, which continues the chain.
                refreshRuter(event.getData().substring(6,10));
                WifiDataController.getInstance().sendWifiInstructions("readDeviceType", "01038F00000D");
            }else if (event.getDataType().equals("readDeviceType")) {
                // If the device type matches none of these groups, no safety query is sent and the
                // progress stays visible until another branch hides it.
                if((DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE ||
                        DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE)) {
                    setR5Data(event.getDataType(), event.getData());
                }else if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                    setAcCouplingData(event.getDataType(), event.getData());
                } else if(DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                    setStoreData(event.getDataType(), event.getData());
                }
            }else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                hideProgress();
                // Kept as the raw four-character string; the SafeTypeUtil checks interpret it.
                safeType = event.getData().substring(6,10);
                AppLog.d("safeType="+safeType);
                // The menu is rebuilt only now, so entries that depend on safeType see the value
                // just read.
                initData();
                // On the first safety reply only, an unlisted safety type opens the initial
                // setting screen with a hint toast. Clearing isFirst below stops later replies
                // from repeating this and lets onResume query again.
                if(SafeTypeUtil.isUnlistedSafeType(safeType) && isFirst) {
                    WifiDeviceSetActivity.launch(this, "REMOTE_NLM_INITIAL_SETTING");
                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                }
                isFirst = false;
            }else if(event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress; the chain is not retried.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Parses the device-type reply into the grid bean and stores it in the controller. A parse
     * failure is only printed and the safety query is still sent, so the chain continues with
     * whatever the bean held.
     */
    private void setR5Data(String dataType, String data) {
        if (dataType.equals("readDeviceType")) {
            try {
                if(deviceInfoBean == null) {
                    deviceInfoBean = new WifiDeviceInfoBean();
                }
                deviceInfoBean.setBasicInfo(data, true);
                WifiDataController.getInstance().setDeviceInfoBean(deviceInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
        }
    }

    /**
     * Unlike in setR5Data, parsing here is not wrapped. A throw skips the safety query and lands
     * in the catch block of onWifiNotifyDataEvent.
     */
    private void setAcCouplingData(String dataType, String data) {
        if (dataType.equals("readDeviceType")) {
            if(acDeviceInfoBean == null) {
                acDeviceInfoBean = new BleAcDeviceInfoBean();
            }
            acDeviceInfoBean.setDeviceInfoBean(true, data);
            WifiDataController.getInstance().setAcDeviceInfoBean(acDeviceInfoBean);
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010333080001");
        }
    }

    /**
     * Parsing is again unwrapped. H2 storage models get one of two safety queries, chosen by
     * whether the controller's device type code passes the single-phase new-protocol check. Other
     * storage machines get a third query. The bean is stored before that check reads the code.
     */
    private void setStoreData(String dataType, String data) {
        if (dataType.equals("readDeviceType")) {
            if(storeDeviceInfoBean == null) {
                storeDeviceInfoBean = new BleStoreDeviceInfoBean();
            }
            storeDeviceInfoBean.setDeviceInfoBean(true, data);
            WifiDataController.getInstance().setStoreDeviceInfoBean(storeDeviceInfoBean);
            if(DeviceTypeUtil.isStoreH2()) {
                if(DeviceTypeUtil.isH2SinglePhaseNewProtocol(WifiDataController.getInstance().getDeviceTypeCode())) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010348040001");
                }else {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010334210001");
                }
            }else {
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010332080001");
            }
        }
    }

    /**
     * Shows the route row and picks its texts. When the converted value equals "0", the route
     * counts as configured and the button offers reconfiguration. Any other result shows the
     * not-configured status with a prompt to configure.
     */
    private void refreshRuter(String data) {
        mViewBinding.rlConfigWifi.setVisibility(View.VISIBLE);
        if(!"0".equals(LocalUtils.unit16TO10_int(data))) {
            mViewBinding.configWifiStatus.setText(R.string.local_routing_not_currently_configured);
            mViewBinding.tvJumpConfig.setText(R.string.local_to_configure);
        }else {
            mViewBinding.configWifiStatus.setText(R.string.local_configured_routing);
            mViewBinding.tvJumpConfig.setText(R.string.local_route_reconfiguration);
        }
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a press with no key repeat opens the dialog. The event is consumed, so the activity
        // stays open until the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出连接弹窗
     */
    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(WifiStoreMainActivity.this);
        }
        goodAlertDialog.builder()
                .setMsg(R.string.local_device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // Controller state is cleared before finish; onDestroy then stops UDP and
                        // unregisters the listeners.
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clear();
                        finish();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodAlertDialog.dismiss();
            }
        }).show();
    }


    /**
     * Passes the bean under BASIC_INFO, the key that initViews reads.
     */
    public static void launch(Activity context, WifiDeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, WifiStoreMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        context.startActivity(intent);
    }

    /**
     * Without the extra, deviceInfoBean starts null and setR5Data creates it on the first grid
     * device-type reply.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, WifiStoreMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Runs on every exit, not only the confirmed one. It stops event delivery, stops UDP,
        // closes the exit dialog and unregisters the receiver from initViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
        WiFiManager.unRegisterNetWork(this, mNetWorkReceiver);
    }

    /**
     *  WiFi状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent stateEvent){
        // On each network change, any earlier notice is closed first. If the saved Wi-Fi SSID
        // still equals the connected device name, nothing more happens; otherwise a notice
        // offering the system Wi-Fi settings is shown.
        if(wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        try {
            AppLog.d("getWifiSSID="+WifiDataController.getInstance().getWifiSSID());
            AppLog.d("WiFiManager.getConnectedDeveceTypeName()="+WiFiManager.getConnectedDeveceTypeName());
            // A null saved SSID throws here; the throw is only logged and no notice is shown.
            if(WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) {
                return;
            }
            // Built on the activity that ActivityManager reports as current, not necessarily this
            // one.
            wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
            wifiNoticeDialog.setMsg(R.string.local_the_current_wifi_is_not_available)
                    .setAutoDissmiss(true).setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WiFiManager.gotoWifiSettings(WifiStoreMainActivity.this);
                        }
                    });
            wifiNoticeDialog.show();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void getCloudMenuStarted() {
        // The swipe layout's spinner serves as the loading indicator for the cloud request.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getCloudMenuFailed(String msg) {
        // Also called from getCloudMenuSuccess with an empty message when the table is null or
        // empty. The message itself is never shown, only a generic error toast.
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> intData) {
        // Reads the goto type again when the reply arrives, so the table is applied as flags only
        // if the type is still 1; otherwise the fixed list for that type is built. Errors from a
        // short row are only logged, and the adapter's setData is skipped.
        try {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            if(intData != null && !intData.isEmpty()) {
                setDeviceTypeData(intData, WifiDataController.getInstance().getGotoType());
            }else {
                getCloudMenuFailed("");
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
