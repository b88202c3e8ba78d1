/*
 * One shared instance, which needs init with the Application before scan, connect or cancelScan
 * can reach the adapter. Scan results and both timeouts run on the main looper through
 * mainHandler. Connections live in bluetoothMap by device key and are added only once they
 * succeed. The single-argument writeBleData finds its device through BleDataManager and arms
 * replyTimeoutTask, and that timer is cancelled by the next write, by a complete or broken answer
 * from startNotifyBleData, by a disconnect and by stopTask, so at most one wait is pending.
 */
package com.norverio.connection.ble;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bluetooth.BleBluetooth;
import com.norverio.connection.ble.callback.BleNotifyCallback;
import com.norverio.connection.ble.callback.BleReadCallback;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.ble.scan.BleScanRuleConfig;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.BleLruHashMap;
import com.norverio.connection.utils.HexUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's Bluetooth LE side: scans for devices, keeps the GATT connections (the last few
 * devices), and talks to the connected device. A Modbus frame written with writeBleData is
 * answered through the notifications started with startNotifyBleData, which post each whole
 * answer as a NotifyDataEvent; when none comes within the reply time a timed-out event is posted.
 */
public class BleManager {

    /**
     * The capacity handed to bluetoothMap.
     */
    private static final int MAX_CONNECT_COUNT = 7;
    /**
     * How long a write waits for its answer, in milliseconds (15 s).
     */
    private static final long REPLY_TIMEOUT = 15000;

    /**
     * The codes are -1 for idle and 1 for scanning.
     */
    public enum ScanState {
        STATE_IDLE(-1), STATE_SCANNING(1);

        private final int code;

        ScanState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public interface OnConnectStatusListner {
        void onStartConnect();

        void onConnectFail(BleDevice device, BleException exception);

        void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

        void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
    }

    /**
     * volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile BleManager instance;

    /**
     * Scan results and timeout tasks go through this handler, so the scan state, the result list
     * and the timers are touched on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BleLruHashMap<String, BleBluetooth> bluetoothMap = new BleLruHashMap<>(MAX_CONNECT_COUNT);
    /**
     * Stays null until init, and scan reports onScanStarted(false) while it is null.
     */
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private ScanState scanState = ScanState.STATE_IDLE;
    private ScanCallback leScanCallback;
    private BleScanCallback bleScanCallback;
    private final List<BleDevice> scanResultList = new ArrayList<>();
    private OnConnectStatusListner onConnectStatusListner;
    /**
     * Only stored and read here; connection callbacks do not look at it.
     */
    private boolean needReConnect;
    /**
     * Cleared when a connection succeeds or fails, and by needReConnect(false).
     */
    private boolean reconnecting;

    /**
     * Posted by scan after the rule's timeout. It ends the scan as if cancelScan were called.
     */
    private final Runnable scanTimeoutTask = this::cancelScan;
    private final Runnable replyTimeoutTask = () -> {
        AppLog.e("ble reply timeout");
        // This is a failed event with its second flag set; a write that could not be sent posts
        // the same event with that flag false, so subscribers can tell a timeout from a failed
        // send.
        EventBus.getDefault().post(new NotifyDataEvent(true, true, "", ""));
    };

