/*
 * Scans for BLE devices, lists those that pass the requested device filter, and connects to the
 * one the user taps. After connecting it picks a module kind from the device name and GATT service
 * layout, runs that module's handshake, fetches module information through BleScanViewModel, and
 * opens the matching menu or init screen. Control starts in onStart, which runs the permission
 * check, then enableBluetooth, then setScanRule and startScan; a tap tears down any old link and
 * calls connect after a delay. The shared field isNowViewData (0 on this page, 1 after moving to a
 * data page, -1 after destroy) decides whether disconnects show a dialog. The task runnable counts
 * one tick per second as the connect timeout.
 */
package com.norverio.connection.ble.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.BleDeviceAdapter;
import com.norverio.connection.ble.callback.BleReadCallback;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.ble.fragment.multi_sys.MultiSysInitActivity;
import com.norverio.connection.ble.scan.BleScanRuleConfig;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.listener.OnConnectListener;
import com.norverio.connection.blufi.listener.OnDataChangeListener;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.blufi.module_pwd.ModulePswHelper;
import com.norverio.connection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.connection.blufi.ui.activity.BluFiConfigActivity;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.bsaj.BSajManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.ActivityBleScanLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.init.EmsInitActivity;
import com.norverio.connection.ems.main.EmsMenuListActivity;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.loar.init.LoraInitActivity;
import com.norverio.connection.loar.main.LoraMenuListActivity;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.connection.smart_socket.SendDemoActivity;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.CountryNodeCheckHelper;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.permission.PermissionInterceptor;
import com.norverio.connection.widget.BluFiConfigNoticeAlertDialog;
import com.norverio.connection.widget.ClassicsHeader;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.dialog.EmsTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IReceiveCallback so that results of the device-type and safety-type reads issued on
 * the MC20 and 4G paths come back through receive().
 */
@ReceiveBinding
public class BleScanActivity extends BaseActivity<ActivityBleScanLibBinding> implements IReceiveCallback {
    private static final String TAG = "BleScanActivity";
    /**
     * Devices accepted by the running scan. The list is cleared only when a scan reports a
     * successful start. Each onScanning call that passes the filter appends one entry, with no
     * duplicate check here.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    /**
     * Main-looper handler for the timeout tick, the delayed disconnect dialog and delayed rescans.
     * It is separate from mHandler, which schedules the connect and read delays; onDestroy clears
     * only this one.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Tick count for task. autoData and stopData reset it to 1. With the first tick at 1 s, tick k
     * sets it to k+1, so it reaches 30 and times out at about 29 s.
     */
    private int connect = 1;
    private BleDeviceAdapter bleListAdapter;
    /**
     * Search animation taken from the ivSearch background in init. That background must be an
     * AnimationDrawable or the cast throws.
     */
    private AnimationDrawable mAnidraw;
    /**
     * Keeps stateReceiver registered at most once and unregistered only if it was registered.
     */
    private boolean isRegisterReceiver;
    /**
     * The one disconnect dialog currently shown. A new show dismisses the old one, and its dismiss
     * listener nulls the field.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Compared with the first characteristic of the third service to tell an MC20 module from a
     * BluFi module when a device exposes exactly three services.
     */
    public static final String BLE_2G_UUID = "00001834-0000-1000-8000-00805f9b34fb";
    /**
     * Device from the last onConnectSuccess. Its name keys the stored BLE password and feeds
     * device-type parsing.
     */
    private BleDevice bleConnectDevice;
    private boolean wifiAndeth;
    /**
     * Where the scan was launched from; read from the intent or saved state and handed to
     * BleDataManager with the device info.
     */
    private int gotoType;
    private String supportMode = "";
    private BluFiConfigNoticeAlertDialog bluFiConfigNoticeAlertDialog;
    private BleScanViewModel mViewModel;
    /**
     * Characteristic chosen by the MC20 or 4G path. The BluFi and BSaj paths publish whatever this
     * field already holds.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * Kept only for the 4G path, so the password-status read callback can call get4GBleData again
     * with the same GATT.
     */
    private BluetoothGatt gatt;
    private InputEditDialog inputEditDialog;
    /**
     * 0 while this screen is the active page, 1 once a data or config page has been launched from
     * it, and -1 after pageDestroy. showConfirmDialog, onDisConnected, onDeviceStatusResponse and
     * receive branch on it.
     */
    private int isNowViewData;
    /**
     * Created on first use and reused for every later connection. Each setBleDeviceInfo call
     * overwrites its fields.
     */
    private BleDeviceInfo bleDeviceInfo;
    /**
     * Device the user tapped. It is assigned only when the 1500 ms connect delay runs, so it stays
     * null until then; connectBluFi and connectBSaj return early while it is null.
     */
    private BleDevice bleDevice;
    /**
     * Name filter passed to DeviceTypeUtil.filterDevice for each scan result; FILTER_ALL unless
     * the caller supplies one.
     */
    private int filterType = DeviceTypeUtil.FILTER_ALL;

    /**
     * Variant without a filter type; initViews then falls back to FILTER_ALL.
     */
    public static void launch(Context context, int gotoType) {
        Intent starter = new Intent(context, BleScanActivity.class);
        starter.putExtra("gotoScanType", gotoType);
        context.startActivity(starter);
    }

    /**
     * Extra key for the filter type. onSaveInstanceState also writes it to the saved state so a
     * recreated activity keeps the same filter.
     */
    private static final String DEVICE_FILTER_TYPE = "device_filter_type";

