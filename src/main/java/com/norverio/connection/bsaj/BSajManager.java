/*
 * Manages one BLE link through a BSajClient. connect builds a fresh client wired to two inner
 * callbacks: one handles raw GATT state changes, the other handles the client's parsed events.
 * Those callbacks update the shared connected flag and MTU and forward results to the two
 * registered listeners. The post methods send Modbus hex, AT text or raw bytes through the current
 * client. Modbus and AT sends also start a one-second tick counter on a Handler; a received reply
 * stops it, and reaching the timeout reports a failed receive. init must supply the device before
 * connect, and listeners must be set before events arrive, or those events are dropped.
 */
package com.norverio.connection.bsaj;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.fun.IBleFun;
import com.norverio.connection.bsaj.lib.BSajCallback;
import com.norverio.connection.bsaj.lib.BSajClient;
import com.norverio.connection.bsaj.lib.listener.OnConnectListener;
import com.norverio.connection.bsaj.lib.listener.OnDataChangeListener;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.HexUtil;

import java.util.Locale;

/**
 * Implements IBleFun so BleFunManager can send calls here when its type is IS_BSAJ_BLE.
 */
public class BSajManager implements IBleFun {

    private BSajClient mBSajClient;
    private static BSajManager instance;
    private BleDevice mDevice;
    private DataTimeTask dataTimeTask;
    /**
     * Volatile because it is written from GATT callbacks and read by isConnected on caller
     * threads.
     */
    private volatile boolean mConnected;
    /**
     * Holds the MTU the device granted, or 20 when the request was refused or failed.
     */
    private int mtuSize;
    private OnConnectListener onConnectListener;
    private OnDataChangeListener onConnectChangeListener;
    private Handler mHandler;
    /**
     * Counts one-second ticks since the last Modbus or AT post; DataTimeTask compares it with
     * timeOut.
     */
    private int sendTime;
    //默认发送的时间
    private int timeOut = 15;

    /**
     * Creates the shared instance lazily on the first call and returns the same object afterwards.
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
        this.mDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return mDevice;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Calls gatt.requestMtu only for values from 21 to 512 inclusive; any other value returns
     * false without contacting the device. It also returns false when the platform refuses to
     * queue the request.
     */
    private boolean requestMtu(BluetoothGatt gatt, int mtu) {
        return (mtu > 20 && mtu <= 512) && gatt.requestMtu(mtu);
    }

    /**
     * mDevice is dereferenced here, so init must have been called first. Names that DeviceTypeUtil
     * recognises as smart sockets get the smart socket protocol string, and every other name gets
     * the emanager one.
     */
    public void connect() {
        String protocol = "";
        if (DeviceTypeUtil.checkSmartSocketDevice(mDevice.getName())) {
            protocol = "protocol_smart_socket";
        } else {
            protocol = "protocol_emanager";
        }
        connect(protocol);
    }

    public void connect(String billiConstantProtocolType) {
        // Closes any previous client first so that only one client owns a GATT connection at a
        // time.
        if (mBSajClient != null) {
            mBSajClient.close();
            mBSajClient = null;
        }

        // Passes the application context of the top activity, so a foreground activity must exist
        // when connect runs.
        mBSajClient = new BSajClient(ActivityUtils.getTopActivity().getApplicationContext(), mDevice.getDevice(), billiConstantProtocolType);
        // Both callbacks are attached before connect so that the earliest connection events are
        // not missed.
        mBSajClient.setGattCallback(new GattCallback());
        mBSajClient.setBSajCallback(new BSajCallbackMain());
        mBSajClient.connect();
    }

    @Override
    public void reConnect() {
        // Reconnection is delegated to BleManager, not to this client; when already connected,
        // BleManager is told no reconnect is needed.
        if (!isConnected()) {
            BleManager.getInstance().setReconnecting(true);
            BleManager.getInstance().connectDevice(mDevice);
        } else {
            BleManager.getInstance().needReConnect(false);
        }
    }

    @Override
    public void disconnectGatt(int code) {
        AppLog.d("主动断开Bsaj：Request device disconnect the connection,code:" + code);
        if (mBSajClient != null) {
            // Asks the device to close its side, then BleManager disconnects whether or not a
            // client exists.
            mBSajClient.requestCloseConnection();
        }
        BleManager.getInstance().disconnect(mDevice);
    }