    public static BleManager getInstance() {
        // The second null check inside the lock keeps two threads from each creating an instance.
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    public void init(Application app) {
        // Only the first non-null Application is kept; later calls change nothing.
        if (context == null && app != null) {
            context = app;
        }
    }

    private static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isSupportBle(Context context) {
        // Both the BLE feature and an adapter are needed.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && getAdapter(context) != null;
    }

    public static boolean check(Context context) {
        return isSupportBle(context);
    }

    public static boolean isBleEnable(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to turn Bluetooth on; the answer comes to the activity's onActivityResult.
     */
    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /**
     * Asks the user to turn Bluetooth on and runs success or fail with the answer.
     */
    public static void enableBluetooth(Activity activity, Runnable success, Runnable fail) {
        // Without a result registry the request cannot be made, so fail runs at once.
        if (!(activity instanceof ComponentActivity)) {
            fail.run();
            return;
        }
        // A one-element array lets the result lambda reach the launcher that is being created.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // The nano-time suffix gives each request its own registry key, so repeated calls do not
        // clash.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("ble_enable_" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistered on the first result, so each launcher is used once.
                    launcher[0].unregister();
                    // The outcome is read from the adapter's state, not from the result code.
                    if (isBleEnable(activity)) {
                        success.run();
                    } else {
                        fail.run();
                    }
                });
        launcher[0].launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    public ScanState getScanSate() {
        return scanState;
    }

    /**
     * Scans for the rule's time. Each device is reported once (onScanning), the first time it is
     * seen; onScanFinished gets them all.
     */
    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = context == null ? null : getAdapter(context);
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // With no scanner, or while a scan is already running, the callback gets false and any
        // running scan keeps its own callback.
        if (scanner == null || scanState == ScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        bleScanCallback = callback;
        // Results of an earlier scan are dropped.
        scanResultList.clear();
        leScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mainHandler.post(() -> onScanResultFound(result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                // A failed scan ends like a timeout: onScanFinished gets what was found so far.
                mainHandler.post(() -> cancelScan());
            }
        };
        scanState = ScanState.STATE_SCANNING;
        scanner.startScan(leScanCallback);
        callback.onScanStarted(true);
        // Started only after a successful start, so an early return leaves no timeout pending.
        mainHandler.postDelayed(scanTimeoutTask, scanRuleConfig.getScanTimeOut());
    }

    private void onScanResultFound(ScanResult result) {
        BleScanCallback callback = bleScanCallback;
        // Results that arrive after cancelScan, or on the main queue behind it, are ignored.
        if (callback == null || scanState != ScanState.STATE_SCANNING) {
            return;
        }
        BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
        // onLeScan gets every sighting, repeats included. Deduplication is by MAC, so a device
        // seen three times gives three onLeScan calls but one onScanning. A device with a null MAC
        // never matches and is added each time.
        callback.onLeScan(device);
        for (BleDevice found : scanResultList) {
            if (found.getMac() != null && found.getMac().equals(device.getMac())) {
                return;
            }
        }
        scanResultList.add(device);
        callback.onScanning(device);
    }

    public void cancelScan() {
        // Removed first, so a manual cancel keeps the timeout from running again later.
        mainHandler.removeCallbacks(scanTimeoutTask);
        if (scanState != ScanState.STATE_SCANNING) {
            return;
        }
        scanState = ScanState.STATE_IDLE;
        BluetoothAdapter adapter = getAdapter(context);
        if (adapter != null && adapter.isEnabled() && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(leScanCallback);
        }
        // The callback is cleared before it is called, so a late result cannot reach it. It gets a
        // copy of the list, which the next scan clears.
        BleScanCallback callback = bleScanCallback;
        bleScanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanResultList));
        }
    }

    public void setOnConnectStatusListner(OnConnectStatusListner listener) {
        this.onConnectStatusListner = listener;
    }

    public void connectDevice(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getDevice() == null) {
            return;
        }
        // Read once, so onStartConnect goes to the listener set at call time.
        OnConnectStatusListner listener = onConnectStatusListner;
        if (listener != null) {
            listener.onStartConnect();
        }
        // Any earlier connection under the same key is destroyed before the new attempt.
        BleBluetooth old = bluetoothMap.remove(bleDevice.getKey());
        if (old != null) {
            old.destroy();
        }
        BleBluetooth bluetooth = new BleBluetooth(bleDevice);
        bluetooth.connect(context, new BleBluetooth.ConnectCallback() {
            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // The map gets the entry only now, so isConnected and the writes see nothing while
                // the connection is being made.
                bluetoothMap.put(device.getKey(), bluetooth);
                reconnecting = false;
                if (onConnectStatusListner != null) {
                    onConnectStatusListner.onConnectSuccess(device, gatt, status);
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                bluetoothMap.remove(device.getKey());
                bluetooth.destroy();
                reconnecting = false;
                if (onConnectStatusListner != null) {
                    onConnectStatusListner.onConnectFail(device, exception);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // A dropped link cannot answer, so the reply wait is cancelled. The reconnecting
                // flag is left for the caller.
                bluetoothMap.remove(device.getKey());
                bluetooth.destroy();
                stopTask();
                if (onConnectStatusListner != null) {
                    onConnectStatusListner.onDisConnected(isActiveDisConnected, device, gatt, status);
                }
            }
        });
    }

    private BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : bluetoothMap.get(bleDevice.getKey());
    }

    public boolean isConnected(BleDevice bleDevice) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        return bluetooth != null && bluetooth.isConnected();
    }

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth != null) {
            bluetooth.disconnect();
        }
    }

    public void disconnectAllDevice() {
        stopTask();
        // Loops over a copy, so disconnect callbacks that remove entries from the map do not
        // disturb the loop.
        for (BleBluetooth bluetooth : new ArrayList<>(bluetoothMap.values())) {
            bluetooth.disconnect();
        }
    }

    /**
     * Drops every connection without telling the listener; a running scan goes on (the plug-in
     * calls this as its scan starts).
     */
    public void destroy() {
        stopTask();
        for (BleBluetooth bluetooth : new ArrayList<>(bluetoothMap.values())) {
            bluetooth.destroy();
        }
        // Cleared directly, because destroy does not go through the connect callbacks that would
        // remove the entries.
        bluetoothMap.clear();
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth != null) {
            bluetooth.clearCharacterCallback();
        }
    }

    public void needReConnect(boolean need) {
        needReConnect = need;
        // Turning reconnection off also ends any reconnect in progress.
        if (!need) {
            reconnecting = false;
        }
    }

    public void needReConnect(boolean need, boolean isReconnecting) {
        needReConnect = need;
        reconnecting = isReconnecting;
    }

    public boolean getNeedReConnect() {
        return needReConnect;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    /**
     * Writes to the connected device's working characteristic (BleDeviceInfo) and waits for the
     * answer.
     */
    public void writeBleData(byte[] data) {
        // The target is the device and characteristic that BleDataManager holds as current;
        // nothing is sent or posted when either is missing.
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        BluetoothGattCharacteristic characteristic = info == null ? null : info.getCharacteristic();
        BleBluetooth bluetooth = info == null ? null : getBleBluetooth(info.getBleDevice());
        if (characteristic == null || bluetooth == null) {
            AppLog.e("ble write: no connected device");
            return;
        }
        // Leftover bytes of an earlier answer are dropped so they do not join the new one. The old
        // wait is stopped, so only one timer is pending.
        bluetooth.clearNotifyBuffer();
        stopTask();
        // The wait starts only if the write was handed over. A refused write posts a failed event
        // at once.
        if (bluetooth.write(characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), data)) {
            mainHandler.postDelayed(replyTimeoutTask, REPLY_TIMEOUT);
        } else {
            EventBus.getDefault().post(new NotifyDataEvent(true, false, "", ""));
        }
    }

    /**
     * A Modbus frame (with CRC) for the device at address (the current one when null). Through a
     * BluFi / BSaj module it goes on the module's custom-data channel to that bus address; on a
     * plain BLE link it is written as it is.
     */
    public void writeBleData(byte[] data, Integer address, String channel) {
        // On these modules the frame goes as hex text. The last four hex digits (the two CRC
        // bytes) are cut off before wrapping: an 8-byte frame gives 16 digits and 12 are passed
        // on. This path starts no reply timer here.
        if (BleFunManager.getInstance().isBluFiBle() || BleFunManager.getInstance().isBSajBle()) {
            String hex = HexUtil.formatHexString(data);
            // A null address means the module's current control address.
            int busAddress = address != null ? address : BleFunManager.getInstance().getCurControlAddress();
            BleFunManager.getInstance().postModBusCustomData(BluFiUtils.exchangeHasCrcModBusData(channel, busAddress, hex.substring(0, hex.length() - 4)));
        } else {
            writeBleData(data);
        }
    }

    /**
     * Writes with explicit UUIDs: no buffer clearing and no reply wait.
     */
    public void writeBleData(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth != null) {
            bluetooth.write(serviceUuid, characteristicUuid, data);
        }
    }

    /**
     * Turns on notifications of the connected device's characteristic uuid; each whole answer is
     * posted as a NotifyDataEvent.
     */
    public void startNotifyBleData(String characteristicUuid) {
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        BleBluetooth bluetooth = info == null ? null : getBleBluetooth(info.getBleDevice());
        if (bluetooth == null) {
            return;
        }
        bluetooth.notify(null, characteristicUuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                AppLog.e("ble notify: " + exception);
            }

            // Single packets are not posted; only the whole answer in
            // onCharacteristicChangedCompleted is.
            @Override
            public void onCharacteristicChanged(byte[] data) {
            }

            @Override
            public void onCharacteristicChangedDataError() {
                // A broken answer ends the wait and posts the same failed event as a refused
                // write.
                stopTask();
                EventBus.getDefault().post(new NotifyDataEvent(true, false, "", ""));
            }

            @Override
            public void onCharacteristicChangedCompleted(String data) {
                stopTask();
                // The whole answer is passed as the event's last field, with both flags false.
                EventBus.getDefault().post(new NotifyDataEvent(false, false, "", data));
            }
        });
    }

    public void startNotifyBleData(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth == null) {
            // Without a connection the failure goes straight to the caller's callback, as it does
            // for read and readRssi.
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
            return;
        }
        bluetooth.notify(serviceUuid, characteristicUuid, callback);
    }

    public void read(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth == null) {
            callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
            return;
        }
        bluetooth.read(serviceUuid, characteristicUuid, callback);
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth == null) {
            callback.onRssiFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
            return;
        }
        bluetooth.readRssi(callback);
    }

    /**
     * Stops waiting for the answer of the last write.
     */
    public void stopTask() {
        // Only the pending reply timeout is removed; the scan timeout is not touched.
        mainHandler.removeCallbacks(replyTimeoutTask);
    }
}
