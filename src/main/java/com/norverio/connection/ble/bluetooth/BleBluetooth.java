/*
 * Wraps the BluetoothGatt of one BleDevice. connect starts the link, and the GATT callback then
 * starts service discovery. Only when discovery succeeds is the link marked connected and success
 * reported. Every GATT result is re-posted to the main looper before it reaches a callback. Read
 * and notify callbacks are kept per characteristic UUID, and one RSSI callback is kept at a time.
 * Notification chunks are gathered per characteristic until a whole Modbus answer with a matching
 * CRC can be passed on as hex. Any disconnect or failed connect clears all these callbacks.
 */
package com.norverio.connection.ble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.ble.callback.BleNotifyCallback;
import com.norverio.connection.ble.callback.BleReadCallback;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT connection to one device: connects and discovers its services, writes and reads
 * characteristics, turns on notifications and reads the signal strength. All callbacks come on the
 * main thread.
 */
public class BleBluetooth {

    /**
     * The standard client characteristic configuration descriptor. Writing it asks the device to
     * send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Results of connect, delivered from posted GATT results. onDisConnected only follows a link
     * whose service discovery succeeded.
     */
    public interface ConnectCallback {
        void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

        void onConnectFail(BleDevice device, BleException exception);

        void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
    }

    private final BleDevice bleDevice;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    /**
     * Partial notification bytes per characteristic UUID, kept until frameLength shows a whole
     * frame has arrived.
     */
    private final Map<String, ByteArrayOutputStream> notifyBuffers = new HashMap<>();
    /**
     * One pending read callback per characteristic UUID. A second read of the same characteristic
     * before its answer replaces the first callback.
     */
    private final Map<String, BleReadCallback> readCallbacks = new HashMap<>();
    private BleRssiCallback rssiCallback;
    private ConnectCallback connectCallback;
    private BluetoothGatt gatt;
    /**
     * Set only after services are discovered. Cleared on every state change other than a
     * successful connected state.
     */
    private boolean connected;
    /**
     * Set by disconnect so the next onDisConnected reports that the app asked for it. Reset by
     * connect.
     */
    private boolean activeDisconnect;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getDeviceKey() {
        return bleDevice.getKey();
    }