    /********************************** Blufi command **********************************/
    public void negotiateSecurity() {
        if (mBSajClient != null) {
            mBSajClient.negotiateSecurity();
        }
    }

    /********************************** Post custom data **********************************/
    @Override
    public void postModBusCustomData(String data, int timeOut) {
        // Null or empty data, or no client, returns silently without starting the timer.
        if (data == null || TextUtils.isEmpty(data) || mBSajClient == null) {
            return;
        }
        // Stored in the field read by DataTimeTask on every tick, so the value is a count of
        // one-second ticks; 15 means a reply is awaited for about 15 seconds.
        this.timeOut = timeOut;
        timeTaskStart();
        AppLog.d("bsaj 发送modbus数据：" + data);
        mBSajClient.postCustomData(HexUtil.hexStringToBytes(data));
    }

    @Override
    public void postModBusCustomData(String data) {
        postModBusCustomData(data, 15);
    }

    @Override
    public void postATData(String data, int timeOut) {
        if (TextUtils.isEmpty(data) || mBSajClient == null) {
            return;
        }
        this.timeOut = timeOut;
        timeTaskStart();
        // AT commands get CR LF appended, so "AT+X" is sent as "AT+X\r\n" while the log shows it
        // without the terminator.
        String endString = "\r\n";
        String formatData = data + endString;
        AppLog.d("bsaj 发送 AT data：" + data);
        mBSajClient.postCustomData(formatData.getBytes());
    }

    @Override
    public void postATData(String data) {
        postATData(data, 15);
    }

    @Override
    public boolean postCustomData(byte[] data) {
        if (mBSajClient == null || data == null) {
            return false;
        }
        mBSajClient.postCustomData(data);
        return true;
    }

    @Override
    public boolean postUpgradeData(byte[] data) {
        if (mBSajClient == null || data == null) {
            return false;
        }
        mBSajClient.postUpgradeData(data);
        return true;
    }

    private void onGattConnected() {
        mConnected = true;
        if (onConnectListener != null) {
            onConnectListener.connected();
        }
    }

    private void onGattDisconnected() {
        mConnected = false;
        if (onConnectListener != null) {
            onConnectListener.disConnect();
        }
    }

