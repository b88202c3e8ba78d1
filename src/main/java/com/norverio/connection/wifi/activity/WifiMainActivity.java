/*
 * Drives the main screen of a local Wi-Fi connection to an inverter by sending a chain of tagged
 * UDP requests through WifiDataController and reacting to the EventBus events that carry their
 * replies. The handler for each reply tag sends the next request, so one read walks route status,
 * two device-info blocks, realtime data and finally the grid safety code. The safety code, the
 * device type and the gotoType stored in WifiDataController or BleDataManager together decide
 * which menu entries reach the list adapter. The isFirst flag separates a full read (on open or
 * pull-to-refresh) from the shorter route-and-safety refresh sent when the screen resumes.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridRealTimeBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.ActivityWifiMainLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.NetWorkReceiver;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.WifiService;
import com.norverio.connection.wifi.adapter.WifiMainListAdapter;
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
 * EventBus registration in initViews and unregistration in onDestroy bracket the lifetime of the
 * handlers below, so replies reach this screen only while it exists.
 */
public class WifiMainActivity extends BaseActivity<ActivityWifiMainLibBinding> {

    /**
     * Reused for every menu build; initMenu clears it first, so entries never pile up across
     * refreshes.
     */
    private List<LocalListBean> listBeen = new ArrayList<>();
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Created on the first realtime reply and filled again by each later one.
     */
    private BleGridRealTimeBean bleGridRealTimeBean;
    private GoodAlertDialog goodAlertDialog, wifiNoticeDialog;
    /**
     * Comes from the BASIC_INFO extra, or stays null after the no-argument launch until the first
     * UDP_DEVICEINFO1 reply creates it.
     */
    private WifiDeviceInfoBean deviceInfoBean;
    /**
     * Four hex characters cut from the safety reply; null until that reply arrives, and read by
     * every add* helper when the menu is built.
     */
    private String safeType;
    /**
     * True from readData until the safety reply is handled, which both gates the automatic
     * safety-setting launch and stops onResume from sending a refresh on the resume that follows
     * creation.
     */
    private boolean isFirst = true;
    private NetWorkReceiver mNetWorkReceiver;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_local_connection);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.ivJump.setVisibility(View.INVISIBLE);
        mViewBinding.rlConfigWifi.setVisibility(View.GONE);
        // Registration happens before the first request is sent, so no reply event can arrive
        // unobserved.
        EventBus.getDefault().register(this);
        deviceInfoBean = (WifiDeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(mViewBinding.recyclerViewList);
        mViewBinding.recyclerViewList.setAdapter(wifiMainListAdapter);
        // The receiver is kept so onDestroy can unregister this exact instance.
        mNetWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        // Starts the full request chain; the progress shown here is hidden only by the safety
        // reply, a timeout or an exception in the reply handler.
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst becomes false only after a safety reply, so the resume right after creation
        // sends nothing, while returning from another screen sends the shorter route refresh.
        if (!isFirst) {
            readRuterData();
        }
    }

    private void readRuterData() {
        showProgress();
        // Its reply comes back as a WifiNotifyDataEvent tagged UDP_GRID_ROUTE_REFRESH, which skips
        // the device-info and realtime steps and goes straight to the safety read.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_REFRESH", "010381CE0001");
    }

    private void readData() {
        // Set again here so a pull-to-refresh behaves like the first open, including the possible
        // automatic safety-setting launch.
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    private void initBaseInfoByWifi(WifiDeviceInfoBean deviceInfoBean) {
        // With a null bean the header is left untouched and the copy icon stays hidden.
        if (deviceInfoBean != null) {
            mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", deviceInfoBean.getSN()));
            mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s",
                    getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
            mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
            // The lambda captures the bean passed in, so later copies give the SN it held when
            // this call ran.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> {
                ClipboardUtils.copyText(deviceInfoBean.getSN());
            });
        }
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once because readData shows its own progress
            // indicator for the whole request chain.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlConfigWifi, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        showConfirmDialog(1);
    }

    public void onBind2Click(View view) {
        WifiConfigActivity.launch(this, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(WifiRouterEvent event) {
        // The whole event payload is passed here, while the refresh branch passes only a
        // four-character slice of its reply.
        refreshRuter(event.getData());
        // Begins the device-info part of the chain; its reply is handled by the UDP_DEVICEINFO1
        // branch of onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICEINFO1", "01038F00001D");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each branch handles one reply tag and sends the next request, in the order
            // DEVICEINFO1, DEVICEINFO2, readRealtimeData, UDP_GRID_SAFETY; the refresh branch
            // joins this order at the safety step.
            if (event.getDataType().equals("UDP_DEVICEINFO1")) {
                // Needed after the no-argument launch, where no BASIC_INFO extra supplied a bean.
                if (deviceInfoBean == null)
                    deviceInfoBean = new WifiDeviceInfoBean();
                // The boolean is true for the first device-info block and false for the second, so
                // the two replies fill the same bean in two calls.
                deviceInfoBean.setBasicInfo(event.getData(), true);
                initBaseInfoByWifi(deviceInfoBean);
                // The device type is stored before the next request so that initMenu, which reads
                // DeviceTypeUtil.getDeviceType(), works with it once the safety reply arrives.
                WifiDataController.getInstance().setDeviceType(DeviceTypeUtil.getDeviceType(deviceInfoBean.getDeviceType()));
                WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICEINFO2", "01038F1E0020");
            } else if (event.getDataType().equals("UDP_DEVICEINFO2")) {
                // If the first block never created the bean, this throws NullPointerException; the
                // catch below logs it and hides the progress, ending the chain.
                deviceInfoBean.setBasicInfo(event.getData(), false);
                WifiDataController.getInstance().setDeviceInfoBean(deviceInfoBean);
                // The shared controller receives the bean only after both blocks are merged into
                // it.
                WifiDataController.getInstance().sendWifiInstructions("readRealtimeData", "01030100003B");
            } else if (event.getDataType().equals("readRealtimeData")) {
                if (bleGridRealTimeBean == null)
                    bleGridRealTimeBean = new BleGridRealTimeBean();
                bleGridRealTimeBean.setRealtimeData(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                hideProgress();
                // Takes characters at indices 6 to 9 of the reply; a reply shorter than 10
                // characters throws StringIndexOutOfBoundsException, which the catch turns into a
                // log entry and hidden progress with no menu built.
                safeType = event.getData().substring(6, 10);
                AppLog.d("safeType=" + safeType);
                initMenu();
                // Only the read from initViews or a pull-to-refresh sets isFirst, so the
                // safety-setting screen opens on that read's reply when isUnlistedSafeType holds,
                // and not again on the refresh each return to this screen starts.
                if (SafeTypeUtil.isUnlistedSafeType(safeType) && isFirst) {
                    WifiDeviceSetActivity.launch(this, "REMOTE_NLM_INITIAL_SETTING");
                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                }
                // Cleared after every safety reply, so later onResume calls send the route refresh
                // instead of doing nothing.
                isFirst = false;
            } else if (event.getDataType().equals("UDP_GRID_ROUTE_REFRESH")) {
                // Same four-character slice as the safety reply, cut from the refresh reply before
                // it reaches refreshRuter.
                refreshRuter(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshRuter(String substring) {
        mViewBinding.rlConfigWifi.setVisibility(View.VISIBLE);
        // Only the converted value "0" shows routing as configured; any other result, including
        // null, shows it as not configured and offers to configure it.
        if (!"0".equals(LocalUtils.unit16TO10_int(substring))) {
            mViewBinding.configWifiStatus.setText(R.string.local_routing_not_currently_configured);
            mViewBinding.tvJumpConfig.setText(R.string.local_to_configure);
        } else {
            mViewBinding.configWifiStatus.setText(R.string.local_configured_routing);
            mViewBinding.tvJumpConfig.setText(R.string.local_route_reconfiguration);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back opens the exit dialog and is consumed; key repeats and
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showConfirmDialog(int index) {
        // One dialog object is kept and rebuilt through builder() on each call instead of a new
        // dialog being created.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true).setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // Confirming clears the grid state and then the rest of the shared
                        // controller before finishing, so a later connection does not start from
                        // this session's data.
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

    public void initMenu() {
        try {
            // Clearing first makes the method safe to call on every safety reply, including each
            // refresh.
            listBeen.clear();
            // The defined device type picks the row of the menu table; for example index 2 selects
            // lists.get(2).
            int index = InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType());
            List<List<Integer>> lists = BleDataManager.getInstance().getMenuData();
            // Any gotoType other than 1, 2 or 3 builds no base entries, leaving the list empty
            // apart from the extras the add* helpers would add.
            if (WifiDataController.getInstance().getGotoType() == 1) {
                // A missing, null or empty row falls back to the full eight-entry menu in the else
                // branch.
                if (lists != null && lists.size() > index && lists.get(index) != null && !lists.get(index).isEmpty()) {
                    // Each position in the row is a flag, and value 1 adds that entry; the row
                    // [1,1,0,1,0,1,1,1,0,1] gives seven entries, without the safety setting. The
                    // row must hold at least ten items, since a shorter one throws here, the catch
                    // skips setData, and the adapter is not updated.
                    if (lists.get(index).get(0) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    if (lists.get(index).get(1) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    if (lists.get(index).get(2) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    if (lists.get(index).get(3) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    // Positions 4 and 8 are read but add no entry; they still count toward the
                    // ten-item length the row needs.
                    lists.get(index).get(4).intValue();
                    if (lists.get(index).get(5) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    if (lists.get(index).get(6) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    if (lists.get(index).get(7) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    lists.get(index).get(8).intValue();
                    if (lists.get(index).get(9) == 1)
                        listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else {
                    // Without a usable table row, gotoType 1 shows the same eight entries as
                    // gotoType 2.
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // The extras are appended after the base entries, in the order regional functions
                // and then self-check, for all three gotoType cases.
                addAustraliaFuction();
                addPakistanFun();
                addSelfCheck();
            } else if (WifiDataController.getInstance().getGotoType() == 2) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                addAustraliaFuction();
                addPakistanFun();
                addSelfCheck();
            } else if (WifiDataController.getInstance().getGotoType() == 3) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                addAustraliaFuction();
                addPakistanFun();
                addSelfCheck();
            }
            // Reached only when nothing above threw; on an exception the list keeps whatever
            // partial state it had and the adapter is not refreshed.
            wifiMainListAdapter.setData(listBeen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addSelfCheck() {
        // The self-test entry depends only on the safety code, not on the device type or gotoType.
        if (SafeTypeUtil.isItalySafeType(safeType)) {
            listBeen.add(new LocalListBean("REMOTE_NLM_TEST", R.drawable.ic_self_test, getString(R.string.local_self_test)));
        }
    }

    private void addAustraliaFuction() {
        // A null deviceInfoBean throws here, and the catch in initMenu prevents setData from
        // running.
        if (DeviceTypeUtil.getDeviceType(deviceInfoBean.getDeviceType()) == 2 || DeviceTypeUtil.getDeviceType(deviceInfoBean.getDeviceType()) == 3) {
            if (SafeTypeUtil.isAustraliaSafeType(safeType)) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DRM_SETTING", R.drawable.remotely_mode_settings, getString(R.string.local_advanced_settings)));
                listBeen.add(new LocalListBean("REMOTE_NLM_V_WATT_V_VAR", R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
            }
            // This check sits inside the device-type test, so the export-limitation entry needs
            // device type 2 or 3 as well as a passing withExportLimitation.
            if (withExportLimitation()) {
                listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
            }
        }
    }

    private boolean withExportLimitation() {
        // The gotoType checked here comes from BleDataManager, not from WifiDataController as in
        // initMenu; if it is not 2 or 3, one of the four roles reported by the network-side user
        // record must be present.
        return BleDataManager.getInstance().getGotoType() == 3
                || BleDataManager.getInstance().getGotoType() == 2
                || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet();
    }

    private void addPakistanFun() {
        // Adds the same V-Watt/V-Var entry as the Australian branch, keyed only on the safety
        // code.
        if (SafeTypeUtil.isPakistanSafeType(safeType)) {
            listBeen.add(new LocalListBean("REMOTE_NLM_V_WATT_V_VAR", R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
        }
    }

    public static void launch(final Activity activity, WifiDeviceInfoBean deviceInfoBean) {
        // The bean is passed as a Serializable extra, read back under the same BASIC_INFO key in
        // initViews.
        Intent intent = new Intent(activity, WifiMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        activity.startActivity(intent);
    }

    public static void launch(final Activity activity) {
        // Without the extra, the header is filled only once the first device-info reply has been
        // handled.
        activity.startActivity(new Intent(activity, WifiMainActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before stopping UDP means no late reply event can reach this finishing
        // screen.
        EventBus.getDefault().unregister(this);
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null)
            goodAlertDialog.dismiss();
        WiFiManager.unRegisterNetWork(this, mNetWorkReceiver);
    }

    /**
     * 判断网络是否改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Any earlier notice is dismissed first, so at most one network warning is shown at a
        // time.
        if (null != wifiNoticeDialog)
            wifiNoticeDialog.dismiss();
        try {
            AppLog.d("getWifiSSID=" + WifiDataController.getInstance().getWifiSSID());
            AppLog.d("WiFiManager.getConnectedDeveceTypeName()=" + WiFiManager.getConnectedDeveceTypeName());
            // No dialog is shown while the controller's SSID equals the connected device type
            // name; a null SSID throws here and only the log below reacts.
            if (WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName()))
                return;
            // The dialog is built on whichever activity ActivityManager reports as current, so it
            // can appear even when another screen is on top of this one.
            wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
            wifiNoticeDialog.setMsg(R.string.local_the_current_wifi_is_not_available)
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {
                    })
                    .setPositiveButton(R.string.local_setting, v -> {
                        // The positive button only opens the system Wi-Fi settings; the check runs
                        // again on the next NetworkStateEvent.
                        WiFiManager.gotoWifiSettings(WifiMainActivity.this);
                    });
            wifiNoticeDialog.show();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
