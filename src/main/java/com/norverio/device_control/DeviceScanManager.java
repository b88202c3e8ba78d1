/*
 * Process-wide singleton for the Bluetooth side of device set-up: a permission check, a Bluetooth
 * enable step, a scan through BleManager, then a BluFi connect whose callbacks are all moved onto
 * the main thread through one Handler. connectDevice records the device in connectedDevice only
 * after security negotiation succeeds. isConnected then matches by MAC while BluFiManager still
 * reports a link. A per-call flag shared by the timeout, disconnect and negotiation paths lets
 * exactly one of success or failure reach the caller. Custom-data replies go to MessageUtils with
 * source 1, while configure, status and error results are posted on EventBus.
 */
package com.norverio.device_control;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.scan.BleScanRuleConfig;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.listener.OnConnectListener;
import com.norverio.connection.blufi.listener.OnDataChangeListener;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.utils.permission.PermissionInterceptor;
import com.norverio.storage.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for and connects the sockets, heaters and storage units over Bluetooth (BluFi): a device
 * counts as connected once its link is prepared and secured. Replies to custom data go to
 * MessageUtils, Wi-Fi set-up results to EventBus.
 */
public class DeviceScanManager {
    /**
     * A connection that has not finished after this long counts as failed.
     */
    private static final long CONNECT_TIMEOUT = 15 * 1000;

    /**
     * volatile, together with the double-checked lock in getInstance, keeps another thread from
     * seeing a half-built instance.
     */
    private static volatile DeviceScanManager instance;
    /**
     * Main-looper Handler: the connect timeout runs on it and every BluFi callback is re-posted to
     * it, so those callbacks read and write finished and connectedDevice on the main thread, in
     * the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only when a connection's security negotiation succeeds; cleared at the start of each
     * connect, on a disconnect, and by disconnectAllDevice.
     */
    private BleDevice connectedDevice;

    private DeviceScanManager() {
    }

    public static DeviceScanManager getInstance() {
        if (instance == null) {
            synchronized (DeviceScanManager.class) {
                if (instance == null) {
                    instance = new DeviceScanManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks for the Bluetooth permissions (Android 12 on) or location (before), then runs granted
     * or denied.
     */
    public void checkPermission(Activity activity, Runnable granted, Runnable denied) {
        // With no live activity there is nothing to ask from, so the result is a denial. denied is
        // run without a null check here and below, so it must not be null.
        if (activity == null || activity.isFinishing()) {
            denied.run();
            return;
        }
        List<String> permissions = new ArrayList<>();
        // From Android 12 (S), Bluetooth scan, advertise and connect are runtime permissions;
        // earlier versions need location permission to scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_ADVERTISE);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        } else {
            permissions.add(Permission.ACCESS_COARSE_LOCATION);
            permissions.add(Permission.ACCESS_FINE_LOCATION);
        }
        XXPermissions.with(activity)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.local_permission_bluetooth_tip)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted, and that counts as
                        // a denial.
                        if (all) {
                            granted.run();
                        } else {
                            denied.run();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        denied.run();
                    }
                });
    }

