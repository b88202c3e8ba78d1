/*
 * Manages one BluFi session with a single Bluetooth LE device, held in a shared instance. A caller
 * stores the device with init, then connect builds a BlufiClient and attaches two inner callbacks:
 * one handles Android GATT events (connection, service discovery, MTU, writes) and the other
 * handles BluFi protocol results (security, configuration, status, version, Wi-Fi scan, custom
 * data, errors). Requests sent through the public methods come back on those callbacks and are
 * passed on to an OnDataChangeListener, while plain connect and disconnect events go to an
 * OnConnectListener. A set of boolean flags is cleared when a request is sent, set when its answer
 * arrives, and reset on disconnect.
 */
package com.norverio.esolarhome.plugin.connection.blufi;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.blufi.lib.BlufiCallback;
import com.norverio.connection.blufi.lib.BlufiClient;
import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.connection.blufi.lib.response.BlufiScanResult;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.lib.response.BlufiVersionResponse;
import com.norverio.esolarhome.plugin.connection.blufi.listener.OnConnectListener;
import com.norverio.esolarhome.plugin.connection.blufi.listener.OnDataChangeListener;
import com.norverio.esolarhome.plugin.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BluFiManager {
    private static BluFiManager blufiManager = null;

    /**
     * Null until connect finds a device. Each connect or onDestroy closes and drops the previous
     * client, so at most one client is held at a time.
     */
    private com.norverio.connection.blufi.lib.BlufiClient mBlufiClient;

    /**
     * Set true only when GATT reports a successful connection and false on any disconnect. It is
     * volatile because the callbacks write it and callers read it through isConnected.
     */
    private volatile boolean mConnected;
    /**
     * Holds the negotiated MTU after onMtuChanged succeeds. Every failure path sets it to 20
     * instead.
     */
    private int mtuSize;
    /**
     * Written only by a successful version response, so it keeps its earlier value when a version
     * request fails.
     */
    private boolean supportUpgrade;
    private Handler mHandler;
    private OnDataChangeListener onConnectChangeListener;
    private OnConnectListener onConnectListener;

    /**
     * Each request method sets its own flag to false before sending. The matching result callback
     * sets it to mConnected, so an answer that arrives after a disconnect leaves it false.
     * onGattPreparedSuccess sets all six to true and onGattDisconnected sets all six to false.
     */
    private boolean blufiSecurityStatus, blufiVersionStatus, blufiConfigureStatus,
            blufiDeviceStatusStatus, blufiDeviceScanStatus, blufiCustomStatus;

    private static final int REQUEST_CONFIGURE = 0x20;

    public BluFiManager() {
    }

    /**
     * Returns the shared instance and creates it on the first call. The constructor is public, so
     * separate instances can also be made.
     */
    public static BluFiManager getInstance() {
        if (blufiManager == null) {
            synchronized (BluFiManager.class) {
                blufiManager = new BluFiManager();
            }
        }
        return blufiManager;

    }

    private BleDevice mDevice;

    /**
     * Must be called before connect, because connect does nothing while no device (or a device
     * without a platform device) is stored.
     */
    public void init(BleDevice bleDevice) {
        mDevice = bleDevice;
    }

    private BleDevice getBleDevice() {
        return mDevice;
    }


    public boolean isConnected() {
        return mConnected;
    }

    public int getMtuSize() {
        return mtuSize;
    }

    public boolean isSupportUpgrade() {
        return supportUpgrade;
    }

    /**
     * Checks that the MTU lies in 21..512 before asking the stack. For example, 512 reaches
     * gatt.requestMtu, while 20 returns false without calling it. A true result only means the
     * request was started; the real outcome arrives later in onMtuChanged.
     */
    private boolean requestMtu(BluetoothGatt gatt, int mtu) {
        return mtu > 20 && mtu <= 512 && gatt.requestMtu(mtu);
    }

    public void connect() {
        // Closes any earlier client first, so a repeated connect never leaves two GATT sessions
        // open.
        if (null != mBlufiClient) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        if (mDevice != null && mDevice.getDevice() != null) {
            // Uses the application context of the current top activity, so an activity has to be
            // on screen when this runs. Both callbacks are attached before connect so that no
            // early event is missed.
            mBlufiClient = new BlufiClient(ActivityUtils.getTopActivity().getApplicationContext(), mDevice.getDevice());
            mBlufiClient.setGattCallback(new GattCallback());
            mBlufiClient.setBlufiCallback(new BlufiCallbackMain());
            mBlufiClient.connect();
        }
    }

    /**
     * When not connected, marks BleManager as reconnecting and starts a fresh connect. When
     * already connected, tells BleManager that no reconnect is needed.
     */
    public void reConnect() {
        if (!isConnected()) {
            BleManager.getInstance().setReconnecting(true);
            connect();
        } else {
            BleManager.getInstance().needReConnect(false);
        }
    }

    /**
     * The reason code is only logged. Asking the device to close the link leads later to
     * onConnectionStateChange, which does the clean-up.
     */
    public void disconnectGatt(int connectFailReason) {
        AppLog.d("主动断开Blufi：Request device disconnect the connection,code:" + connectFailReason);
        if (null != mBlufiClient) {
            mBlufiClient.requestCloseConnection();
        }
    }

    /**
     * Each request method below follows the same pattern: clear its flag, then send if a client
     * exists. With no client, the flag stays false and no result callback follows.
     */
    public void negotiateSecurity() {
        blufiSecurityStatus = false;
        if (null != mBlufiClient)
            mBlufiClient.negotiateSecurity();
    }

    public void configure(BlufiConfigureParams params) {
        blufiConfigureStatus = false;
        if (null != mBlufiClient)
            mBlufiClient.configure(params);
    }

    public void requestDeviceStatus() {
        blufiDeviceStatusStatus = false;
        if (null != mBlufiClient)
            mBlufiClient.requestDeviceStatus();
    }

    public void requestDeviceVersion() {
        blufiVersionStatus = false;
        if (null != mBlufiClient)
            mBlufiClient.requestDeviceVersion();
    }

    public void requestDeviceWifiScan() {
        blufiDeviceScanStatus = false;
        if (null != mBlufiClient)
            mBlufiClient.requestDeviceWifiScan();
    }

    /**
     * Returns true once the data is handed to the client, not when the device confirms it. The
     * confirmation comes through onPostCustomDataResult.
     */
    public boolean postCustomData(byte[] customData) {
        if (null != mBlufiClient && null != customData) {
            mBlufiClient.postCustomData(customData);
            return true;
        }
        return false;
    }

    /**
     * Same contract as postCustomData: true only means the client accepted the bytes; false means
     * there is no client or the data is null.
     */
    public boolean postUpgradeData(byte[] upgradeData) {
        if (null != mBlufiClient && null != upgradeData) {
            mBlufiClient.postUpgradeData(upgradeData);
            return true;
        }
        return false;
    }

    /**
     * Handles GATT-level events. Any connection error, or a disconnect that is not expected, ends
     * up in onGattDisconnected.
     */
    private class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            AppLog.d(String.format(java.util.Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d",
                    gatt.getDevice().getAddress(), status, newState));
            // A non-success status counts as a disconnect whatever newState says. The gatt is
            // closed so its resources are freed before the listeners hear about it.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        onGattConnected();
                        AppLog.d(String.format("Connected %s", gatt.getDevice().getAddress()));
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // The gatt is closed before onGattDisconnected, so listeners never see a
                        // disconnect while the old gatt is still open.
                        gatt.close();
                        onGattDisconnected();
                        AppLog.d(String.format("Disconnected %s", gatt.getDevice().getAddress()));
                        break;
                }
            } else {
                gatt.close();
                onGattDisconnected();
                AppLog.d(String.format(java.util.Locale.ENGLISH, "Disconnect %s, status=%d", gatt.getDevice().getAddress(), status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only failure is handled here. It disconnects and reports onConnectFailed, which is
            // the only path that calls that listener method.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                onConnectFailed();
                AppLog.d(String.format(java.util.Locale.ENGLISH, "Discover services error status %d", status));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // On success the negotiated size is kept and preparation is reported as complete. On
            // failure the size falls back to 20, the client's packet length is capped to match,
            // and preparation is still reported, with complete set to false.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuSize = mtu;
                AppLog.d(String.format(java.util.Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtuSize));
                onGattPreparedSuccess(true, mtuSize);
            } else {
                mtuSize = 20;
                mBlufiClient.setPostPackageLengthLimit(mtuSize);
                onGattPreparedSuccess(false, mtuSize);
                AppLog.d(String.format(java.util.Locale.ENGLISH, "Set mtu failed, mtu=%d, status=%d", mtuSize, status));
            }

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed write disconnects the link. The disconnect then comes back through
            // onConnectionStateChange and resets the session state.
            if (status == BluetoothGatt.GATT_SUCCESS) {
            } else {
                gatt.disconnect();
                AppLog.d(String.format(java.util.Locale.ENGLISH, "WriteChar error status %d", status));
            }
        }
    }

    /**
     * Handles BluFi protocol events. Each one logs the event and passes a success flag to the
     * matching private forwarder.
     */
    private class BlufiCallbackMain extends BlufiCallback {
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // A missing service, write characteristic or notify characteristic makes the device
            // unusable for BluFi, so each case disconnects and stops.
            if (service == null) {
                gatt.disconnect();
                AppLog.d("Discover service failed");
                return;
            }
            if (writeChar == null) {
                gatt.disconnect();
                AppLog.w("Get write characteristic failed");
                return;
            }
            if (notifyChar == null) {
                gatt.disconnect();
                AppLog.w("Get notification characteristic failed");
                return;
            }
            AppLog.d("Discover service and characteristics success");
            // Preparation is reported exactly once on this path: here with MTU 20 if the request
            // could not be started, or otherwise later from onMtuChanged.
            boolean requestMtu = requestMtu(gatt, 512);
            if (!requestMtu) {
                mtuSize = 20;
                client.setPostPackageLengthLimit(mtuSize);
                AppLog.e(String.format(java.util.Locale.ENGLISH, "Request mtu %d failed", mtuSize));
                onGattPreparedSuccess(false, mtuSize);
            }
        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            // Status 0 means success. Any other code is reported as failure and logged.
            blufiSecurityStatus = mConnected;
            if (status == 0) {
                negotiateSecurityResult(true);
                AppLog.d("Negotiate security complete");
            } else {
                negotiateSecurityResult(false);
                AppLog.e("Negotiate security failed， code=" + status);
            }
        }

        @Override
        public void onConfigureResult(BlufiClient client, int status) {
            blufiConfigureStatus = mConnected;
            if (status == 0) {
                configureResult(true);
                AppLog.d("Post configure params complete");
            } else {
                configureResult(false);
                AppLog.e("Post configure params failed, code=" + status);
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            blufiDeviceStatusStatus = mConnected;
            if (status == 0) {
                deviceStatusResponse(true, response);
                // Only reached when status is 0, so the response is used here. On failure the
                // listener gets null.
                AppLog.d(String.format("Receive device status response:\n%s", response.generateValidInfo()));
            } else {
                deviceStatusResponse(false, null);
                AppLog.e("Device status response error, code=" + status);
            }
        }

        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
            blufiDeviceScanStatus = mConnected;
            if (status == 0) {
                deviceScanResult(true, results);
            } else {
                // On failure the listener gets an empty list instead of null, so it can iterate
                // the list without a check.
                deviceScanResult(false, new ArrayList<>());
                AppLog.e("Device scan result error, code=" + status);
            }
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
            blufiVersionStatus = mConnected;
            if (status == 0) {
                // Upgrade support is true only when versionCompare(1, 2) returns exactly 1.
                supportUpgrade = (response.versionCompare(1, 2) == 1);
                deviceVersionResponse(true, response.getVersionString());
                AppLog.d(String.format("Receive device version: %s", response.getVersionString()));
            } else {
                // On failure the response may be null, in which case an empty string is passed on
                // instead of a version.
                deviceVersionResponse(false, (null == response ? "" : response.getVersionString()));
                AppLog.e("Device version error, code=" + status);
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // The bytes are decoded with the platform default charset, and the same text is
            // forwarded on both success and failure.
            String dataStr = new String(data);
            if (status == 0) {
                AppLog.d("send complete");
                postCustomDataResult(true, dataStr);
            } else {
                AppLog.d("send failed");
                postCustomDataResult(false, dataStr);
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            if (status == 0) {
                receiveCustomData(true, data);
            } else {
                AppLog.e("Receive custom data error, code=" + status);
                // On failure the listener gets an empty byte array rather than null.
                receiveCustomData(false, new byte[0]);
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // The code goes to the listener before it is logged, and no session state is changed
            // here.
            error(errCode);
            AppLog.e(String.format(java.util.Locale.ENGLISH, "Receive error code %d", errCode));
        }
    }

    /**
     * Sets the connected flag before the listener runs, so isConnected already returns true inside
     * the callback.
     */
    private void onGattConnected() {
        mConnected = true;
        if (null != onConnectListener) {
            onConnectListener.connected();
        }
    }

    /**
     * Resets every request flag together with the connected flag, so nothing from the closed
     * session counts as answered.
     */
    private void onGattDisconnected() {
        mConnected = false;
        blufiSecurityStatus = false;
        blufiVersionStatus = false;
        blufiConfigureStatus = false;
        blufiDeviceStatusStatus = false;
        blufiDeviceScanStatus = false;
        blufiCustomStatus = false;
        if (null != onConnectListener) {
            onConnectListener.disConnect();
        }
    }

    /**
     * The value of complete tells whether MTU negotiation succeeded. The mtu passed on is either
     * the negotiated size or 20. All flags are set to true, marking the link ready for BluFi
     * requests.
     */
    private void onGattPreparedSuccess(boolean complete, int mtu) {

        blufiSecurityStatus = true;
        blufiVersionStatus = true;
        blufiConfigureStatus = true;
        blufiDeviceStatusStatus = true;
        blufiDeviceScanStatus = true;
        blufiCustomStatus = true;

        if (null != onConnectChangeListener) {
            onConnectChangeListener.onGattPreparedSuccess(complete, mtu);
        }
    }

    private void onConnectFailed() {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onConnectFailed();
        }
    }

    /**
     * This and the forwarders that follow check for the listener each time, so results are
     * silently dropped while no OnDataChangeListener is set.
     */
    private void negotiateSecurityResult(boolean isSuccess) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onNegotiateSecurityResult(isSuccess);
        }
    }

    private void configureResult(boolean isSuccess) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onConfigureResult(isSuccess);
        }
    }

    private void deviceStatusResponse(boolean isSuccess, BlufiStatusResponse response) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onDeviceStatusResponse(isSuccess, response);
        }
    }

    private void deviceScanResult(boolean isSuccess, List<BlufiScanResult> results) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onDeviceScanResult(isSuccess, results);
        }
    }

    private void deviceVersionResponse(boolean isSuccess, String version) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onDeviceVersionResponse(isSuccess, version);
        }
    }

    private void postCustomDataResult(boolean isSuccess, String dataStr) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onPostCustomDataResult(isSuccess, dataStr);
        }
    }

    private void receiveCustomData(boolean isSuccess, byte[] data) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onReceiveCustomData(isSuccess, data);
        }
    }

    private void error(int errCode) {
        if (null != onConnectChangeListener) {
            onConnectChangeListener.onError(errCode);
        }
    }

    /**
     * Receives only connect and disconnect events. Passing null stops them from being delivered.
     */
    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    /**
     * Receives the preparation result, the BluFi results and errors. It can be swapped or set to
     * null at any time, and the next callback reads the current value.
     */
    public void setOnConnectChangeListener(OnDataChangeListener onConnectChangeListener) {
        this.onConnectChangeListener = onConnectChangeListener;
    }

    /**
     * Closes and drops the client. Request methods then do nothing until connect is called again.
     */
    public void onDestroy() {
        if (null != mBlufiClient) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
    }
}
