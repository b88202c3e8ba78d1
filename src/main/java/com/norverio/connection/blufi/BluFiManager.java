/*
 * Drives a BluFi session with one BLE device and turns its events into listener calls. init stores
 * the device, and connect builds a BlufiClient wired to two callbacks: a GATT callback, which
 * tracks link state and MTU, and a BluFi callback, which forwards each protocol result to the
 * OnDataChangeListener. A set of per-operation status flags works in four steps: each flag is
 * cleared when its request goes out, reset to the link state when its answer arrives, cleared
 * together on disconnect and set together once the link is prepared. Modbus and AT posts also
 * start a one-second tick counter, which reports a failed receive if no reply arrives within the
 * chosen number of seconds.
 */
package com.norverio.connection.blufi;

import android.app.Activity;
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
import com.norverio.connection.blufi.lib.BlufiCallback;
import com.norverio.connection.blufi.lib.BlufiClient;
import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.connection.blufi.lib.response.BlufiScanResult;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.lib.response.BlufiVersionResponse;
import com.norverio.connection.blufi.listener.OnConnectListener;
import com.norverio.connection.blufi.listener.OnDataChangeListener;
import com.norverio.connection.blufi.model.Message;
import com.norverio.connection.bsaj.fun.IBleFun;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HexUtil;

import java.util.List;
import java.util.Locale;

public class BluFiManager implements IBleFun {
    private static BluFiManager blufiManager = null;

    /**
     * Returns one shared instance, created on the first call, so every caller reaches the same
     * client, flags and listeners.
     */
    public static BluFiManager getInstance() {
        if (blufiManager == null) {
            synchronized (BluFiManager.class) {
                blufiManager = new BluFiManager();
            }
        }
        return blufiManager;
    }

    /**
     * Only the device is kept, and connect reads it back, so init must run before connect or no
     * client is built.
     */
    public void init(Activity activity, BleDevice device) {
        this.mDevice = device;
    }

    private static final int REQUEST_CONFIGURE = 0x20;

    private BlufiClient mBlufiClient;
    /**
     * Volatile because it is written from the GATT callback thread and read from the caller's
     * thread by isConnected, reConnect and the status handlers.
     */
    private volatile boolean mConnected;
    private BleDevice mDevice;
    /**
     * Holds the negotiated MTU, or 20 when the request could not be started or the device refused
     * it; it stays 0 until preparation first finishes.
     */
    private int mtuSize;
    private OnConnectListener onConnectListener;
    private OnDataChangeListener onConnectChangeListener;
    private boolean blufiSecurityStatus;  //蓝牙写 加密传输的数据 的状态，默认有连接，则都是true
    private boolean blufiVersionStatus;   //蓝牙读取设备的 版本号状态，默认有连接，则都是true
    private boolean blufiConfigureStatus; //蓝牙写 配网请求是否成功
    private boolean blufiDeviceStatusStatus;//蓝牙读 设备状态
    private boolean blufiDeviceScanStatus;  //蓝牙读 扫描到的热点数据
    private boolean blufiCustomStatus;   //蓝牙写 发送自定义数据的状态
    private DataTimeTask dataTimeTask;   //发送超时监听任务
    private int sendTime;   //发送后已等待的秒数
    private int timeOut = 15; //超时秒数
    /**
     * Created lazily by timeTaskStart. The no-argument Handler binds to the looper of the thread
     * that first starts the timer, so that thread must have one, and every tick then runs there.
     */
    private Handler mHandler;

    //蓝牙设备是否连接
    @Override
    public boolean isConnected() {
        return mConnected;
    }

    //获取MTU值
    public int getMtuSize() {
        return mtuSize;
    }

    //设备版本是否支持升级
    private boolean supportUpgrade;

    /**
     * Written only by a successful version response, so it reads false until requestDeviceVersion
     * has been answered.
     */
    public boolean isSupportUpgrade() {
        return supportUpgrade;
    }

    private BleDevice getBleDevice() {
        return mDevice;
    }

