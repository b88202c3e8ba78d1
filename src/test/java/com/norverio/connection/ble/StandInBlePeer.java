package com.norverio.connection.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.utils.HexUtil;
import com.norverio.stubs.device.DeviceStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: the Bluetooth side of an inverter's 2G (MC20) module behind Robolectric's GATT
 * shadow. It advertises under a name, answers the GATT connection the app opens with the module's
 * three services (the Modbus characteristic in the third), and hands every frame the app writes to
 * the stand-in device, whose answer comes back as a notification.
 */
public class StandInBlePeer {
    private static final UUID MODULE_CHARACTERISTIC = UUID.fromString(BleScanActivity.BLE_2G_UUID);
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final DeviceStandIn device;
    public final BluetoothDevice remote;
    /** The frames the app has written, as hex. */
    public final List<String> written = new CopyOnWriteArrayList<>();
    /** Answers go out in notifications of at most this many bytes (0: each in one). */
    public int packetSize;
    /** The next answer arrives with a broken CRC. */
    public boolean corruptNext;

    public StandInBlePeer(DeviceStandIn device, String mac, String name) {
        this.device = device;
        remote = adapter().getRemoteDevice(mac);
        shadowOf(remote).setName(name);
    }

    public static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    /** Reports the module to every scan that is running. */
    public void advertise() {
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(remote, null, -55, SystemClock.elapsedRealtimeNanos()));
        }
    }

    public boolean isConnecting() {
        return !shadowOf(remote).getBluetoothGatts().isEmpty();
    }

    /** Refuses the last GATT connection the app opened (GATT error 133, as a module out of reach). */
    public void refuse() {
        List<BluetoothGatt> gatts = shadowOf(remote).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** Accepts the last GATT connection the app opened. */
    public void accept() {
        List<BluetoothGatt> gatts = shadowOf(remote).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattCallback app = shadowGatt.getGattCallback();

        BluetoothGattService access = new BluetoothGattService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattService attribute = new BluetoothGattService(UUID.fromString("00001801-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattService module = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic modbus = new BluetoothGattCharacteristic(MODULE_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        modbus.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        module.addCharacteristic(modbus);
        List<BluetoothGattService> services = Arrays.asList(access, attribute, module);
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
        }
        shadowGatt.allowCharacteristicNotification(modbus);
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                // The shadow keeps its services in a set; the app finds the module by position.
                ArrayList<BluetoothGattService> discovered = ReflectionHelpers.getField(shadowGatt, "services");
                discovered.clear();
                discovered.addAll(services);
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] frame = characteristic.getValue();
                app.onCharacteristicWrite(g, characteristic, status);
                written.add(HexUtil.formatHexString(frame));
                byte[] answer = device.handle(frame);
                if (answer != null && answer.length > 0) {
                    if (corruptNext) {
                        answer[answer.length - 1] ^= 0x55;
                        corruptNext = false;
                    }
                    int size = packetSize > 0 ? packetSize : answer.length;
                    for (int from = 0; from < answer.length; from += size) {
                        characteristic.setValue(Arrays.copyOfRange(answer, from, Math.min(answer.length, from + size)));
                        app.onCharacteristicChanged(g, characteristic);
                    }
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }
        });
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }
}
