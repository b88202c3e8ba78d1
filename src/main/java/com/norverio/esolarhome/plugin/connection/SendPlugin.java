/*
 * Bridges a Flutter method channel to Bluetooth devices through a single shared instance: it
 * scans, remembers the named devices it has seen, connects to one over plain BLE, BluFi or one of
 * two BSaj protocols, then negotiates security and moves data. curConnectType is set when
 * connectDevice finds a device, and it picks the manager that negotiateSecurity, sendData,
 * sendUpgradeData and the Wi-Fi requests go to. Immediate answers go back through
 * MethodChannel.Result. Asynchronous outcomes, such as scan hits, connect and security results and
 * received data, become BleEvent objects for the registered SendPluginCallback. Callers are
 * expected to scan, connect, wait for the connect event, negotiate security, and only then send.
 */
package com.norverio.esolarhome.plugin.connection;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.callback.BleNotifyCallback;
import com.norverio.connection.ble.callback.BleReadCallback;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.ble.scan.BleScanRuleConfig;
import com.norverio.esolarhome.plugin.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.connection.blufi.lib.response.BlufiScanResult;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.esolarhome.plugin.connection.blufi.listener.OnConnectListener;
import com.norverio.esolarhome.plugin.connection.blufi.listener.OnDataChangeListener;
import com.norverio.esolarhome.plugin.connection.bsaj.BSajManager;
import com.norverio.esolarhome.plugin.connection.utils.AppLog;
import com.norverio.connection.utils.HexUtil;
import com.norverio.esolarhome.plugin.data.BleConnectDeviceResult;
import com.norverio.esolarhome.plugin.data.BleEvent;
import com.norverio.esolarhome.plugin.data.BleFlutterDevice;
import com.norverio.esolarhome.plugin.data.BleNegotiateSecurityResult;
import com.norverio.esolarhome.plugin.data.BleReceiveData;
import com.norverio.esolarhome.plugin.data.BleScanResult;
import com.norverio.esolarhome.plugin.data.BlufiConfigResult;
import com.norverio.esolarhome.plugin.data.BlufiDeviceStatus;
import com.norverio.esolarhome.plugin.data.BlufiWifiScanResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SendPlugin {

    /**
     * Hex text that is converted to bytes and written to the third characteristic of a 4G module's
     * service during negotiateSecurity; the value read back afterwards decides the security
     * result.
     */
    private static final String password_ac = "313233343536";

    /**
     * Named devices reported during the current scan, in arrival order, added on every report
     * without a duplicate check. connectDevice searches only this list, so a device must have been
     * reported since the last successful scan start.
     */
    private final List<BleDevice> bleDeviceList = new ArrayList<>();
    /**
     * Set only by the plain BLE path after a recognised service layout. BluFi and BSaj connections
     * leave it null, and both the BLE branch of sendData and the first step of disconnect depend
     * on it.
     */
    private BleDevice connectedDevice;
    /**
     * The service chosen in connectBle: index 2 of a three-service device or index 4 of a
     * five-service device. negotiateSecurity and startNotify take characteristics from it by
     * position.
     */
    private BluetoothGattService bluetoothGattService;
    /**
     * Target of plain BLE writes. It stays null until negotiateSecurity or startNotify picks it,
     * so a sendData call made before that writes nothing.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * True when the connected device exposed five services. It switches negotiateSecurity to the
     * password exchange and makes startNotify subscribe on characteristic 1 instead of 0.
     */
    private boolean is4GModule = false;

    /**
     * Values passed from Dart as connectType and stored in curConnectType. The field's default of
     * 0 matches none of them, so before a connect every dispatch method falls to its no-op or
     * failure branch.
     */
    public static final int CONNECT_TYPE_BLE = 0x01;
    public static final int CONNECT_TYPE_BLUFI = 0x02;
    public static final int CONNECT_TYPE_BSAJ_EMANAGER = 0x03;
    public static final int CONNECT_TYPE_BSAJ_SMART_SOCKET = 0x04;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile SendPlugin instance;
    /**
     * Bound to the main looper, so the delayed security read runs on the main thread.
     * clearConnectData empties it, which cancels a read that is still pending.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Receiver of every BleEvent; while it is null, handleEvent drops events silently.
     */
    private SendPluginCallback callback;
    /**
     * Assigned only after connectDevice has found a matching device, before any connection outcome
     * is known, and never reset by disconnect.
     */
    private int curConnectType;

    /**
     * Private so that instances come only from getInstance; BleManager is initialised here with
     * the application context.
     */
    private SendPlugin() {
        BleManager.getInstance().init(Utils.getApp());
    }

    public static SendPlugin getInstance() {
        // The first check avoids locking once the instance exists. The second, under the lock,
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (SendPlugin.class) {
                if (instance == null) {
                    instance = new SendPlugin();
                }
            }
        }
        return instance;
    }

    public void setCallback(SendPluginCallback callback) {
        this.callback = callback;
    }

    /**
     * Single exit point for asynchronous results; every listener in this class reports through
     * here.
     */
    public void handleEvent(BleEvent event) {
        if (callback != null) {
            callback.onEventHandled(event);
        }
    }

    public boolean isBluetoothEnabled(Context context) {
        return BleManager.isBleEnable(context);
    }

    /**
     * Runs action at once when Bluetooth is on. Otherwise it asks BleManager to enable Bluetooth,
     * then runs action after a successful enable or callback after a failed one.
     */
    private void checkBluetoothEnable(Activity activity, Runnable action, Runnable callback) {
        if (!isBluetoothEnabled(activity)) {
            BleManager.enableBluetooth(activity, () -> {
                AppLog.e("open bluetooth success");
                action.run();
            }, () -> {
                AppLog.e("open bluetooth fail");
                callback.run();
            });
        } else {
            action.run();
        }
    }

    /**
     * Answers true once the scan has been requested, or false when Bluetooth could not be enabled.
     * Devices arrive later as scan-result events, followed by a finished marker that carries no
     * device.
     */
    public void startScan(Activity activity, long scanTimeout, MethodChannel.Result result) {
        checkBluetoothEnable(activity, () -> {
            // Each call replaces the shared scan rule with one that carries only this timeout.
            BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                    .setScanTimeOut(scanTimeout)
                    .build();
            BleManager.getInstance().initScanRule(scanRuleConfig);
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {
                    AppLog.d("onScanStarted");
                    if (success) {
                        // The list is cleared only when the scan actually started, so a failed
                        // start keeps the previous results available to connectDevice.
                        bleDeviceList.clear();
                        BleManager.getInstance().destroy();
                    }
                }

                @Override
                public void onLeScan(BleDevice bleDevice) {
                    super.onLeScan(bleDevice);
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    // An exception while handling one report is swallowed, so that device is
                    // skipped and scanning continues.
                    try {
                        AppLog.e(bleDevice.getName() + "：" + bleDevice.getRssi());
                        // Unnamed devices are neither stored nor reported, so connectDevice can
                        // never pick them.
                        if (!TextUtils.isEmpty(bleDevice.getName())) {
                            bleDeviceList.add(bleDevice);
                            BleFlutterDevice flutterDevice = new BleFlutterDevice(
                                    bleDevice.getName(),
                                    bleDevice.getMac(),
                                    bleDevice.getRssi()
                            );
                            // false marks a single hit, as opposed to the finished marker sent
                            // from onScanFinished.
                            BleScanResult scanResult = new BleScanResult(false, flutterDevice);
                            handleEvent(BleEvent.scanResultEvent(scanResult));
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    AppLog.d("onScanFinished");
                    // The finished marker carries no device. scanResultList is not used because
                    // hits were already forwarded one at a time.
                    BleScanResult scanResult = new BleScanResult(true, null);
                    handleEvent(BleEvent.scanResultEvent(scanResult));
                }
            });
            result.success(true);
        }, () -> result.success(false));
    }

    /**
     * Cancels only when BLE is supported and enabled; otherwise it does nothing and reports
     * nothing back.
     */
    public void stopScan(Context context) {
        if (BleManager.isSupportBle(context)) {
            if (BleManager.isBleEnable(context)) {
                BleManager.getInstance().cancelScan();
            }
        }
    }

    /**
     * Answers true when a connection attempt starts; success or failure arrives later as a
     * connect-device event. A stored device whose MAC equals mac is preferred; otherwise the first
     * whose name equals name is taken; both need not match.
     */
    public void connectDevice(Activity activity, int connectType, String name, String mac, MethodChannel.Result result) {
        checkBluetoothEnable(activity, () -> {
            // A null name or mac may throw inside this block when the list is non-empty, so the
            // answer is false either way.
            try {
                AppLog.d("need connect device：" + name + "========" + mac);
                BleDevice tempDevice = null;
                for (BleDevice device : bleDeviceList) {
                    AppLog.d(device.getName() + "：" + device.getMac() + "=======for=====connectDevice============");
                    // Example: stored devices are A (name "X", mac m1) then B (name "Y", mac m2),
                    // and the arguments are name "X", mac m2. A is taken first by name, then B's
                    // MAC match overwrites it and ends the loop, so B is connected.
                    if (!TextUtils.isEmpty(device.getMac()) && mac.equals(device.getMac())) {
                        tempDevice = device;
                        break;
                    }
                    // The null check keeps the first name match, so later devices with the same
                    // name never replace it; only a MAC match can.
                    if (tempDevice == null && !TextUtils.isEmpty(device.getName()) && name.equals(device.getName())) {
                        tempDevice = device;
                    }
                }
                if (tempDevice == null) {
                    result.success(false);
                    return;
                }
                // Recorded before the connect starts, so later dispatch uses this type even if the
                // connection then fails.
                this.curConnectType = connectType;
                // An unknown connectType starts no connection but still answers true, and
                // curConnectType then matches none of the dispatch branches.
                if (connectType == CONNECT_TYPE_BLUFI) {
                    connectBluFi(tempDevice);
                } else if (connectType == CONNECT_TYPE_BSAJ_EMANAGER) {
                    connectBSaj(tempDevice, "protocol_emanager");
                } else if (connectType == CONNECT_TYPE_BSAJ_SMART_SOCKET) {
                    connectBSaj(tempDevice, "protocol_smart_socket");
                } else if (connectType == CONNECT_TYPE_BLE) {
                    connectBle(tempDevice);
                }
                result.success(true);
            } catch (Exception e) {
                result.success(false);
            }
        }, () -> result.success(false));
    }

    /**
     * Clears notify callbacks and disconnects the stored plain BLE device if there is one. It then
     * asks both the BluFi and BSaj managers to drop their GATT links whatever the current type,
     * and resets the BLE fields; curConnectType is kept.
     */
    public void disconnect() {
        if (connectedDevice != null) {
            BleManager.getInstance().clearCharacterCallback(connectedDevice);
            BleManager.getInstance().disconnect(connectedDevice);
        }
        BluFiManager.getInstance().disconnectGatt(4);
        BSajManager.getInstance().disconnectGatt(4);
        clearConnectData();
    }

    /**
     * Resetting characteristic stops sendData from writing to the old device. Removing handler
     * callbacks cancels a security read that is still waiting out its delay.
     */
    private void clearConnectData() {
        bluetoothGattService = null;
        characteristic = null;
        connectedDevice = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The result arrives as a negotiate-security event, not a return value. BluFi and BSaj report
     * it through the listeners set in connectBluFi and connectBSaj.
     */
    public void negotiateSecurity() {
        AppLog.d("negotiateSecurity");
        if (curConnectType == CONNECT_TYPE_BLUFI) {
            BluFiManager.getInstance().negotiateSecurity();
        } else if (curConnectType == CONNECT_TYPE_BSAJ_EMANAGER || curConnectType == CONNECT_TYPE_BSAJ_SMART_SOCKET) {
            BSajManager.getInstance().negotiateSecurity();
        } else if (curConnectType == CONNECT_TYPE_BLE) {
            // Both fields are set together only for a recognised layout in connectBle, so this
            // check fails when the plain BLE connect has not succeeded.
            if (bluetoothGattService != null && connectedDevice != null) {
                // Non-4G modules have no password step: success is reported immediately and
                // notifications start on characteristic 0.
                if (!is4GModule) {
                    BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(true);
                    handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
                    startNotify();
                    return;
                }
                // The characteristic at index 2 is used for both the password write and the
                // read-back. On success, startNotify replaces it with index 0 for data.
                characteristic = bluetoothGattService.getCharacteristics().get(2);
                BleManager.getInstance().writeBleData(connectedDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(),
                        HexUtil.hexStringToBytes(password_ac));
                // The read waits 1000 ms after the write. A response whose hex text formats to
                // "01" means accepted; any other bytes, or a read failure, report false and start
                // no notifications.
                mHandler.postDelayed(() -> BleManager.getInstance().read(
                        connectedDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(),
                        new BleReadCallback() {
                            @Override
                            public void onReadSuccess(byte[] data) {
                                AppLog.d("onReadSuccess=" + HexUtil.formatHexString(data, true));
                                if ("01".equals(HexUtil.formatHexString(data))) {
                                    BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(true);
                                    handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
                                    startNotify();
                                } else {
                                    BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(false);
                                    handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
                                }
                            }

                            @Override
                            public void onReadFailure(BleException exception) {
                                BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(false);
                                handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
                            }
                        }), 1000);
            } else {
                BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(false);
                handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
            }
        } else {
            BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(false);
            handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
        }
    }

    /**
     * Picks characteristic 0 as the write target in both branches. The 4G branch subscribes to
     * notifications on characteristic 1 and the other branch on characteristic 0. Only completed
     * messages are forwarded, as the string encoded with the platform default charset, and the
     * other callbacks are empty.
     */
    private void startNotify() {
        // Does nothing without a chosen service, so no data events arrive.
        if (bluetoothGattService != null) {
            if (is4GModule) {
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                characteristic = characteristics.get(0);
                BleManager.getInstance().startNotifyBleData(connectedDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristics.get(1).getUuid().toString(), new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                            }

                            @Override
                            public void onCharacteristicChangedDataError() {
                            }

                            @Override
                            public void onCharacteristicChangedCompleted(String data) {
                                AppLog.d("ble 4g onReceiveCustomData:" + data);
                                BleReceiveData receiveData = new BleReceiveData(data.getBytes());
                                handleEvent(BleEvent.receiveDataEvent(receiveData));
                            }
                        });
            } else {
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                characteristic = characteristics.get(0);
                BleManager.getInstance().startNotifyBleData(connectedDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristics.get(0).getUuid().toString(), new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                            }

                            @Override
                            public void onCharacteristicChangedDataError() {
                            }

                            @Override
                            public void onCharacteristicChangedCompleted(String data) {
                                AppLog.d("ble 2g onReceiveCustomData:" + data);
                                BleReceiveData receiveData = new BleReceiveData(data.getBytes());
                                handleEvent(BleEvent.receiveDataEvent(receiveData));
                            }
                        });
            }
        }
    }

    /**
     * Routes by curConnectType. For plain BLE it writes the whole array to the stored
     * characteristic, and it drops the data silently when no device or characteristic is set. With
     * no known type the data is discarded.
     */
    public void sendData(byte[] data) {
        if (curConnectType == CONNECT_TYPE_BLUFI) {
            BluFiManager.getInstance().postCustomData(data);
        } else if (curConnectType == CONNECT_TYPE_BSAJ_EMANAGER || curConnectType == CONNECT_TYPE_BSAJ_SMART_SOCKET) {
            BSajManager.getInstance().postCustomData(data);
        } else if (curConnectType == CONNECT_TYPE_BLE) {
            if (connectedDevice != null && characteristic != null) {
                BleManager.getInstance().writeBleData(connectedDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(), data);
            }
        }
    }

    /**
     * Uses the same routing as sendData. Only BluFi and BSaj have a separate upgrade call; plain
     * BLE writes the bytes exactly as sendData does.
     */
    public void sendUpgradeData(byte[] data) {
        if (curConnectType == CONNECT_TYPE_BLUFI) {
            BluFiManager.getInstance().postUpgradeData(data);
        } else if (curConnectType == CONNECT_TYPE_BSAJ_EMANAGER || curConnectType == CONNECT_TYPE_BSAJ_SMART_SOCKET) {
            BSajManager.getInstance().postUpgradeData(data);
        } else if (curConnectType == CONNECT_TYPE_BLE) {
            if (connectedDevice != null && characteristic != null) {
                BleManager.getInstance().writeBleData(connectedDevice,
                        characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(), data);
            }
        }
    }

    /**
     * Only onGattPreparedSuccess reports connect success, so the connect event waits for GATT
     * preparation rather than the raw link. connected and disConnect only log.
     */
    private void connectBluFi(BleDevice bleDevice) {
        BluFiManager.getInstance().init(bleDevice);
        BluFiManager.getInstance().setOnConnectListener(new OnConnectListener() {
            @Override
            public void connected() {
                AppLog.d("BluFi已连接");
            }

            @Override
            public void disConnect() {
                AppLog.d("BluFi已断开");
            }
        });
        BluFiManager.getInstance().setOnConnectChangeListener(new OnDataChangeListener() {
            @Override
            public void onConnectFailed() {
                BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(false);
                handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
            }

            @Override
            public void onGattPreparedSuccess(boolean result, int mtu) {
                AppLog.d("BluFi onGattPreparedSuccess");
                BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(true);
                handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
            }

            @Override
            public void onNegotiateSecurityResult(boolean result) {
                AppLog.d("BluFi onNegotiateSecurityResult: " + result);
                BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(result);
                handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
            }

            @Override
            public void onConfigureResult(boolean result) {
                AppLog.d("BluFi onConfigureResult: " + result);
                BlufiConfigResult configResult = new BlufiConfigResult(result);
                handleEvent(BleEvent.blufiConfigWifiResultEvent(configResult));
            }

            // Copies the SSID, connection flag and password from the response into the event. The
            // response object is read even when isGetWiFiStatusOK is false.
            @Override
            public void onDeviceStatusResponse(boolean isGetWiFiStatusOK, BlufiStatusResponse BlufiStatusResponse) {
                AppLog.d("BluFi onDeviceStatusResponse");
                BlufiDeviceStatus deviceStatus = new BlufiDeviceStatus();
                deviceStatus.setSuccess(isGetWiFiStatusOK);
                deviceStatus.setSsid(BlufiStatusResponse.getStaSSID());
                deviceStatus.setConnectedWifi(BlufiStatusResponse.isStaConnectWifi());
                deviceStatus.setPassword(BlufiStatusResponse.getStaPassword());
                handleEvent(BleEvent.blufiDeviceStatusEvent(deviceStatus));
            }

            @Override
            public void onDeviceScanResult(boolean isGetWiFiListOK, List<BlufiScanResult> resultList) {
                AppLog.d("BluFi onDeviceScanResult");
                List<BlufiWifiScanResult> flutterResultList = new ArrayList<>();
                for (BlufiScanResult result : resultList) {
                    AppLog.d("ssid:" + result.getSsid() + ",rssi:" + result.getRssi());
                    flutterResultList.add(new BlufiWifiScanResult(result.getSsid(), result.getRssi()));
                }
                handleEvent(BleEvent.blufiWifiScanResultEvent(flutterResultList));
            }

            // Version replies, custom-data post results and errors are only logged and produce no
            // event.
            @Override
            public void onDeviceVersionResponse(boolean b, String s) {
                AppLog.d("BluFi onDeviceVersionResponse");
            }

            @Override
            public void onPostCustomDataResult(boolean b, String s) {
                AppLog.d("BluFi onPostCustomDataResult");
            }

            @Override
            public void onReceiveCustomData(boolean status, byte[] customData) {
                AppLog.d("BluFi onReceiveCustomData: " + status + "==========data :" + new String(customData));
                BleReceiveData receiveData = new BleReceiveData(customData);
                handleEvent(BleEvent.receiveDataEvent(receiveData));
            }

            @Override
            public void onError(int errCode) {
                AppLog.d("BluFi onError: " + errCode);
            }
        });
        AppLog.e("开始连接BluFi");
        // Listeners are installed before connect, so callbacks from this attempt reach them.
        BluFiManager.getInstance().connect();
    }

    /**
     * Follows the same pattern as connectBluFi with the BSaj listener types. protocol is the name
     * connectDevice chose from the connect type, passed on to connect.
     */
    private void connectBSaj(BleDevice bleDevice, String protocol) {
        BSajManager.getInstance().init(bleDevice);
        AppLog.d("BSaj设置监听");
        BSajManager.getInstance().setOnConnectListener(new com.norverio.esolarhome.plugin.connection.bsaj.lib.listener.OnConnectListener() {
            @Override
            public void connected() {
                AppLog.d("BSaj已连接");
            }

            @Override
            public void disConnect() {
                AppLog.d("BSaj已断开");
            }
        });
        BSajManager.getInstance().setOnConnectChangeListener(new com.norverio.esolarhome.plugin.connection.bsaj.lib.listener.OnDataChangeListener() {
            @Override
            public void onConnectFailed() {
                BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(false);
                handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
            }

            @Override
            public void onGattPreparedSuccess(boolean result, int mtu) {
                AppLog.d("mtuResult :" + result + "==========mtu :" + mtu);
                BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(true);
                handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
            }

            @Override
            public void onNegotiateSecurityResult(boolean result) {
                AppLog.d("onNegotiateSecurityResult: " + result);
                BleNegotiateSecurityResult securityResult = new BleNegotiateSecurityResult(result);
                handleEvent(BleEvent.negotiateSecurityResultEvent(securityResult));
            }

            @Override
            public void onPostCustomDataResult(boolean status, String data) {
            }

            @Override
            public void onReceiveCustomData(boolean status, byte[] customData) {
                AppLog.d("Bsaj onReceiveCustomData: " + status + "==========data :" + new String(customData));
                BleReceiveData receiveData = new BleReceiveData(customData);
                handleEvent(BleEvent.receiveDataEvent(receiveData));
            }

            // Errors are logged only; a failed connect reports through onConnectFailed instead.
            @Override
            public void onError(int errCode) {
                AppLog.e("onError:" + errCode);
            }
        });
        AppLog.e("开始连接BSaj");
        BSajManager.getInstance().connect(protocol);
    }

    /**
     * The device type is decided from the discovered service count when the link comes up.
     * connectedDevice and bluetoothGattService are stored only for an accepted layout.
     */
    private void connectBle(BleDevice bleDevice) {
        BleManager.getInstance().setOnConnectStatusListner(new BleManager.OnConnectStatusListner() {
            @Override
            public void onStartConnect() {
                AppLog.d("ble onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                AppLog.d("ble onConnectFail");
                BleManager.getInstance().disconnect(bleDevice);
                BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(false);
                handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                AppLog.d("ble onConnectSuccess");
                // Reset first, so a three-service device connected after an earlier 4G device is
                // not treated as 4G.
                is4GModule = false;
                // Three services: the device is accepted only if the first characteristic of the
                // third service has the expected UUID, compared case-insensitively. Otherwise the
                // link is dropped and failure is reported.
                if (gatt.getServices().size() == 3) {
                    String characteristic = gatt.getServices().get(2).getCharacteristics().get(0).getUuid().toString();
                    if ("00001834-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(characteristic)) {
                        AppLog.d("MC20模块");
                        bluetoothGattService = gatt.getServices().get(2);
                        connectedDevice = bleDevice;
                        BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(true);
                        handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
                    } else {
                        BleManager.getInstance().disconnect(bleDevice);
                        BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(false);
                        handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
                    }
                } else if (gatt.getServices().size() == 5) {
                    AppLog.d("4G模块");
                    is4GModule = true;
                    bluetoothGattService = gatt.getServices().get(4);
                    connectedDevice = bleDevice;
                    BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(true);
                    handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
                } else {
                    // Any other count: the shared disconnect resets stored BLE state and tells the
                    // BluFi and BSaj managers to disconnect, then this device is dropped and
                    // failure is reported.
                    SendPlugin.this.disconnect();
                    BleManager.getInstance().disconnect(bleDevice);
                    BleConnectDeviceResult deviceResult = new BleConnectDeviceResult(false);
                    handleEvent(BleEvent.connectDeviceResultEvent(deviceResult));
                }
            }

            // Disconnects are only logged, so Dart gets no event when the link drops, and stored
            // state stays until disconnect is called.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                AppLog.d("ble onDisConnected");
            }
        });
        // The outcome arrives through the listener above as a connect-device event.
        BleManager.getInstance().connectDevice(bleDevice);
    }

    /**
     * Only BluFi connections support this request. true means the request was sent, and networks
     * arrive later as a Wi-Fi scan event.
     */
    public void requestDeviceWifiScan(MethodChannel.Result result) {
        if (curConnectType == CONNECT_TYPE_BLUFI) {
            BluFiManager.getInstance().requestDeviceWifiScan();
            result.success(true);
        } else {
            result.success(false);
        }
    }

    /**
     * Sets only the station SSID and password, with the soft-AP fields zeroed or null. A null or
     * empty password becomes an empty string, while a null ssid throws on getBytes. The outcome
     * arrives as a BluFi configure event.
     */
    public void configDeviceWifi(String ssid, String password, MethodChannel.Result result) {
        if (curConnectType == CONNECT_TYPE_BLUFI) {
            BlufiConfigureParams params = new BlufiConfigureParams();
            params.setOpMode(1);
            params.setStaSSIDBytes(ssid.getBytes());
            params.setStaPassword(TextUtils.isEmpty(password) ? "" : password);
            params.setSoftAPSecurity(0);
            params.setSoftAPSSID(null);
            params.setSoftAPPAssword(null);
            params.setSoftAPChannel(0);
            params.setSoftAPMaxConnection(0);
            BluFiManager.getInstance().configure(params);
            result.success(true);
        } else {
            result.success(false);
        }
    }

    /**
     * The answer only says the request was sent; the status arrives later as a device-status
     * event.
     */
    public void requestDeviceStatus(MethodChannel.Result result) {
        if (curConnectType == CONNECT_TYPE_BLUFI) {
            BluFiManager.getInstance().requestDeviceStatus();
            result.success(true);
        } else {
            result.success(false);
        }
    }
}