    //请求MTU值，只接受 21~512 之间的值
    private boolean requestMtu(BluetoothGatt gatt, int mtu) {
        // Example: 512 passes the check and starts a request with the stack. 20 or 600 fails the
        // range check and returns false without touching the GATT, and callers treat that the same
        // as a refused request.
        if (mtu > 20 && mtu <= 512) {
            return gatt.requestMtu(mtu);
        }
        return false;
    }

    /**
     * Gathers the text, the notification flag, the link flag and every operation status into one
     * Message snapshot, using the field values at the time of the call.
     */
    private void updateMessage(String msg, boolean isNotification) {
        Message message = new Message();
        message.setText(msg);
        message.setNotification(isNotification);
        message.setConnected(mConnected);
        message.setBlufiConfigureStatus(blufiConfigureStatus);   //蓝牙写 配网请求是否成功
        message.setBlufiCustomStatus(blufiCustomStatus);         //蓝牙写 发送自定义数据的状态
        message.setBlufiDeviceScanStatus(blufiDeviceScanStatus); //蓝牙读 扫描到的热点数据
        message.setBlufiDeviceStatusStatus(blufiDeviceStatusStatus);//蓝牙读 设备状态
        message.setBlufiSecurityStatus(blufiSecurityStatus);  //蓝牙写 加密传输的数据 的状态，默认有连接，则都是true
        message.setBlufiVersionStatus(blufiVersionStatus);   //蓝牙读取设备的 版本号状态，默认有连接，则都是true
    }

    private class GattCallback extends BluetoothGattCallback {
        /**
         * A non-success status is handled like a disconnect whatever newState says. On both
         * disconnect paths the GATT is closed before onGattDisconnected resets the flags and tells
         * the listener.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String addr = gatt.getDevice().getAddress();
            AppLog.d(String.format(Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d", addr,
                    status, newState));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        onGattConnected();
                        AppLog.d(String.format("Connected %s", addr));
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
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

        /**
         * On success only the MTU is stored before preparation is reported. On failure it falls
         * back to 20, lowers the client's packet length limit and reports preparation with false.
         * This is where preparation completes whenever onGattPrepared managed to start the MTU
         * request.
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuSize = mtu;
                AppLog.d(String.format(Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtuSize));
                onGattPreparedSuccess(true, mtuSize);
            } else {
                mtuSize = 20;
                mBlufiClient.setPostPackageLengthLimit(mtuSize);
                onGattPreparedSuccess(false, mtuSize);
                AppLog.d(String.format(Locale.ENGLISH, "Set mtu failed, mtu=%d, status=%d", mtuSize, status));
            }
        }

        /**
         * Only failure is handled here. A failed discovery drops the link, and the disconnect then
         * arrives through onConnectionStateChange, which closes the GATT and resets state.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                AppLog.d(String.format(Locale.ENGLISH, "Discover services error status %d", status));
            }
        }

        /**
         * A failed write drops the link rather than retrying, so one write error ends the session.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                AppLog.d(String.format(Locale.ENGLISH, "WriteChar error status %d", status));
            }
        }
    }

    /**
     * Only the link flag is set here. The operation flags stay as they are until
     * onGattPreparedSuccess runs after MTU negotiation.
     */
    private void onGattConnected() {
        mConnected = true;
        if (onConnectListener != null) {
            onConnectListener.connected();
        }
    }

    /**
     * Clears every operation flag, so a snapshot taken after a drop shows nothing as usable. The
     * listener hears about the drop only after the flags are reset.
     */
    private void onGattDisconnected() {
        mConnected = false;
        blufiSecurityStatus = false;
        blufiVersionStatus = false;
        blufiConfigureStatus = false;
        blufiDeviceStatusStatus = false;
        blufiDeviceScanStatus = false;
        blufiCustomStatus = false;
        if (onConnectListener != null) {
            onConnectListener.disConnect();
        }
    }

