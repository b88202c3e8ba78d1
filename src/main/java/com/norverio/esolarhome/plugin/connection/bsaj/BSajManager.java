/*
 * Process-wide singleton that drives one BSajClient connection to a chosen BLE device and relays
 * its outcomes to two optional listeners. Callers first call init with the device, then set
 * listeners, then call connect(pw). The GATT callback reports link state. The client callback
 * checks the discovered service, then requests a 512-byte MTU. onMtuChanged sets the client's
 * packet limit and reports preparation, after which negotiateSecurity and the post methods are
 * used. The volatile mConnected flag is written by GATT events and read by isConnected and
 * reConnect, and onDestroy releases the client.
 */
package com.norverio.esolarhome.plugin.connection.bsaj;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.bsaj.lib.BSajCallback;
import com.norverio.connection.bsaj.lib.BSajClient;
import com.norverio.esolarhome.plugin.connection.bsaj.lib.listener.OnConnectListener;
import com.norverio.esolarhome.plugin.connection.bsaj.lib.listener.OnDataChangeListener;
import com.norverio.esolarhome.plugin.connection.utils.AppLog;

import java.util.Locale;

public class BSajManager {

    /**
     * Set only by init; connect and reConnect dereference it, so init must run first or connect
     * throws on mDevice.getDevice().
     */
    private BleDevice mDevice;
    /**
     * Rebuilt on every connect and null after onDestroy; while null, the command methods do
     * nothing and the post methods return false.
     */
    private BSajClient mBSajClient;
    /**
     * Volatile because GATT callbacks write it while callers read it through isConnected from
     * other threads.
     */
    private volatile boolean mConnected;
    private OnConnectListener onConnectListener;
    private OnDataChangeListener onConnectChangeListener;
    /**
     * Holds the granted MTU after a successful change, or 20 after any failed or refused request.
     */
    private int mtuSize;

    private static BSajManager instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static BSajManager getInstance() {
        if (instance == null) {
            synchronized (BSajManager.class) {
                instance = new BSajManager();
            }
        }
        return instance;
    }

