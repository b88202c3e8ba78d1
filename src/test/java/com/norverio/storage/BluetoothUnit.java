package com.norverio.storage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Looper;

import com.norverio.connection.ble.BleManager;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.BlufiPeer;
import com.norverio.device_control.CmdSendManager;
import com.norverio.device_control.ConnectAgent;
import com.norverio.device_control.DeviceScanManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * A mobile storage unit (or smart socket) in Bluetooth range: the stand-in device behind a BluFi
 * module that advertises as "PSS:" + SN. The app's Bluetooth managers start fresh (they are process-wide).
 */
public final class BluetoothUnit {
    public final DeviceStandIn device = new DeviceStandIn();
    public final String name;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice module;

    public BluetoothUnit(String sn) {
        this("PSS:", sn);
    }

    /** A unit advertising as prefix + SN ("SS:" for a smart socket). */
    public BluetoothUnit(String prefix, String sn) {
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BluFiManager.class, "blufiManager", null);
        ReflectionHelpers.setStaticField(CmdSendManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceScanManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ConnectAgent.class, "isConnecting", false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        name = prefix + sn;
        module = adapter.getRemoteDevice("24:0A:C4:00:00:05");
        shadowOf(module).setName(name);
        device.setText(0x0100, 10, sn);
        device.socket.setSn(sn);
    }

    /** The unit answers the app's running scan. */
    public void advertise() {
        awaitRunning(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(module, null, -50, 0));
        }
    }

    /** The unit takes the app's connection. */
    public void accept() {
        awaitRunning(() -> !shadowOf(module).getBluetoothGatts().isEmpty());
        new BlufiPeer(device).attach(module);
    }

    /**
     * The BluFi module's GATT as a scan screen first meets it (three services, the BluFi one last),
     * connected; then the peer takes the link.
     */
    public static void offerBluFi(BluetoothDevice module, BlufiPeer peer) {
        BluetoothGatt gatt = shadowOf(module).getBluetoothGatts().get(0);
        for (String uuid : new String[]{"1800", "1801", "ffff"}) {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000" + uuid + "-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            shadowOf(gatt).addDiscoverableService(service);
        }
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TestHost.await(() -> shadowOf(module).getBluetoothGatts().size() > 1);
        peer.attach(module);
    }

    /**
     * Lets the main thread's time run (the app waits between link steps) until the condition
     * holds; the BluFi client and the commands run on other threads.
     */
    public static void awaitRunning(BooleanSupplier condition) {
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