    private void onGattPreparedSuccess(boolean isSuccess, int mtuSize) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onGattPreparedSuccess(isSuccess, mtuSize);
        }
    }

    private void negotiateSecurityResult(boolean isSuccess) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onNegotiateSecurityResult(isSuccess);
        }
    }

    private void postCustomDataResult(boolean isSuccess, String data) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onPostCustomDataResult(isSuccess, data);
        }
    }

    /**
     * The reply timer is stopped only when a data listener is registered.
     */
    private void receiveCustomData(boolean isSuccess, String data) {
        if (onConnectChangeListener != null) {
            timeTaskStop();
            onConnectChangeListener.onReceiveCustomData(isSuccess, data);
        }
    }

    private void error(int errorCode) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onError(errorCode);
        }
    }

    /**
     * Receives raw GATT events from the client and turns them into the connected flag, the MTU and
     * post-size settings.
     */
    private class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            AppLog.d(String.format(Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d", devAddr, status, newState));
            // Any non-success status is handled as a disconnect, whatever newState says.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        onGattConnected();
                        AppLog.d(String.format("Connected %s", devAddr));
                        break;

                    case BluetoothProfile.STATE_DISCONNECTED:
                        // The GATT handle is closed before listeners are told, so a listener that
                        // reconnects starts from a released handle.
                        gatt.close();
                        onGattDisconnected();
                        AppLog.d(String.format("Disconnected %s", devAddr));
                        break;
                    default:
                        break;
                }
            } else {
                gatt.close();
                onGattDisconnected();
                AppLog.d(String.format(Locale.ENGLISH, "Disconnect %s, status=%d", devAddr, status));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // On success the post package limit is set to 182 bytes whatever MTU was granted,
            // while the granted MTU itself is what gets reported. On failure both fall back to 20.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuSize = mtu;
                mBSajClient.setPostPackageLengthLimit(182);
                AppLog.d(String.format(Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtuSize));
                onGattPreparedSuccess(true, mtuSize);
            } else {
                mtuSize = 20;
                mBSajClient.setPostPackageLengthLimit(mtuSize);
                onGattPreparedSuccess(false, mtuSize);
                AppLog.d(String.format(Locale.ENGLISH, "Set mtu failed, mtu=%d, status=%d", mtuSize, status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery drops the link, which later arrives here as a connection state
            // change.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                AppLog.d(String.format(Locale.ENGLISH, "Discover services error status %d", status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Any failed characteristic write drops the whole link.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                AppLog.d(String.format(Locale.ENGLISH, "WriteChar error status %d", status));
            }
        }
    }

    //主要是通过注册callback，得到解析的数据
    private class BSajCallbackMain extends BSajCallback {
        @Override
        public void onGattPrepared(BSajClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // The service, the write characteristic and the notify characteristic are each
            // required; a missing one disconnects and skips the MTU request.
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

            // When the request is queued, the result arrives later in onMtuChanged. When it cannot
            // be queued, the 20-byte fallback is applied and failure is reported here at once.
            int requestMtu = 512;
            boolean requestMtuSuccess = requestMtu(gatt, requestMtu);
            if (!requestMtuSuccess) {
                mtuSize = 20;
                client.setPostPackageLengthLimit(mtuSize);
                AppLog.e(String.format(Locale.ENGLISH, "Request mtu %d failed", mtuSize));
                onGattPreparedSuccess(false, mtuSize);
            }
        }

        @Override
        public void onNegotiateSecurityResult(BSajClient client, int status) {
            // Status 0 is success; any other value is passed on only as false, while the code
            // appears in the log.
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
            // The echoed bytes are decoded with the platform default charset for both outcomes.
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
        public void onReceiveCustomData(BSajClient client, int status, byte[] data) {
            try {
                // Status 0 with a reply that BlufiConstants recognises as a Modbus response is
                // passed on as trimmed hex with its first two characters removed. Any other
                // successful reply is decoded as AT text.
                if (status == 0) {
                    //自定义的modbus解析
                    if (BlufiConstants.isModBusCmdResponse(HexUtil.formatHexString(data))) {
                        String string = HexUtil.formatHexString(data).trim();
                        // Throws for hex text shorter than two characters; the catch below turns
                        // that into a failed receive.
                        string = string.substring(2);
                        AppLog.d(String.format("Receive modebus change data:\n%s", string));
                        receiveCustomData(true, string);
                    } else {
                        String dataStr = new String(data);
                        AppLog.d(String.format("Receive AT data:\n%s", dataStr));
                        receiveCustomData(true, dataStr);
                    }
                } else {
                    AppLog.e("Receive custom data error, code=" + status);
                    receiveCustomData(false, "");
                }
            } catch (Exception e) {
                AppLog.e("parse receive custom data error");
                receiveCustomData(false, "");
            }
        }

        @Override
        public void onError(BSajClient client, int errCode) {
            error(errCode);
            AppLog.e(String.format(Locale.ENGLISH, "Receive error code %d", errCode));
        }
    }

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    public void setOnConnectChangeListener(OnDataChangeListener onConnectChangeListener) {
        this.onConnectChangeListener = onConnectChangeListener;
    }

    /**
     * Closes the client and stops the timer; the device, the listeners and the singleton itself
     * are kept.
     */
    public void onDestroy() {
        if (mBSajClient != null) {
            mBSajClient.close();
            mBSajClient = null;
        }
        timeTaskStop();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first Modbus or AT post must
     * happen on a thread that has one.
     */
    private void timeTaskStart() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // On first use the task runs at once, adding a tick to whatever sendTime holds and
        // scheduling the next tick. Later calls reset the count to 0 and schedule the first tick
        // one second ahead.
        if (dataTimeTask == null) {
            dataTimeTask = new DataTimeTask();
            dataTimeTask.run();
        } else {
            dataTimeTask.start();
        }
    }

    private void timeTaskStop() {
        if (dataTimeTask != null) {
            dataTimeTask.stop();
        }
    }

    private class DataTimeTask implements Runnable {
        @Override
        public void run() {
            // Each tick adds one. With timeOut 15 after start, the fifteenth tick, about 15
            // seconds later, reports failure and schedules nothing more.
            sendTime++;
            AppLog.d("sendTime:" + sendTime);
            if (sendTime >= timeOut) {
                AppLog.e("BSaj接收数据超时了...");
                // receiveCustomData also calls stop, which resets the count when a listener is
                // registered.
                receiveCustomData(false, "");
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }

        public void start() {
            sendTime = 0;
            mHandler.postDelayed(this, 1000);
        }

        public void stop() {
            sendTime = 0;
            mHandler.removeCallbacks(this);
        }
    }
}