    /**
     * Runs success at once when Bluetooth is on, else asks the user to turn it on.
     */
    public void enableBluetooth(Runnable success, Runnable fail) {
        // success runs at once, on the caller's thread.
        if (BleManager.isBleEnable(Utils.getApp())) {
            success.run();
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        // Asking the user to turn on Bluetooth needs an activity to show the request from; with
        // none on top, fail runs.
        if (activity == null) {
            fail.run();
            return;
        }
        BleManager.enableBluetooth(activity, success, fail);
    }

    /**
     * Scans for timeout ms; fail runs when no scan can start (Bluetooth off or already scanning).
     */
    public void scan(long timeout, Runnable fail, BleScanCallback callback) {
        // init and the scan rule are applied before every scan, so each call uses its own timeout.
        BleManager.getInstance().init(Utils.getApp());
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(timeout).build());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                callback.onScanStarted(success);
                // The caller's onScanStarted runs first, then fail, both for the same failed
                // start.
                if (!success) {
                    fail.run();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                callback.onScanning(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callback.onScanFinished(scanResultList);
            }
        });
    }

    public void stopScan() {
        BleManager.getInstance().cancelScan();
    }

    public boolean isConnected(BleDevice bleDevice) {
        // Devices are compared by MAC, not by object, so a BleDevice from a later scan of the same
        // unit also matches.
        return bleDevice != null && connectedDevice != null && BluFiManager.getInstance().isConnected()
                && TextUtils.equals(bleDevice.getMac(), connectedDevice.getMac());
    }

    /**
     * Opens a BluFi link to the device and negotiates its security; the callback hears success,
     * failure (including no answer within CONNECT_TIMEOUT) or a later loss of the link, once each.
     */
    public void connectDevice(BleDevice bleDevice, IConnectCallback callback) {
        // Cleared first so isConnected is false for any earlier device while this attempt runs.
        connectedDevice = null;
        // One-element array so the lambdas and listeners below can change it. It turns true at the
        // first outcome, and later outcomes check it.
        final boolean[] finished = {false};
        // Reports failure CONNECT_TIMEOUT ms after the call, unless an outcome came first or the
        // runnable was removed.
        Runnable timeout = () -> {
            if (!finished[0]) {
                finished[0] = true;
                callback.onConnectFail();
            }
        };
        handler.postDelayed(timeout, CONNECT_TIMEOUT);
        BleFunManager.getInstance().setBleType(BleFunManager.IS_BLUFI_BLE);
        // Uses whatever activity is on top at call time; connect() runs only at the end, once both
        // listeners are in place.
        BluFiManager.getInstance().init(ActivityUtils.getTopActivity(), bleDevice);
        BluFiManager.getInstance().setOnConnectListener(new OnConnectListener() {
            // A link coming up is not yet success; success waits for security negotiation.
            @Override
            public void connected() {
            }

            @Override
            public void disConnect() {
                // Before finished is set, a drop is a failed connect. After it is set, the drop
                // goes to onDisConnect, and that includes a drop after a timeout failure.
                handler.post(() -> {
                    // Removing the timeout keeps it from firing later; if it did fire, it would
                    // find finished already true and do nothing.
                    handler.removeCallbacks(timeout);
                    connectedDevice = null;
                    if (!finished[0]) {
                        finished[0] = true;
                        callback.onConnectFail();
                    } else {
                        callback.onDisConnect();
                    }
                });
            }
        });
        BluFiManager.getInstance().setOnConnectChangeListener(new OnDataChangeListener() {
            @Override
            public void onDeviceScanResult(boolean success, String data) {
            }

            @Override
            public void onGattPreparedSuccess(boolean success, int mtu) {
                // Security negotiation starts once the GATT link is prepared; its result comes
                // back in onNegotiateSecurityResult.
                handler.post(() -> BluFiManager.getInstance().negotiateSecurity());
            }

            @Override
            public void onNegotiateSecurityResult(boolean success) {
                handler.post(() -> {
                    // A result that arrives after the timeout or a disconnect has already finished
                    // the attempt is dropped.
                    if (finished[0]) {
                        return;
                    }
                    finished[0] = true;
                    handler.removeCallbacks(timeout);
                    if (success) {
                        connectedDevice = bleDevice;
                        callback.onConnectSuccess();
                    } else {
                        // On failure the BluFi link is torn down before the caller hears
                        // onConnectFail.
                        BluFiManager.getInstance().onDestroy();
                        callback.onConnectFail();
                    }
                });
            }

            @Override
            public void onConfigureResult(boolean success) {
                // Wi-Fi configuration results do not go through the connect callback; they reach
                // whoever listens for OnConfigureResultEvent.
                handler.post(() -> EventBus.getDefault().post(new OnConfigureResultEvent(success)));
            }

            @Override
            public void onDeviceStatusResponse(boolean success, BlufiStatusResponse response) {
                handler.post(() -> EventBus.getDefault().post(new OnDeviceStatusResponseEvent(success, response)));
            }

            @Override
            public void onDeviceVersionResponse(boolean success, String version) {
            }

            @Override
            public void onPostCustomDataResult(boolean success, String data) {
            }

            @Override
            public void onReceiveCustomData(boolean success, String data) {
                // Each reply is handed to MessageUtils on the main thread, in arrival order, since
                // all of them are posted to the same Handler.
                handler.post(() -> {
                    ResponseMsg response = new ResponseMsg();
                    response.setData(data);
                    response.setSource(1);
                    MessageUtils.handleResponse(response);
                });
            }

            @Override
            public void onError(int code) {
                // Error codes are posted as they are and do not touch finished or the timeout.
                handler.post(() -> EventBus.getDefault().post(new OnErrorEvent(code)));
            }
        });
        BluFiManager.getInstance().connect();
    }

    /**
     * Closes the BluFi link and every plain Bluetooth connection.
     */
    public void disconnectAllDevice() {
        // connectedDevice is cleared first so isConnected turns false at once, even before the
        // links are closed.
        connectedDevice = null;
        BluFiManager.getInstance().onDestroy();
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * For each connectDevice call, exactly one of onConnectSuccess or onConnectFail is called.
     * onDisConnect reports any drop that comes after that outcome.
     */
    public interface IConnectCallback {
        void onConnectSuccess();

        void onConnectFail();

        void onDisConnect();
    }
}