    //连接准备完成，各状态都置为true
    private void onGattPreparedSuccess(boolean isSuccess, int mtuSize) {
        // Runs after MTU negotiation whether or not it succeeded, so isSuccess and mtuSize only
        // tell the listener whether the larger packet size was granted.
        blufiSecurityStatus = true;
        blufiVersionStatus = true;
        blufiConfigureStatus = true;
        blufiDeviceStatusStatus = true;
        blufiDeviceScanStatus = true;
        blufiCustomStatus = true;
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onGattPreparedSuccess(isSuccess, mtuSize);
        }
    }

    /**
     * Like the other forwarding helpers below, this drops the result silently when no data
     * listener has been set.
     */
    private void negotiateSecurityResult(boolean result) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onNegotiateSecurityResult(result);
        }
    }

    private void configureResult(boolean result) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onConfigureResult(result);
        }
    }

    private void deviceStatusResponse(boolean result, BlufiStatusResponse response) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onDeviceStatusResponse(result, response);
        }
    }

    private void deviceScanResult(boolean result, String message) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onDeviceScanResult(result, message);
        }
    }

    private void deviceVersionResponse(boolean result, String message) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onDeviceVersionResponse(result, message);
        }
    }

    private void postCustomDataResult(boolean result, String message) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onPostCustomDataResult(result, message);
        }
    }

    private void receiveCustomData(boolean result, String message) {
        if (onConnectChangeListener != null) {
            // The timeout counter is stopped here for real replies and for the timeout itself
            // alike, but only when a data listener is set.
            timeTaskStop();
            onConnectChangeListener.onReceiveCustomData(result, message);
        }
    }

    private void error(int message) {
        if (onConnectChangeListener != null) {
            onConnectChangeListener.onError(message);
        }
    }

    /**
     * On the first call the task is created and run at once, which counts one tick immediately and
     * schedules the next a second later. Later calls go through start, which resets the count to
     * zero before scheduling. Example with timeOut 15 on a later call: ticks come at 1 to 15
     * seconds, and the fifteenth makes sendTime 15 and reports a failed receive.
     */
    private void timeTaskStart() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (dataTimeTask == null) {
            dataTimeTask = new DataTimeTask();
            dataTimeTask.run();
        } else {
            dataTimeTask.start();
        }
    }

    private void timeTaskStop() {
        // Resets the count and removes any pending tick; it does nothing before the first timed
        // post has created the task.
        if (dataTimeTask != null)
            dataTimeTask.stop();
    }

    //设置监听设备连接状态的回调
    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    //设置获取设备数据的回调接口
    public void setOnConnectChangeListener(OnDataChangeListener onConnectChangeListener) {
        this.onConnectChangeListener = onConnectChangeListener;
    }

    private class BlufiCallbackMain extends BlufiCallback {
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar,
                                   BluetoothGattCharacteristic notifyChar) {
            // If any of the service, write characteristic or notify characteristic is missing, the
            // link is dropped, so MTU negotiation starts only when all three are present.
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

            //请求MTU 512，请求失败则使用20
            if (!requestMtu(gatt, 512)) {
                // When the MTU request cannot be started, preparation is reported here with the
                // 20-byte fallback. When it does start, onMtuChanged reports it instead.
                mtuSize = 20;
                client.setPostPackageLengthLimit(mtuSize);
                AppLog.e(String.format(Locale.ENGLISH, "Request mtu %d failed", mtuSize));
                onGattPreparedSuccess(false, mtuSize);
            }
        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            // The flag is reset to the link state rather than to true, so an answer that arrives
            // after a drop leaves it false. Status 0 means success here and in the handlers that
            // follow.
            blufiSecurityStatus = mConnected;
            if (status == 0) {
                negotiateSecurityResult(true);
                AppLog.d("Negotiate security complete");
            } else {
                negotiateSecurityResult(false);
                AppLog.e("Negotiate security failed，" + " code=" + status);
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
                AppLog.e("Post configure params failed, " + "code=" + status);
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            blufiDeviceStatusStatus = mConnected;
            if (status == 0) {
                deviceStatusResponse(true, response);
                AppLog.d(String.format("Receive device status response:\n%s", response.generateValidInfo()));
            } else {
                deviceStatusResponse(false, null);
                AppLog.e("Device status response error, code=" + status);
            }
        }

        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
            // Example: two scan results become two toString lines, each ending in a newline; an
            // error status sends an empty string instead.
            blufiDeviceScanStatus = mConnected;
            if (status == 0) {
                StringBuilder msg = new StringBuilder();
                for (BlufiScanResult scanResult : results)
                    msg.append(scanResult.toString()).append("\n");
                deviceScanResult(true, msg.toString());
                AppLog.d(msg.toString());
            } else {
                deviceScanResult(false, "");
                AppLog.e("Device scan result error, code=" + status);
            }
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
            blufiVersionStatus = mConnected;
            if (status == 0) {
                // The flag is cleared first and becomes true only when versionCompare(1, 2)
                // returns 1, so any other return value leaves upgrade support off.
                supportUpgrade = false;
                if (response.versionCompare(1, 2) == 1) {
                    supportUpgrade = true;
                }
                deviceVersionResponse(true, response.getVersionString());
                AppLog.d(String.format("Receive device version: %s", response.getVersionString()));
            } else {
                // On a failed response, response may be null, in which case an empty version
                // string is passed on.
                deviceVersionResponse(false, response == null ? "" : response.getVersionString());
                AppLog.e("Device version error, code=" + status);
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // The bytes are decoded with the platform default charset and echoed to the listener,
            // for success and failure alike.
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
                // A reply recognised as a Modbus response is passed on as hex text, with the first
                // two characters of the trimmed hex string removed. Anything else is treated as AT
                // text and decoded with the default charset. Both paths stop the timeout through
                // receiveCustomData.
                if (BlufiConstants.isModBusCmdResponse(HexUtil.formatHexString(data))) {
                    String customStr = HexUtil.formatHexString(data).trim();
                    AppLog.d(String.format("Receive modebus change data:\n%s", customStr.substring(2)));
                    receiveCustomData(true, customStr.substring(2));
                } else {
                    String customStr = new String(data);
                    AppLog.d(String.format("Receive AT data:\n%s", customStr));
                    receiveCustomData(true, customStr);
                }
            } else {
                AppLog.e("Receive custom data error, code=" + status);
                receiveCustomData(false, "");
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            error(errCode);
            AppLog.e(String.format(Locale.ENGLISH, "Receive error code %d", errCode));
        }
    }

    /**
     * Each request method first clears its own flag, so a snapshot shows the operation as pending
     * until the matching callback sets it again. With no client the flag stays cleared and nothing
     * is sent.
     */
    public void negotiateSecurity() {
        blufiSecurityStatus = false;
        if (mBlufiClient != null)
            mBlufiClient.negotiateSecurity();
    }

    public void configure(BlufiConfigureParams params) {  //配网时做配网
        blufiConfigureStatus = false;
        if (mBlufiClient != null)
            mBlufiClient.configure(params);
    }

    public void requestDeviceStatus() {
        blufiDeviceStatusStatus = false;
        if (mBlufiClient != null)
            mBlufiClient.requestDeviceStatus();
    }

    public void requestDeviceVersion() {
        blufiVersionStatus = false;
        if (mBlufiClient != null)
            mBlufiClient.requestDeviceVersion();
    }

    public void requestDeviceWifiScan() {
        blufiDeviceScanStatus = false;
        if (mBlufiClient != null)
            mBlufiClient.requestDeviceWifiScan();
    }

    //发送modbus数据
    @Override
    public void postModBusCustomData(String customData, int timeOut) {
        // The hex string is converted to raw bytes before sending. The given timeout replaces the
        // stored one, and the counter starts before the write so it covers the whole round trip.
        // Empty input or a missing client sends nothing and starts no timer.
        if (customData != null && !TextUtils.isEmpty(customData) && mBlufiClient != null) {
            this.timeOut = timeOut;
            timeTaskStart();
            AppLog.d("blufi 发送modbus数据：" + customData);
            mBlufiClient.postCustomData(HexUtil.hexStringToBytes(customData));
        }
    }

    @Override
    public void postModBusCustomData(String customData) {
        // Uses the 15-second default.
        postModBusCustomData(customData, 15);
    }

    @Override
    public void postATData(String atData, int timeOut) {
        if (!TextUtils.isEmpty(atData)) {
            if (mBlufiClient != null) {
                this.timeOut = timeOut;
                timeTaskStart();
                // AT commands get a CR LF terminator appended and are sent as bytes in the
                // platform default charset; for example "AT" goes out as the four bytes of
                // "AT\r\n".
                String customStr = atData + "\r\n";
                AppLog.d("blufi 发送 AT data：" + atData);
                mBlufiClient.postCustomData(customStr.getBytes());
            }
        }
    }

    @Override
    public void postATData(String atData) {
        postATData(atData, 15);
    }

    @Override
    public boolean postCustomData(byte[] customData) {//发送自定义字节指令
        // Unlike the Modbus and AT posts, raw custom data and upgrade data start no timeout. The
        // return value only says whether a client and data were there to send.
        if (mBlufiClient != null && customData != null) {
            mBlufiClient.postCustomData(customData);
            return true;
        }
        return false;
    }

    @Override
    public boolean postUpgradeData(byte[] upgradeData) {
        if (mBlufiClient != null && upgradeData != null) {
            mBlufiClient.postUpgradeData(upgradeData);
            return true;
        }
        return false;
    }

    public void connect() {
        // Any previous client is closed first, so only one session is live. A new client is then
        // built from the top activity's application context with fresh callbacks and starts
        // connecting. Without a device from init nothing is built and mBlufiClient stays null.
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        BleDevice bleDevice = getBleDevice();
        if (bleDevice != null && bleDevice.getDevice() != null) {
            mBlufiClient = new BlufiClient(ActivityUtils.getTopActivity().getApplicationContext(), bleDevice.getDevice());
            mBlufiClient.setGattCallback(new GattCallback());
            mBlufiClient.setBlufiCallback(new BlufiCallbackMain());
            mBlufiClient.connect();
        }
    }

    @Override
    public void reConnect() {
        // When the link is down, BleManager is marked as reconnecting before a fresh connect. When
        // the link is up, BleManager is told that no reconnect is needed.
        if (!isConnected()) {
            BleManager.getInstance().setReconnecting(true);
            connect();
        } else {
            BleManager.getInstance().needReConnect(false);
        }
    }

    @Override
    public void disconnectGatt(int disconnectCode) {
        // The code is only logged; the client just asks the device to close the connection.
        AppLog.d("主动断开Blufi：" + "Request device disconnect the connection,code:" + disconnectCode);
        if (mBlufiClient != null)
            mBlufiClient.requestCloseConnection();
    }

    public void onDestroy() {
        // Closes and forgets the client, then stops the timer so no tick runs after teardown.
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        timeTaskStop();
    }

    /**
     * Counts elapsed seconds in sendTime through repeated one-second Handler posts, sharing
     * sendTime, timeOut and mHandler with the manager, and stops rescheduling once the limit is
     * reached.
     */
    private class DataTimeTask implements Runnable {
        @Override
        public void run() {
            sendTime++;
            AppLog.d("sendTime:" + sendTime);
            // Example with timeOut 3 after start: the ticks make sendTime 1, 2 and 3, and the
            // third reaches the limit and reports a failed empty receive instead of posting again.
            if (sendTime >= timeOut) {
                AppLog.e("BLUFI接收数据超时了...");
                receiveCustomData(false, "");
            } else {
                mHandler.postDelayed(this, 1 * 1000);
            }
        }

        public void start() {
            sendTime = 0;
            mHandler.postDelayed(this, 1 * 1000);
        }

        public void stop() {
            sendTime = 0;
            mHandler.removeCallbacks(this);
        }
    }

}