    public void init(BleDevice bleDevice) {
        mDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return mDevice;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Values outside 21..512 are refused without touching the stack. True only means the request
     * started, and the granted size arrives later in onMtuChanged.
     */
    private boolean requestMtu(BluetoothGatt gatt, int mtu) {
        if (mtu <= 20 || mtu > 512) {
            return false;
        }
        return gatt.requestMtu(mtu);
    }

    /**
     * Any earlier client is closed first so its callbacks stop before a new one is built. Both
     * callbacks are attached before connect() so no early event is missed; pw goes to the new
     * client.
     */
    public void connect(String pw) {
        if (mBSajClient != null) {
            mBSajClient.close();
            mBSajClient = null;
        }
        mBSajClient = new BSajClient(ActivityUtils.getTopActivity().getApplicationContext(), mDevice.getDevice(), pw);
        mBSajClient.setGattCallback(new GattCallback());
        mBSajClient.setBSajCallback(new BSajCallbackMain());
        mBSajClient.connect();
    }

    /**
     * When not connected, the reconnect is handed to BleManager with its reconnecting flag set;
     * when already connected, BleManager is told no reconnect is needed.
     */
    public void reConnect() {
        if (!isConnected()) {
            BleManager.getInstance().setReconnecting(true);
            BleManager.getInstance().connectDevice(mDevice);
        } else {
            BleManager.getInstance().needReConnect(false);
        }
    }

    /**
     * code is only logged. The device is asked to close through the client (if any), then
     * BleManager drops the link either way.
     */
    public void disconnectGatt(int code) {
        AppLog.d("主动断开Bsaj：Request device disconnect the connection,code:" + code);
        if (mBSajClient != null) {
            mBSajClient.requestCloseConnection();
        }
        BleManager.getInstance().disconnect(mDevice);
    }

    /**
     * Does nothing without a client; the outcome returns through onNegotiateSecurityResult as true
     * or false.
     */
    public void negotiateSecurity() {
        if (mBSajClient != null) {
            mBSajClient.negotiateSecurity();
        }
    }

    /**
     * True only means the bytes were handed to the client; delivery success arrives later via
     * onPostCustomDataResult. A null array or no client gives false.
     */
    public boolean postCustomData(byte[] data) {
        if (mBSajClient != null && data != null) {
            mBSajClient.postCustomData(data);
            return true;
        }
        return false;
    }

    /**
     * Same contract as postCustomData, but no separate result callback is relayed for upgrade data
     * here.
     */
    public boolean postUpgradeData(byte[] data) {
        if (mBSajClient != null && data != null) {
            mBSajClient.postUpgradeData(data);
            return true;
        }
        return false;
    }

    /**
     * The flag is set before the listener runs, so a listener calling isConnected already sees
     * true.
     */
    private void onGattConnected() {
        mConnected = true;
        if (onConnectListener != null) {
            onConnectListener.connected();
        }
    }

    /**
     * Cleared before notifying, so reConnect called from the listener takes the reconnect branch.
     */
    private void onGattDisconnected() {
        mConnected = false;
        if (onConnectListener != null) {
            onConnectListener.disConnect();
        }
    }

    /**
     * Each relay below drops its event silently when no data listener is registered.
     */
    private void onGattPreparedSuccess(boolean prepareResult, int mtu) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onGattPreparedSuccess(prepareResult, mtu);
        }
    }

    private void onConnectFailed() {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onConnectFailed();
        }
    }

    private void negotiateSecurityResult(boolean prepareResult) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onNegotiateSecurityResult(prepareResult);
        }
    }

    private void postCustomDataResult(boolean prepareResult, String response) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onPostCustomDataResult(prepareResult, response);
        }
    }

    private void receiveCustomData(boolean prepareResult, byte[] response) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onReceiveCustomData(prepareResult, response);
        }
    }

    private void error(int response) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onError(response);
        }
    }

    /**
     * Turns raw GATT link, MTU, discovery and write events into manager state and listener calls.
     */
    private class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String addr = gatt.getDevice().getAddress();
            AppLog.d(String.format(Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d", addr, status, newState));
            // Only a success status can yield a connected state. Any other status closes the
            // handle and reports a disconnect whatever newState is, so status non-zero with
            // STATE_CONNECTED still counts as a drop.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        onGattConnected();
                        AppLog.d(String.format("Connected %s", addr));
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // The handle is closed before listeners hear of the drop; the next connect
                        // builds a fresh client anyway.
                        gatt.close();
                        onGattDisconnected();
                        AppLog.d(String.format("Disconnected %s", addr));
                        break;
                }
            } else {
                gatt.close();
                onGattDisconnected();
                AppLog.d(String.format(Locale.ENGLISH, "Disconnect %s, status=%d", addr, status));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // On success the granted MTU is stored and reported, but the client's packet limit is
            // set to 182 whatever size was granted. On failure both fall back to 20.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuSize = mtu;
                mBSajClient.setPostPackageLengthLimit(182);
                AppLog.d(String.format(Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtuSize));
                onGattPreparedSuccess(true, mtuSize);
            } else {
                mtuSize = 20;
                mBSajClient.setPostPackageLengthLimit(mtuSize);
                onGattPreparedSuccess(false, mtuSize);
                AppLog.d(String.format(Locale.ENGLISH,
                        "Set mtu failed, mtu=%d, status=%d", mtuSize, status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only failure is handled; a failed discovery drops the link and reports a connect
            // failure.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                onConnectFailed();
                AppLog.d(String.format(Locale.ENGLISH, "Discover services error status %d", status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed write drops the link; the disconnect then comes back through
            // onConnectionStateChange, which closes and reports it.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                AppLog.d(String.format(Locale.ENGLISH, "WriteChar error status %d", status));
            }
        }
    }

    /**
     * Maps client events to listener calls, where status 0 means success and any other value means
     * failure.
     */
    private class BSajCallbackMain extends BSajCallback {

        @Override
        public void onGattPrepared(BSajClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // A missing service or characteristic drops the link without sending a prepared event,
            // and the later state change reports the disconnect.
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
            // 512 is the largest size requestMtu accepts. If the request cannot start, the code
            // falls back at once to 20 and reports failure; otherwise onMtuChanged finishes
            // preparation.
            int mtu = 512;
            boolean requestMtu = BSajManager.this.requestMtu(gatt, mtu);
            if (!requestMtu) {
                mtuSize = 20;
                client.setPostPackageLengthLimit(mtuSize);
                AppLog.e(String.format(Locale.ENGLISH, "Request mtu %d failed", mtuSize));
                onGattPreparedSuccess(false, mtuSize);
            }
        }

        @Override
        public void onNegotiateSecurityResult(BSajClient client, int status) {
            if (status == 0) {
                negotiateSecurityResult(true);
                AppLog.d("Negotiate security complete");
            } else {
                negotiateSecurityResult(false);
                AppLog.e("Negotiate security failed， code=" + status);
            }
        }

        @Override
        public void onPostCustomDataResult(BSajClient client, int status, byte[] data) {
            // Bytes are decoded with the platform default charset and passed on for both outcomes.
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
        public void onReceiveCustomData(BSajClient client, int status, byte[] customData) {
            if (status == 0) {
                receiveCustomData(true, customData);
            } else {
                AppLog.e("Receive custom data error, code=" + status);
                // On failure the listener gets an empty array rather than null.
                receiveCustomData(false, new byte[0]);
            }
        }

        @Override
        public void onError(BSajClient client, int errCode) {
            // The error code is passed on unchanged before it is logged.
            error(errCode);
            AppLog.e(String.format(Locale.ENGLISH, "Receive error code %d", errCode));
        }

    }

    /**
     * Replaces any earlier link listener; passing null stops connect and disconnect notices.
     */
    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    /**
     * Sets the listener for data events, replacing any earlier one.
     */
    public void setOnConnectChangeListener(OnDataChangeListener onConnectListener2) {
        this.onConnectChangeListener = onConnectListener2;
    }

    /**
     * Closes and clears the client so the post methods return false until the next connect; the
     * device and listeners stay set.
     */
    public void onDestroy() {
        if (mBSajClient != null) {
            mBSajClient.close();
            mBSajClient = null;
        }
    }
}