    public BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized BluetoothGatt connect(Context context, ConnectCallback callback) {
        this.connectCallback = callback;
        activeDisconnect = false;
        // autoConnect false asks for a direct connection. TRANSPORT_LE forces the low-energy
        // transport on dual-mode devices.
        gatt = bleDevice.getDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            // A null GATT is reported as a failed connect right away and returned to the caller.
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "GATT connect failed"));
        }
        return gatt;
    }

    public synchronized void disconnect() {
        // Flagged before disconnecting so the resulting state change is reported with
        // isActiveDisConnected true. The callback is kept so that report can be delivered.
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Closes the connection for good: no callback follows.
     */
    public synchronized void destroy() {
        connected = false;
        // The callback is dropped first, so GATT results already posted to the handler find none
        // and return.
        connectCallback = null;
        clearCharacterCallback();
        if (gatt != null) {
            gatt.disconnect();
            // Releases the client. connect can still be called again, since it builds a new GATT.
            gatt.close();
            gatt = null;
        }
    }

    public void clearCharacterCallback() {
        notifyCallbacks.clear();
        notifyBuffers.clear();
        // Pending read, notify and RSSI callbacks are dropped without being called.
        readCallbacks.clear();
        rssiCallback = null;
    }

    private BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
        if (gatt == null) {
            return null;
        }
        // With a service UUID, only that service is searched.
        if (serviceUuid != null) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }
        // Otherwise the first service in discovery order that has the characteristic wins.
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    public boolean write(String serviceUuid, String characteristicUuid, byte[] data) {
        BluetoothGattCharacteristic characteristic = find(serviceUuid, characteristicUuid);
        if (characteristic == null || data == null) {
            return false;
        }
        characteristic.setValue(data);
        // Returns only whether the write request was started. The write result is not reported
        // here.
        return gatt.writeCharacteristic(characteristic);
    }

    public void read(String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        BluetoothGattCharacteristic characteristic = find(serviceUuid, characteristicUuid);
        if (characteristic == null || !gatt.readCharacteristic(characteristic)) {
            callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "read characteristic failed"));
            return;
        }
        // Stored only after the request starts. The answer comes in a posted task that removes the
        // callback by UUID.
        readCallbacks.put(characteristic.getUuid().toString(), callback);
    }

    /**
     * serviceUuid may be null: the characteristic is then looked for in every service.
     */
    public void notify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = find(serviceUuid, characteristicUuid);
        // setCharacteristicNotification only enables delivery on this side. The descriptor write
        // below asks the device to send.
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "notify characteristic not found"));
            return;
        }
        String key = characteristic.getUuid().toString();
        notifyCallbacks.put(key, callback);
        // A fresh buffer on each subscribe drops any half-gathered frame of that characteristic.
        notifyBuffers.put(key, new ByteArrayOutputStream());
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
        // Success is reported once the requests are issued, without waiting for the result of the
        // descriptor write.
        callback.onNotifySuccess();
    }

    /**
     * Drops what was gathered of an unfinished frame, e.g. before a new request.
     */
    public void clearNotifyBuffer() {
        for (ByteArrayOutputStream buffer : notifyBuffers.values()) {
            buffer.reset();
        }
    }

    public void readRssi(BleRssiCallback callback) {
        if (gatt == null || !gatt.readRemoteRssi()) {
            callback.onRssiFailure(new BleException(BleException.ERROR_CODE_OTHER, "read rssi failed"));
            return;
        }
        // Only one RSSI request is kept. A newer request replaces the older callback.
        rssiCallback = callback;
    }

    private void onNotification(String key, byte[] value) {
        BleNotifyCallback callback = notifyCallbacks.get(key);
        ByteArrayOutputStream buffer = notifyBuffers.get(key);
        if (callback == null || buffer == null || value == null) {
            return;
        }
        // Each raw chunk is passed on as it arrives, before framing.
        callback.onCharacteristicChanged(value);
        buffer.write(value, 0, value.length);
        byte[] frame = buffer.toByteArray();
        int length = frameLength(frame);
        // Waits for more chunks while the header is short or the frame is incomplete.
        if (length < 0 || frame.length < length) {
            return;
        }
        // Reset before the check, so a frame with a bad CRC is dropped too. Bytes past the frame
        // length are discarded along with it.
        buffer.reset();
        String crc = CRC16Utils.CRC16_Check(frame, length - 2);
        String hex = HexUtil.formatHexString(frame);
        // The hex of the last two frame bytes is compared, ignoring case, with CRC16_Check of the
        // bytes before them. For example, a 39-byte read answer arriving as two 20-byte chunks is
        // checked after the second chunk, and only its first 78 hex chars are passed on.
        if (hex.substring((length - 2) * 2, length * 2).equalsIgnoreCase(crc)) {
            callback.onCharacteristicChangedCompleted(hex.substring(0, length * 2));
        } else {
            callback.onCharacteristicChangedDataError();
        }
    }

    /**
     * The whole length of a Modbus answer, from its function code: an exception answer is 5 bytes,
     * a read answer 5 plus its byte count, a write echo 8. -1 while too little has come.
     */
    static int frameLength(byte[] frame) {
        if (frame.length < 3) {
            return -1;
        }
        // Byte 1 is the function code and byte 2 the byte count of a read answer, which is why
        // three bytes are needed first.
        int function = frame[1] & 0xFF;
        if ((function & 0x80) != 0) {
            // High bit set means an exception answer: address, function, exception code and two
            // CRC bytes.
            return 5;
        }
        if (function == 0x05 || function == 0x06 || function == 0x0F || function == 0x10) {
            // Writes of a single coil or register, and of multiple coils or registers, all echo 8
            // bytes.
            return 8;
        }
        // For example, function 0x03 with byte count 0x22 (34) gives 5 + 34 = 39 bytes.
        return 5 + (frame[2] & 0xFF);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mainHandler.post(() -> {
                ConnectCallback callback = connectCallback;
                // A connected state starts service discovery. The link counts as connected only
                // after onServicesDiscovered succeeds.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!g.discoverServices() && callback != null) {
                        callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "discover services failed"));
                    }
                    return;
                }
                // Any other state or status ends the link. A link that had finished discovery is
                // reported as disconnected, any other as a failed connect.
                boolean wasConnected = connected;
                connected = false;
                clearCharacterCallback();
                if (callback == null) {
                    return;
                }
                if (wasConnected) {
                    callback.onDisConnected(activeDisconnect, bleDevice, g, status);
                } else {
                    callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "connect failed, status " + status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mainHandler.post(() -> {
                ConnectCallback callback = connectCallback;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Set before success is reported, so isConnected is already true inside
                    // onConnectSuccess.
                    connected = true;
                    callback.onConnectSuccess(bleDevice, g, status);
                } else {
                    callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "discover services failed, status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Value and UUID are captured on the binder thread, because the next notification can
            // replace the characteristic's value before the posted task runs.
            byte[] value = characteristic.getValue();
            String key = characteristic.getUuid().toString();
            mainHandler.post(() -> onNotification(key, value));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            String key = characteristic.getUuid().toString();
            mainHandler.post(() -> {
                // Removed so that each read answer reaches its callback only once.
                BleReadCallback callback = readCallbacks.remove(key);
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReadSuccess(value);
                } else {
                    callback.onReadFailure(new BleException(BleException.ERROR_CODE_GATT, "read failed, status " + status));
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            mainHandler.post(() -> {
                BleRssiCallback callback = rssiCallback;
                // Cleared before the answer is given, so each RSSI request is answered once.
                rssiCallback = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The device keeps the last RSSI read with success.
                    bleDevice.setRssi(rssi);
                    callback.onRssiSuccess(rssi);
                } else {
                    callback.onRssiFailure(new BleException(BleException.ERROR_CODE_GATT, "read rssi failed, status " + status));
                }
            });
        }
    };
}