    public static void launch(Context context, int gotoType, int deviceFilterType) {
        Intent starter = new Intent(context, BleScanActivity.class);
        starter.putExtra("gotoScanType", gotoType);
        starter.putExtra(DEVICE_FILTER_TYPE, deviceFilterType);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Selects the BLE send route on SendManager before any read is issued from this screen.
        SendManager.getInstance().setSendType("send_by_ble");
        mViewModel = new ViewModelProvider(this).get(BleScanViewModel.class);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh start reads the intent. A recreated activity uses the copies written by
        // onSaveInstanceState, with the same defaults.
        if (savedInstanceState == null) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
            filterType = getIntent().getIntExtra(DEVICE_FILTER_TYPE, DeviceTypeUtil.FILTER_ALL);
        } else {
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
            filterType = savedInstanceState.getInt(DEVICE_FILTER_TYPE, DeviceTypeUtil.FILTER_ALL);
        }
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gotoScanType", gotoType);
        outState.putInt(DEVICE_FILTER_TYPE, filterType);
    }

    /**
     * One-time view and BLE setup: list adapter, pull-to-refresh header with load-more off,
     * BleManager init, and the Bluetooth on/off receiver. Scanning does not start here but from
     * onStart.
     */
    private void init() {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_bluetooth_connection);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.rvScanList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bleListAdapter = new BleDeviceAdapter(mViewBinding.rvScanList);
        mViewBinding.rvScanList.setAdapter(bleListAdapter);
        //设置下拉刷新样式
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mAnidraw = (AnimationDrawable) mViewBinding.ivSearch.getBackground();
        // BleManager gets the application context before any scan or connect from this screen.
        BleManager.getInstance().init(getApplication());
        if (!isRegisterReceiver) {
            isRegisterReceiver = true;
            IntentFilter filter = new IntentFilter();
            //监听蓝牙的开关状态
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Only ACTION_STATE_CHANGED is listened for; pageDestroy unregisters the receiver when
            // isRegisterReceiver is set.
            registerReceiver(stateReceiver, filter);
        }
    }

    /**
     * Applies a 10-second scan timeout to BleManager. enableBluetooth calls this before every
     * scan, so each scan ends through onScanFinished after at most that long.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000L)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Back-arrow handler. Finishing leads to onDestroy, where pageDestroy cancels the scan and
     * drops all links.
     */
    public void onBind1Click(View view) {
        finish();
    }

    @Override
    public void setListeners() {
        // The refresh header is closed at once, then the permission, enable and scan chain runs
        // again. The header never waits for scan results.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewBinding.refreshLayout.finishRefresh();
            checkBluetoothPermission();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,this::onBind1Click);
        // Taps on an entry with no device or no name start a new scan instead of connecting. A
        // real device first turns off the reconnect flag, stops the scan and tears down every
        // existing link, then connects after a delay.
        bleListAdapter.setOnItemClickListner((view, position, bleDevice) -> {
            BleManager.getInstance().needReConnect(false);
            if (bleDevice == null || bleDevice.getName() == null) {
                checkBluetoothPermission();
                return;
            }
            // 更换连接时先取消扫描
            BleManager.getInstance().cancelScan();
            // Tears down the previous connection before starting a new one: character callbacks
            // for this device, all BleManager devices, and the function-manager GATT with code 4.
            BleManager.getInstance().clearCharacterCallback(bleDevice);
            disConnectBle();
            BleFunManager.getInstance().disconnectGatt(4);
            showLoadingProgress(getString(R.string.local_connectting));
            // Leaves 1500 ms between the teardown above and the new connect. The bleDevice field
            // changes only when this delayed block runs.
            mHandler.postDelayed(() -> {
                this.bleDevice = bleDevice;
                connect(bleDevice);
            }, 1500);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the Bluetooth-enable request is acted on when it succeeds; enableBluetooth then
        // finds the adapter on and starts scanning. A cancelled result for any request code,
        // including refusing to turn Bluetooth on, closes the screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == LocalConstants.ACTION_REQUEST_ENABLE) {
                enableBluetooth();
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests scan, advertise and connect permissions on API 31 and above, and location
     * permissions below that, as BLE scanning needs. When all are granted it continues to
     * enableBluetooth; any denial finishes the activity.
     */
    private void checkBluetoothPermission() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_ADVERTISE);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        } else {
            permissions.add(Permission.ACCESS_COARSE_LOCATION);
            permissions.add(Permission.ACCESS_FINE_LOCATION);
        }
        // Skips the request while the activity is finishing, since the delayed callers in onStart
        // and the dialogs can fire after finish().
        if (isFinishing()) {
            return;
        }
        XXPermissions.with(this)
                .permission(permissions).interceptor(
                        new PermissionInterceptor(getString(R.string.local_permission_bluetooth_tip))
                ).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        enableBluetooth();
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        finish();
                    }
                });
    }

    /**
     * With Bluetooth off, shows the system enable prompt, which returns through onActivityResult
     * with ACTION_REQUEST_ENABLE. With it on, shows the search animation and starts a scan unless
     * getScanSate reports code 1, in which case the running scan is left alone.
     */
    private void enableBluetooth() {
        if (!BleManager.isBleEnable(this)) {
            BleManager.enableBluetooth(this, LocalConstants.ACTION_REQUEST_ENABLE);
        } else {
            mViewBinding.ivSearch.setVisibility(View.VISIBLE);
            startAnimView();
            AppLog.e("扫描状态：" + BleManager.getInstance().getScanSate().getCode());
            if (BleManager.getInstance().getScanSate().getCode() == 1) {
                return;
            }
            setScanRule();
            startScan();
        }
    }

    /**
     * Starts a BLE scan. The callbacks rebuild the visible list from scratch and toggle the
     * animation and the empty-state text.
     */
    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                AppLog.e("onScanStarted:" + success);
                if (success) {
                    // The list is reset only on a successful start, so a failed start leaves the
                    // previous results on screen.
                    bleDeviceList.clear();
                    bleListAdapter.setData(bleDeviceList);
                    startAnimView();
                    mViewBinding.ivSearch.setVisibility(View.VISIBLE);
                    mViewBinding.tvNoDevice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLeScan(BleDevice inDevice) {
                super.onLeScan(inDevice);
            }

            @Override
            public void onScanning(BleDevice inDevice) {
                // A device is kept only if its name passes DeviceTypeUtil.filterDevice for
                // filterType. Any exception from the filter or the adapter is logged and that
                // device is skipped, and scanning goes on.
                try {
                    if (!DeviceTypeUtil.filterDevice(inDevice.getName(), filterType)) {
                        return;
                    }
                    AppLog.e("onScanning,name:" + inDevice.getName());
                    bleDeviceList.add(inDevice);
                    // The whole list is handed to the adapter after each addition.
                    bleListAdapter.setData(bleDeviceList);
                } catch (Exception e) {
                    AppLog.e("onScanning:" + e.toString());
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                AppLog.e("onScanFinished");
                stopAnimView();
                mViewBinding.ivSearch.setVisibility(View.GONE);
                if (bleDeviceList.isEmpty()) {
                    mViewBinding.tvNoDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Installs the connection-status listener and then starts the connect. All module detection
     * and follow-up work happen in this listener's callbacks.
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().setOnConnectStatusListner(new BleManager.OnConnectStatusListner() {
            @Override
            public void onStartConnect() {
                try {
                    if (BleManager.getInstance().getNeedReConnect()) {
                        return;
                    }
                    autoData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                stopData();
                stopAnimView();
                hideLoadingProgress();
                ToastUtils.showShort(R.string.local_connection_fails);
                BleManager.getInstance().disconnect(device);
                if (BleManager.getInstance().getNeedReConnect()) {
                    BleManager.getInstance().needReConnect(false, false);
                    if (!showConfirmDialog()) {
                        disConnectBle();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                bleConnectDevice = device;
                try {
                    // During a reconnect only the BSaj link of an EManager module is restarted.
                    // Every other case returns without repeating detection.
                    if (BleManager.getInstance().getNeedReConnect()) {
                        //重连
                        if (EmsDataManager.getInstance().isEManager()) {
                            BSajManager.getInstance().connect();
                        }
                        return;
                    }
                    showLoadingProgress(getString(R.string.local_password_ing));
                    if (DeviceTypeUtil.checkBSajDevice(device.getName())) {
                        AppLog.d("BSaj模块");
                        BleFunManager.getInstance().setBleType(BleFunManager.IS_BSAJ_BLE);
                        connectBSaj();
                    } else if (gatt.getServices().size() == 3) {
                        //搜索到服务
                        List<BluetoothGattCharacteristic> characteristics = gatt.getServices().get(2).getCharacteristics();
                        String uuid = characteristics.get(0).getUuid().toString();
                        if (BLE_2G_UUID.equalsIgnoreCase(uuid)) {
                            AppLog.d("MC20模块");
                            BleFunManager.getInstance().setBleType(BleFunManager.IS_NORMAL_BLE);
                            getMC20BleData(device, gatt);
                        } else {
                            AppLog.d("BluFi模块");
                            BleFunManager.getInstance().setBleType(BleFunManager.IS_BLUFI_BLE);
                            connectBluFi();
                        }
                    } else if (gatt.getServices().size() == 5) {
                        AppLog.d("4G模块");
                        BleFunManager.getInstance().setBleType(BleFunManager.IS_NORMAL_BLE);
                        BleScanActivity.this.gatt = gatt;
                        //新4g蓝牙
                        get4GBleData(device, gatt, 4, 2);
                    } else {
                        ToastUtils.showShort(R.string.local_unsupported_devices);
                        disConnectBle();
                    }
                } catch (Exception e) {
                    // Any failure during detection drops the link. The tick started in
                    // onStartConnect keeps running until timeOut or stopData.
                    AppLog.d("BleScanActivity,Exception=" + e);
                    disConnectBle();
                    return;
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                try {
                    stopData();
                    hideLoadingProgress();
                    dismissBlePswDialog();
                    AppLog.d("蓝牙已断开");
                    if (isNowViewData == 0 && isActiveDisConnected) {
                        disConnectBle();
                        BleFunManager.getInstance().disconnectGatt(4);
                        handler.postDelayed(() -> checkBluetoothPermission(), 1500);
                    }
                    if (BleManager.getInstance().getNeedReConnect() && !BleManager.getInstance().isReconnecting()) {
                        //需要重连时不处理
                        return;
                    }
                    if (!showConfirmDialog()) {
                        disConnectBle();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Called after the listener is set, so the first status callbacks already reach it.
        BleManager.getInstance().connectDevice(bleDevice);
    }

    private void startAnimView() {
        // Starting only when not running avoids restarting the frames on repeated calls from
        // onScanStarted and enableBluetooth.
        if (mAnidraw != null && !mAnidraw.isRunning()) {
            mAnidraw.start();
        }
    }

    private void stopAnimView() {
        if (mAnidraw != null) {
            mAnidraw.stop();
        }
    }

    /**
     * 获取数据
     */
    private void getMC20BleData(BleDevice bleDevice, BluetoothGatt gatt) {
        List<BluetoothGattCharacteristic> characteristics = gatt.getServices().get(2).getCharacteristics();
        characteristic = characteristics.get(0);
        setBleDeviceInfo(false, bleDevice, characteristic);
        AppLog.d("uuid:" + characteristics.get(0).getUuid().toString());
        BleManager.getInstance().startNotifyBleData(characteristics.get(0).getUuid().toString());
        getData();
    }

    /**
     * 4G path, entered twice. The first call, with characteristic 2, stores the password-status
     * characteristic and runs getPassWordData. When the read returns "01", the second call, with
     * characteristic 0, stores that characteristic and reads the device type. Notifications are
     * always enabled on characteristic 1 of the chosen service.
     */
    private void get4GBleData(BleDevice bleDevice, BluetoothGatt gatt, int indexService, int indexCharacter) {
        //搜索到服务
        List<BluetoothGattCharacteristic> characteristics = gatt.getServices().get(indexService).getCharacteristics();
        characteristic = characteristics.get(indexCharacter);
        setBleDeviceInfo(true, bleDevice, characteristic);
        BleManager.getInstance().startNotifyBleData(characteristics.get(1).getUuid().toString());
        if (indexCharacter == 2) {
            //获取密码状态
            getPassWordData();
        } else {
            getData();
        }
    }

    /**
     * Writes a fixed byte sequence at 500 ms, then reads the password-status characteristic stored
     * by get4GBleData at 1000 ms. The read reaches the device only after the write. Both read
     * outcomes are moved to the UI thread.
     */
    private void getPassWordData() {
        mHandler.postDelayed(() -> {
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("313233343536"));
        }, 500);
        mHandler.postDelayed(() -> {
            BleManager.getInstance().read(bleDevice, characteristic.getService().getUuid().toString(),
                    characteristic.getUuid().toString(), new BleReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {
                            runOnUiThread(() -> {
                                AppLog.d("onReadSuccess=" + HexUtil.formatHexString(data, true));
                                // Only a reply whose hex text is exactly "01" lets the connection
                                // go on, which re-enters get4GBleData with characteristic 0. Every
                                // other reply ends in readFailure.
                                if ("01".equals(HexUtil.formatHexString(data))) {
                                    //符合条件，可以进入
                                    showLoadingProgress(getString(R.string.local_getting_data));
                                    get4GBleData(bleDevice, gatt, 4, 0);
                                } else {
                                    //不符合条件，不可跳转
                                    readFailure(getString(R.string.local_error_code11));
                                }
                            });
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            runOnUiThread(() -> {
                                readFailure(exception.toString());
                            });
                        }
                    });
        }, 1000);
    }

    /**
     * The argument is only logged; the user always sees error code 11. The link is then dropped
     * and ExitBleEvent(2) is posted.
     */
    private void readFailure(String exception) {
        AppLog.d("onReadFailure=" + String.valueOf(exception));
        ToastUtils.showShort(R.string.local_error_code11);
        disConnectBle();
        EventBus.getDefault().post(new ExitBleEvent(2));
    }

    /**
     * The device-type read goes out 800 ms later. Its result comes back to receive() under the
     * function key readDeviceType.
     */
    private void getData() {
        mHandler.postDelayed(() -> InverterInfoUtils.readDeviceTypeInfo(BleScanActivity.this), 800);
    }

    /**
     * @param b 是否为4G模块
     */
    private void setBleDeviceInfo(boolean b, BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
        if (bleDeviceInfo == null) {
            bleDeviceInfo = new BleDeviceInfo();
        }
        bleDeviceInfo.setIf4G(b);
        bleDeviceInfo.setCharacteristic(characteristic);
        bleDeviceInfo.setBleDevice(bleDevice);

        BleDataManager.getInstance().setBleDeviceInfo(bleDeviceInfo);
        BleDataManager.getInstance().setGotoType(gotoType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scan is cancelled only when BLE is supported and enabled, so onPause does not touch
        // BleManager without an adapter.
        if (BleManager.isSupportBle(this) && BleManager.isBleEnable(this)) {
            BleManager.getInstance().cancelScan();
        }
    }
    /**
     * --------------------------------------------------------------------
     * -------------------------------BluFi----------------------------------
     * --------------------------------------------------------------------
     */

    private void connectBluFi() {
        isNowViewData = 0;
        showLoadingProgress(R.string.local_connectting);
        // Returns with the loading dialog still shown when no device was tapped yet. The 29-second
        // tick then ends it through timeOut.
        if (bleDevice == null) return;
        AppLog.d("BluFi初始化...");
        BluFiManager.getInstance().init(this, bleDevice);
        AppLog.d("BluFi设置监听");
        BluFiManager.getInstance().setOnConnectListener(new OnConnectListener() {
            @Override
            public void connected() {
                runOnUiThread(() -> {
                    AppLog.d("BluFi已连接");
                    // Only republishes the device info, passing the current characteristic field
                    // unchanged.
                    setBleDeviceInfo(false, bleDevice, characteristic);
                });
            }

            @Override
            public void disConnect() {
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    stopData();
                    AppLog.d("BluFi已断开");
                    if (BleManager.getInstance().getNeedReConnect() && !BleManager.getInstance().isReconnecting()) {
                        return;
                    }
                    showConfirmDialog();
                });
            }
        });

        BluFiManager.getInstance().setOnConnectChangeListener(new OnDataChangeListener() {
            @Override
            public void onDeviceScanResult(boolean success, String data) {
            }

            @Override
            public void onGattPreparedSuccess(boolean success, int status) {
                runOnUiThread(() -> {
                    if (BleManager.getInstance().getNeedReConnect()) {
                        //重连
                        hideLoadingProgress();
                        BleManager.getInstance().needReConnect(false);
                        return;
                    }
                    showLoadingProgress(R.string.local_getting_data);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        AppLog.e("InterruptedException:" + e.toString());
                    }
                    // Micro inverters skip the version request by calling the negotiation-result
                    // handler with true, which goes straight to getSInfo without negotiating
                    // security.
                    if (DeviceTypeUtil.isMicroInverter(bleDevice.getName())) {
                        //微逆去掉版本更新
                        onNegotiateSecurityResult(true);
                    } else {
                        BluFiManager.getInstance().requestDeviceVersion();
                    }
                });
            }

            @Override
            public void onNegotiateSecurityResult(boolean result) {
                runOnUiThread(() -> {
                    AppLog.d("加密状态：" + result);
                    Runnable runnable = () -> timeOut();
                    if (result) {
                        stopData();
                        getSInfo(runnable);
                    } else {
                        runnable.run();
                        if (ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity) {
                            BleFunManager.getInstance().disconnectGatt(2);
                        }
                    }
                });
            }

            @Override
            public void onConfigureResult(boolean result) {
                runOnUiThread(() -> EventBus.getDefault().post(new OnConfigureResultEvent(result)));
            }

            @Override
            public void onDeviceStatusResponse(boolean isStatusResponse, BlufiStatusResponse wifiStatus) {
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    EventBus.getDefault().post(new OnDeviceStatusResponseEvent(isStatusResponse, wifiStatus));
                    if (isNowViewData == 0) {
                        if (isStatusResponse) {
                            AppLog.d("设备状态,wifiStatus：" + wifiStatus.isStaConnectWifi() + ",getStaSSID:" + wifiStatus.getStaSSID());
                            if (wifiStatus.getStaSSID() == null || wifiStatus.getStaSSID().isEmpty()) {
                                showConfigDialog(1);
                            } else {
                                gotoMainMenu();
                            }
                        } else {
                            AppLog.d("获取blufi设备状态失败");
                            gotoMainMenu();
                        }
                    }
                });
            }

            @Override
            public void onDeviceVersionResponse(boolean isSuccess, String version) {
                runOnUiThread(() -> {
                    if (isSuccess) {
                        AppLog.d("BluFi开始加密");
                        BluFiManager.getInstance().negotiateSecurity();
                    } else {
                        hideLoadingProgress();
                        ToastUtils.showShort(R.string.local_data_error);
                        if (ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity) {
                            BleFunManager.getInstance().disconnectGatt(2);
                        }
                    }
                });
            }

            @Override
            public void onPostCustomDataResult(boolean isDataFormat, String data) {
                EventBus.getDefault().post(new OnPostCustomDataResultEvent(isDataFormat, data));
            }

            @Override
            public void onReceiveCustomData(boolean status, String customData) {
                runOnUiThread(() -> {
                    // The status flag is inverted into both flags of NotifyDataEvent. The raw text
                    // is also passed to MessageUtils tagged with source 1, where BSaj uses source
                    // 2.
                    EventBus.getDefault().post(new NotifyDataEvent(!status, !status, "", customData));
                    ResponseMsg response = new ResponseMsg();
                    response.setData(customData);
                    response.setSource(1);
                    MessageUtils.handleResponse(response);
                });
            }

            @Override
            public void onError(int error) {
                runOnUiThread(() -> {
                    AppLog.e("onError:" + error);
                    hideLoadingProgress();
                    EventBus.getDefault().post(new OnErrorEvent(error));
                    if (!showConfirmDialog()) {
                        disConnectBle();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    }
                });
            }
        });
        AppLog.e("开始连接BluFi");
        BluFiManager.getInstance().connect();
    }

    /**
     * --------------------------------------------------------------------
     * -------------------------------BSaj----------------------------------
     * --------------------------------------------------------------------
     */

    private void connectBSaj() {
        isNowViewData = 0;
        showLoadingProgress(R.string.local_connectting);
        if (bleDevice == null) return;
        AppLog.d("BSaj初始化...");
        BSajManager.getInstance().init(bleDevice);
        AppLog.d("BSaj设置监听");
        BSajManager.getInstance().setOnConnectListener(new com.norverio.connection.bsaj.lib.listener.OnConnectListener() {
            @Override
            public void connected() {
                runOnUiThread(() -> {
                    AppLog.d("BSaj已连接");
                    // As with BluFi, only republishes the device info with the current
                    // characteristic field.
                    setBleDeviceInfo(false, bleDevice, characteristic);
                });
            }

            @Override
            public void disConnect() {
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    stopData();
                    AppLog.d("BSaj已断开");
                    if (BleManager.getInstance().getNeedReConnect() && !BleManager.getInstance().isReconnecting()) {
                        return;
                    }
                    showConfirmDialog();
                });
            }
        });

        BSajManager.getInstance().setOnConnectChangeListener(new com.norverio.connection.bsaj.lib.listener.OnDataChangeListener() {
            @Override
            public void onGattPreparedSuccess(boolean success, int status) {
                // No version request on this path; negotiation starts right away, from the
                // callback thread.
                BSajManager.getInstance().negotiateSecurity();
            }

            @Override
            public void onNegotiateSecurityResult(boolean result) {
                runOnUiThread(() -> {
                    // A reconnect stops after negotiation: the loading view is hidden, the flag is
                    // cleared and no module info is fetched.
                    if (BleManager.getInstance().getNeedReConnect()) {
                        //重连
                        hideLoadingProgress();
                        BleManager.getInstance().needReConnect(false);
                        return;
                    }
                    AppLog.d("加密状态：" + result);
                    Runnable runnable = () -> timeOut();
                    if (result) {
                        stopData();
                        // Smart sockets skip getSInfo and open SendDemoActivity directly after
                        // negotiation succeeds; every other BSaj device fetches module info.
                        if (DeviceTypeUtil.checkSmartSocketDevice(bleDevice.getName())) {
                            // 智能插座直接进入SendDemoActivity
                            hideLoadingProgress();
                            startActivity(new Intent(BleScanActivity.this, SendDemoActivity.class));
                        } else {
                            getSInfo(runnable);
                        }
                    } else {
                        // A failed negotiation runs the same timeOut handling that getSInfo would
                        // use, without the GATT disconnect the BluFi path performs.
                        runnable.run();
                    }
                });
            }

            @Override
            public void onPostCustomDataResult(boolean isDataFormat, String data) {
                EventBus.getDefault().post(new OnPostCustomDataResultEvent(isDataFormat, data));
            }

            @Override
            public void onReceiveCustomData(boolean status, String customData) {
                runOnUiThread(() -> {
                    EventBus.getDefault().post(new NotifyDataEvent(!status, !status, "", customData));
                    ResponseMsg response = new ResponseMsg();
                    response.setData(customData);
                    // Source 2 tags responses from BSaj, where BluFi uses 1.
                    response.setSource(2);
                    MessageUtils.handleResponse(response);
                });
            }

            @Override
            public void onError(int error) {
                runOnUiThread(() -> {
                    AppLog.e("onError:" + error);
                    hideLoadingProgress();
                    EventBus.getDefault().post(new OnErrorEvent(error));
                    // Errors are posted as events. If showConfirmDialog declines, the link is torn
                    // down and ExitBleEvent(2) is posted.
                    if (!showConfirmDialog()) {
                        disConnectBle();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    }
                });
            }
        });
        AppLog.e("开始连接BSaj");
        BSajManager.getInstance().connect();
    }

    /**
     * 获取模块信息
     */
    private void getSInfo(Runnable timeOutAction) {
        // Final BluFi routing, built from the view model's support and mode flags. If 4G is
        // supported and the module is in 4G or auto mode, the APN is fetched first. An empty
        // module type then runs the country-node check and the type-1 config dialog; otherwise
        // auto mode requests device status and 4G mode opens the menu. Auto or Wi-Fi mode without
        // 4G requests device status; every other case opens the menu.
        Runnable gotoMenuAction = () -> {
            hideLoadingProgress();
            if (mViewModel.isSupport4g() && (mViewModel.is4GMode() || mViewModel.isAutoMode())) {
                //检测配网，获取apn配置信息
                mViewModel.getApn(this, moduleType -> {
                    if (TextUtils.isEmpty(moduleType)) {
                        CountryNodeCheckHelper.checkBluFiCountryNode(this, mViewModel.getModuleSn(),
                                this, () -> showConfigDialog(1));
                    } else {
                        if (mViewModel.isAutoMode()) {
                            BluFiManager.getInstance().requestDeviceStatus();
                        } else {
                            gotoMainMenu();
                        }
                    }
                }, timeOutAction);
            } else if (mViewModel.isAutoMode() || mViewModel.isWiFiMode()) {
                //检测配网
                BluFiManager.getInstance().requestDeviceStatus();
            } else {
                gotoMainMenu();
            }
        };

        mViewModel.getSInfo(this, info -> {

            ModuleinformationBean moduleinformationBean = info.getModuleinformation();
            if (moduleinformationBean == null) {
                //请求超时
                timeOutAction.run();
                return;
            }

            // The LoRa check reads the device name from BleDataManager, which setBleDeviceInfo
            // filled in, rather than from the listener's device.
            if (LoraDataManager.getInstance().isLoraDevice(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                //LORA模块
                hideLoadingProgress();
                stopData();
                isNowViewData = 1;
                BleDataManager.getInstance().setSupportMultiSetting(true);
                LoraDataManager.getInstance().reset();
                LoraDataManager.getInstance().setBluFiMainInfo(info);
                // An uninitialised LoRa module gets the init prompt leading to LoraInitActivity;
                // an initialised one opens the LoRa menu directly.
                if (!info.isInitCompleted()) {
                    showEmsInitDialog(() -> LoraInitActivity.launch(this));
                    return;
                }
                LoraMenuListActivity.launchFromLocal(this);
                return;
            }

            EmsDataManager.getInstance().reset();
            EmsDataManager.getInstance().setModuleName(moduleinformationBean.getModel());
            EmsDataManager.getInstance().setSupportBlePwd(false);
            if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                //EMS模块
                EmsDataManager.getInstance().setUpdateRes(info.getUpdateRes());
                // Deferred EMS flow, which runs once any password check passes. It fetches the
                // parameter config and stores the module SN when a base section exists. An
                // initialised module then loads the device config and opens the EManager or EMS
                // menu. An uninitialised one runs the country-node check and offers the init
                // screen.
                Runnable runnable = () -> {
                    //获取ems配置
                    mViewModel.getParamConfig(this, (paramBean) -> {
                        if (paramBean.getBase() != null) {
                            EmsDataManager.getInstance().setLocalModuleSn(paramBean.getBase().getSn());
                        }
                        if (paramBean.getBase() != null && paramBean.getBase().isInit()) {
                            //已初始化
                            mViewModel.getDeviceConfig(this, () -> {
                                hideLoadingProgress();
                                stopData();
                                isNowViewData = 1;
                                if (EmsDataManager.getInstance().isEManager()) {
                                    EManagerMenuListActivity.launchFromLocal(this);
                                } else {
                                    EmsMenuListActivity.launchFromLocal(this);
                                }
                            }, timeOutAction);
                        } else {
                            hideLoadingProgress();
                            stopData();
                            isNowViewData = 1;
                            CountryNodeCheckHelper.checkEmsCountryNode(this, this,
                                    () -> showEmsInitDialog(() -> EmsInitActivity.launch(this)));
                        }
                    }, timeOutAction);
                };
                // BLE password support is true exactly when the module info carries a BLE section.
                EmsDataManager.getInstance().setSupportBlePwd(info.getBleBean() == null ? false : true);
                // With the password switched on, the password stored for this device name is tried
                // first. A match continues silently; a mismatch opens the password dialog after
                // the authority check.
                if (info.getBleBean() != null && info.getBleBean().isPswOn()) {
                    //需检测密码
                    mViewModel.checkBlePsw(this, ModulePswHelper.getBluetoothPsw(bleConnectDevice.getName()),
                            () -> runnable.run(), () -> checkBlePswAuthority(runnable));
                } else {
                    runnable.run();
                }
            } else {
                //BluFi模块
                if (info.getInverterlist() != null) {
                    //逆变器snlist
                    StringBuilder snLists = new StringBuilder();
                    for (InverterlistBean bean : info.getInverterlist()) {
                        if (snLists.length() > 0) {
                            snLists.append(",");
                        }
                        snLists.append(bean.getSn().trim());
                    }
                    BleDataManager.getInstance().getBleDeviceInfo().setSnList(snLists.toString());
                    //保存连接的sn
                    RemoteUtils.saveDeviceOperateTime(snLists.toString(), 1);
                }
                // The password check runs only when the module supports the feature and its BLE
                // info enables it; otherwise gotoMenuAction runs directly.
                if (info.getModuleinformation() != null
                        && info.getModuleinformation().isSupportPswFun() && info.getModuleinformation().getBleInfo().isEnablePsw()) {
                    //需检测密码
                    mViewModel.checkBlePsw(this, ModulePswHelper.getBluetoothPsw(bleConnectDevice.getName()),
                            () -> gotoMenuAction.run(), () -> checkBlePswAuthority(gotoMenuAction));
                } else {
                    gotoMenuAction.run();
                }
            }
        }, timeOutAction);
    }

    /**
     * 初始化dialog
     */
    private void showEmsInitDialog(Runnable gotoInitAction) {
        new EmsTipDialog(this).setTipString(getString(R.string.local_first_init_device_tip))
                .setConfirmString(getString(R.string.local_remote_control_grid_parameters), view -> gotoInitAction.run())
                .showDelayTime(3).show();
    }

    /**
     * 显示配网类型弹窗
     */
    private void showConfigDialog(int showType) {
        bluFiConfigNoticeAlertDialog = new BluFiConfigNoticeAlertDialog(mContext);
        bluFiConfigNoticeAlertDialog.builder().setOnItemClickListener(new BluFiConfigNoticeAlertDialog.OnItemClickListener() {
            @Override
            public void wifiConfig() {
                gotoBluFiConfig();
            }

            @Override
            public void ethConfig() {
                //切换以太网模式
                bluFiConfigNoticeAlertDialog.dismiss();
                showConfigDialog(2);
                // setMMODE sends the Ethernet mode string. Success opens the main menu; failure
                // reopens the dialog in type 3.
                mViewModel.setMMODE(BleScanActivity.this, mViewModel.getEthString(),
                        () -> gotoMainMenu(), () -> showConfigDialog(3));
            }

            @Override
            public void skip() {
                //忽略
                gotoMainMenu();
            }

            @Override
            public void backToPreview() {
                //返回上页
                bluFiConfigNoticeAlertDialog.dismiss();
                showConfigDialog(1);
            }

            @Override
            public void resetEth() {
                //还原按钮
                bluFiConfigNoticeAlertDialog.dismiss();
                // resetEth follows the same sequence as ethConfig: show type 2, send the Ethernet
                // mode, then the menu or type 3.
                showConfigDialog(2);
                mViewModel.setMMODE(BleScanActivity.this, mViewModel.getEthString(),
                        () -> gotoMainMenu(), () -> showConfigDialog(3));
            }

            @Override
            public void config4g() {
                //去配置4g，点击继续
                bluFiConfigNoticeAlertDialog.dismiss();
                // Opens the 4G setting page with is_from_init set. isNowViewData is not changed on
                // this path.
                Intent intent = BluFiSetDetailActivity.createIntent(mContext, "5005");
                intent.putExtra("is_from_init", true);
                startActivity(intent);
            }
        })
                .setSupportEth(mViewModel.isSupportEth())
                .setSupport4g(mViewModel.isSupport4g())
                .showType(showType)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * 显示断开连接dialog
     */
    private synchronized boolean showConfirmDialog() {
        if (UpgradeInfoConstants.isFinishUpgrade) {
            //升级完
            return false;
        }

        // After pageDestroy sets isNowViewData to -1, the top-activity checks are skipped, so the
        // dialog is always scheduled.
        if (isNowViewData != -1) {
            if (ActivityUtils.getTopActivity() instanceof BleScanActivity) {
                return false;
            }
            if (ActivityUtils.getTopActivity() instanceof ConnectTypeActivity) {
                return false;
            }
        }

        // Removing the pending post first merges several disconnect reports within 500 ms into one
        // dialog; this works because runnable is a single fixed instance.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
        return true;
    }

    /**
     * Shows a non-cancelable disconnect notice on whatever activity is on top. Its only button
     * posts ExitBleEvent(2).
     */
    private void showDisconnectDialog() {
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
            goodAlertDialog = null;
        }
        // Returns early when this activity is finishing, even though the dialog would be shown on
        // another activity.
        if (isFinishing())
            return;
        goodAlertDialog = new GoodAlertDialog(ActivityUtils.getTopActivity());
        goodAlertDialog.builder().setTitle(R.string.local_reminder).setMsg(R.string.local_bluetooth_disconnected)
                .setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    EventBus.getDefault().post(new ExitBleEvent(2));
                });
        goodAlertDialog.getDialog().setOnDismissListener(dialog -> {
            goodAlertDialog = null;
        });
        goodAlertDialog.show();
    }

    /**
     * 去wifi配置页面
     */
    private void gotoBluFiConfig() {
        stopData();
        AppLog.e("isNowViewData:" + isNowViewData);
        isNowViewData = 1;
        BluFiConfigActivity.launch(mContext, 1);
    }

    /**
     * 跳转到主界面
     */
    private void gotoMainMenu() {
        if (DeviceTypeUtil.isEvChargerDevice(bleDevice.getName())) {
            goBluFiMain(false);
            return;
        }
        //多机系统 parallInit为0时需初始化
        if (mViewModel.bluFiMainInfo != null) {
            ModuleinformationBean moduleinformationBean = mViewModel.bluFiMainInfo.getModuleinformation();
            if (moduleinformationBean != null) {
                if (DeviceTypeUtil.isMultiSysDevice(moduleinformationBean.getSerialnumber())) {
                    goBluFiMain("0".equals(moduleinformationBean.getParallInit()));
                } else {
                    goBluFiMain(false);
                }
            }
        }
    }

    /**
     * Stops the tick, marks the page inactive and closes any config dialog before launching the
     * next screen.
     */
    private void goBluFiMain(boolean isNeedInit) {
        stopData();
        isNowViewData = 1;
        if (bluFiConfigNoticeAlertDialog != null) {
            bluFiConfigNoticeAlertDialog.dismiss();
        }
        if (isNeedInit) {
            MultiSysInitActivity.launch(this);
            return;
        }
        BluFIDeviceMainActivity.launch(this);
    }

    /**
     * 超时
     */
    private void timeOut() {
        hideLoadingProgress();
        if (ActivityManager.getInstance().getCurrentActivity() instanceof BleScanActivity) {
            AppLog.e(getLocalClassName() + ",timeOut");
            ToastUtils.showShort(R.string.local_data_error);
            BleManager.getInstance().clearCharacterCallback(bleConnectDevice);
            disConnectBle();
        }
    }

    /**
     * Fixed instance so showConfirmDialog can cancel a pending dialog post by identity.
     */
    private final Runnable runnable = this::showDisconnectDialog;

    /**
     * Restarts the timeout from tick 1, with the first tick 1 s later.
     */
    public void autoData() {
        stopData();
        connect = 1;
        handler.postDelayed(task, 1000);
    }

    /**
     * Reposts itself every second until connect reaches 30, then stops and calls timeOut.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            connect++;
            if (connect >= 30) {
                stopData();
                timeOut();
            } else {
                AppLog.e("connect=" + connect);
                handler.postDelayed(task, 1000);
            }
        }
    };

    /**
     * Cancels a pending tick and resets the count, so a later autoData starts a full 29-second
     * window.
     */
    public void stopData() {
        connect = 1;
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(this::checkBluetoothPermission, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        isNowViewData = 0;
        AppLog.e("onResume=当前页isNowViewData：" + isNowViewData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sets isNowViewData to -1 first so any later showConfirmDialog skips the top-activity checks.
     * It then stops the scan, drops all BLE links and the function-manager GATT with code 1, and
     * unregisters the EventBus subscriber and the receiver.
     */
    private void pageDestroy() {
        isNowViewData = -1;
        AppLog.e("onDestroy=isNowViewData：" + isNowViewData);
        stopAnimView();
        BleManager.getInstance().cancelScan();
        disConnectBle();
        BleFunManager.getInstance().disconnectGatt(1);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isRegisterReceiver) {
            unregisterReceiver(stateReceiver);
            isRegisterReceiver = false;
        }
        try {
            if (goodAlertDialog != null) {
                goodAlertDialog.dismiss();
                goodAlertDialog = null;
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Disconnects every device known to BleManager and then destroys its state. Callers that start
     * a new connection afterwards go through init, scan and connect again.
     */
    private void disConnectBle() {
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, finishes the activity; held-key repeats
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //确定返回事件
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reacts only to Bluetooth being switched off, by scheduling the disconnect dialog through
     * showConfirmDialog. A missing extra yields 1000, which matches no adapter state.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The 1000 default guards against a broadcast that carries no EXTRA_STATE.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1000);
                if (state == BluetoothAdapter.STATE_OFF) {
                    //蓝牙关闭
                    showConfirmDialog();
                }
            }
        }
    };

    @Override
    public void receive(ReceiveDataBean entity) {
        try {
            if (entity.isErrorCode()) {
                hideProgress();
                return;
            }
            if (entity.isTimeOut()) {
                if (isNowViewData == 0) {
                    timeOut();
                }
            } else if (entity.isRead()) {
                if ("readDeviceType".equals(entity.getFunKey())) {
                    //解析设备类型
                    boolean isCompleteParse = InverterInfoUtils.parseDeviceTypeInfo(entity.getData(),
                            bleConnectDevice == null ? "" : bleConnectDevice.getName());

                    if (isCompleteParse) {
                        //保存连接的sn
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 1);
                        InverterInfoUtils.readSafeTypeCheck(this);
                    } else {
                        hideProgress();
                    }
                } else if ("readSafetyTypeCheck".equals(entity.getFunKey())) {
                    //读取安规结果
                    hideProgress();
                    stopData();
                    boolean isCompleteParse = SafeTypeUtil.isUnlistedSafeType(InverterInfoUtils.parseSafeTypeCheck(entity.getData()));
                    if (isCompleteParse) {
                        InverterInfoUtils.goInitActivity(this);
                    } else {
                        MenuMainActivity.launch(this);
                    }
                }
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Asks the view model whether the user may reset the password, then opens the password dialog
     * with that answer.
     */
    private void checkBlePswAuthority(Runnable action) {
        mViewModel.checkBlePswAuthority(hasAuthority -> {
            showBlePswDialog(hasAuthority, action);
        });
    }

    /**
     * Opens a six-digit numeric password prompt that stays open after a wrong entry. A correct
     * entry is stored for this device name, then runs action and closes. Cancel drops the link and
     * rescans after 500 ms. The forgot-password link appears only with authority.
     */
    private void showBlePswDialog(boolean hasAuthority, Runnable action) {
        hideLoadingProgress();
        dismissBlePswDialog();
        inputEditDialog = new InputEditDialog(this).builder();
        inputEditDialog.setTitle(R.string.local_psw_check)
                .setInputNum(true).setFixedLength(6)
                .setCanceledOnTouchOutside(false)
                .setAutoDissmiss(false)
                .setEdit(true)
                .setPositiveButton(R.string.local_confirm, view -> {
                    // The entry is checked against the module. Only on success is it saved through
                    // ModulePswHelper, so later connections to the same device name try it first.
                    mViewModel.checkBlePsw(this, inputEditDialog.getEditMsg(), () -> {
                        ModulePswHelper.setBluetoothPsw(bleConnectDevice.getName(), inputEditDialog.getEditMsg());
                        if (action != null) {
                            action.run();
                        }
                        inputEditDialog.dismiss();
                    }, () -> ToastUtils.showShort(R.string.local_psw_check_error));
                })
                .setNegativeButton(R.string.local_cancel, view -> {
                    inputEditDialog.dismiss();
                    disConnectBle();
                    BluFiManager.getInstance().disconnectGatt(4);
                    handler.postDelayed(() -> checkBluetoothPermission(), 500);
                });
        // With authority, the forgot-password link leads to a confirm dialog. Confirming resets
        // the password; cancelling disconnects and rescans.
        if (hasAuthority) {
            inputEditDialog.setBottomMsg(R.string.local_forget_ble_pwd,
                    view -> {
                        inputEditDialog.dismiss();
                        new EmsConfirmTipDialog(this).setTitleText(getString(R.string.local_find_ble_pwd))
                                .setContent(getString(R.string.local_find_ble_pwd_tip))
                                .setCancelString(getString(R.string.local_cancel),
                                        v -> {
                                            disConnectBle();
                                            BleFunManager.getInstance().disconnectGatt(4);
                                            handler.postDelayed(() -> checkBluetoothPermission(), 500);
                                        })
                                .setConfirmString(getString(R.string.local_confirm), v -> resetBlePsw())
                                .show();
                    });
        } else {
            inputEditDialog.setShowBottomMsg(false);
        }
        inputEditDialog.show();
    }

    /**
     * Asks the module to reset its password to the fixed default shown in the success dialog. Both
     * the success dialog and the failure dialog's cancel button drop the link and rescan after 500
     * ms. The failure dialog also offers a retry that calls this method again.
     */
    private void resetBlePsw() {
        mViewModel.resetBlePsw(this, "123456", () -> {
            new EmsConfirmTipDialog(this)
                    .setContent(getString(R.string.local_reset_ble_pwd_success) + ":123456")
                    .setConfirmString(getString(R.string.local_i_known),
                            v -> {
                                disConnectBle();
                                BleFunManager.getInstance().disconnectGatt(4);
                                handler.postDelayed(() -> checkBluetoothPermission(), 500);
                            })
                    .show();
        }, () -> {
            new EmsConfirmTipDialog(this)
                    .setContent(getString(R.string.local_reset_ble_pwd_fail))
                    .setCancelString(getString(R.string.local_cancel),
                            v -> {
                                disConnectBle();
                                BleFunManager.getInstance().disconnectGatt(4);
                                handler.postDelayed(() -> checkBluetoothPermission(), 500);
                            })
                    .setConfirmString(getString(R.string.local_try_again),
                            v -> resetBlePsw())
                    .show();
        });
    }

    /**
     * Nulls the field after dismissing, so the check in onDisConnected does nothing on a repeat
     * call.
     */
    private void dismissBlePswDialog() {
        if (inputEditDialog != null) {
            inputEditDialog.dismiss();
            inputEditDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        if (event.isConnectSuccess() && isNowViewData != 0) {
            if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                if (mViewModel.bluFiMainInfo.getBleBean() != null
                        && mViewModel.bluFiMainInfo.getBleBean().isPswOn()) {
                    //需检测密码
                    mViewModel.checkBlePsw(this, mViewModel.getPswCache(), () -> {

                    }, () -> {

                    });
                }
            } else {
                if (mViewModel.bluFiMainInfo.getModuleinformation() != null
                        && mViewModel.bluFiMainInfo.getModuleinformation().isSupportPswFun()
                        && mViewModel.bluFiMainInfo.getModuleinformation().getBleInfo().isEnablePsw()) {
                    //需检测密码
                    mViewModel.checkBlePsw(this, mViewModel.getPswCache(), () -> {

                    }, () -> {

                    });
                }
            }
        }
    }
}
