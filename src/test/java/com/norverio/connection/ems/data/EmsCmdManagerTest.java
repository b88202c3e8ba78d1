/*
 * Connects an e-Manager through the app's scan screen and drives EmsCmdManager over the BSaj link
 * to a DeviceStandIn. connect resets the MessageManger and BSajManager singletons, delivers a scan
 * result and picks the device. It answers the first GATT as connected with the BSaj service, then
 * wires the second GATT to a BSajLink through answer. answer swaps the GATT callback so writes go
 * to the link and replies come back as notifications, then replays connection, discovery,
 * descriptor and MTU events. The test writes a DRM enable flag and reads it back. waitFor advances
 * the looper and sleeps in equal steps.
 */
package com.norverio.connection.ems.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.connection.bsaj.BSajManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.message.core.MessageManger;
import com.norverio.esolarhome.TestHost;
import com.norverio.esolarhome.plugin.connection.bsaj.lib.params.BSajParameter;
import com.norverio.stubs.device.BSajLink;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * EmsCmdManager's commands to an e-Manager connected over its encrypted Bluetooth link (BSaj), as
 * the scan screen connects it: a DRM switch written with setParamConfig is read back with
 * getParamConfig from the stand-in device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmsCmdManagerTest {

    /** The e-Manager's side of the link the app opens for BSaj: the stand-in behind the GATT peer. */
    private static void answer(BluetoothGatt gatt, BSajLink link) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // The app's callback is taken before being replaced, so each forwarding method below can
        // pass events on to it.
        BluetoothGattCallback app = shadowGatt.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(BSajParameter.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BSajParameter.UUID_WRITE_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BSajParameter.UUID_NOTIFICATION_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BSajParameter.UUID_NOTIFICATION_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE));
        // A read of the notify characteristic before any write returns the link's initial value.
        notify.setValue(link.readNotifyCharacteristic());
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] packet = characteristic.getValue();
                // The write is acknowledged before the replies, so the app sees its write finish
                // before any answer notification.
                app.onCharacteristicWrite(g, characteristic, status);
                for (byte[] reply : link.write(packet)) {
                    notify.setValue(reply);
                    app.onCharacteristicChanged(g, notify);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicRead(g, characteristic, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            // MTU changes are forwarded too, since this connection gets an MTU event that the
            // BSajClient test does not.
            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }
        });
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        app.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        app.onDescriptorWrite(gatt, notify.getDescriptor(BSajParameter.UUID_NOTIFICATION_DESCRIPTOR), BluetoothGatt.GATT_SUCCESS);
        // The MTU comes last, after notifications are enabled, completing the sequence the app
        // waits for.
        app.onMtuChanged(gatt, 512, BluetoothGatt.GATT_SUCCESS);
    }

    private static Activity connect(DeviceStandIn device) throws InterruptedException {
        // The command queue and the BSaj link are singletons: start them afresh, as the link's.
        ReflectionHelpers.setStaticField(MessageManger.class, "sInstance", null);
        // The BSaj singleton is cleared as well, so a link from an earlier test is not reused.
        ReflectionHelpers.setStaticField(BSajManager.class, "instance", null);
        Activity scan = BleTestSupport.openScan();
        BluetoothDevice remote = StandInBlePeer.adapter().getRemoteDevice("00:11:22:33:44:77");
        // The scan list matches rows by this name, and the pick below finds the row by it.
        shadowOf(remote).setName("eManager_240110");
        // Every registered scan callback gets the result, since the test does not know which one
        // the screen registered.
        for (ScanCallback callback : shadowOf(StandInBlePeer.adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(remote, null, -50, SystemClock.elapsedRealtimeNanos()));
        }
        TestHost.idle();
        TestHost.pick(scan.findViewById(R.id.rv_scan_list), "eManager_240110");
        // Moves looper time forward by 1.6 s, then waits until the app has opened a GATT to the
        // device.
        BleTestSupport.advance(1600);
        TestHost.await(() -> !shadowOf(remote).getBluetoothGatts().isEmpty());
        BluetoothGatt first = shadowOf(remote).getBluetoothGatts().get(0);
        // The first connection only needs to expose the BSaj service; the app then opens a second
        // GATT, which is the one that carries data.
        shadowOf(first).addDiscoverableService(new BluetoothGattService(BSajParameter.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(first).getGattCallback().onConnectionStateChange(first, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // waitFor is used here instead of TestHost.await, because the link's work runs off the
        // main looper.
        waitFor(() -> shadowOf(remote).getBluetoothGatts().size() > 1);
        BSajLink link = new BSajLink(device);
        // Index 1 is the second connection, the one the app uses for the BSaj exchange.
        answer(shadowOf(remote).getBluetoothGatts().get(1), link);
        // Once the keys are agreed the scan screen reads the module over the link and opens its page.
        waitFor(() -> TestHost.nextIntent() != null);
        return scan;
    }

    /**
     * Runs the main looper until the condition holds, its clock no faster than real time: the
     * link encrypts and answers on its own threads, and a command's timeout runs on the looper.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is real time, 15 s; with 20 ms sleeps that allows at most about 750 passes.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            BleTestSupport.advance(20);
            // The sleep matches each 20 ms clock step, so a command's timeout on the looper cannot
            // fire before the link's threads have had real time to answer.
            Thread.sleep(20);
        }
    }

    @Test
    public void aDrmSwitchWrittenToTheEManagerIsReadBack() throws InterruptedException {
        DeviceStandIn device = new DeviceStandIn();
        Activity scan = connect(device);

        EmsParamBean param = new EmsParamBean();
        EmsParamBean.DrmBean drm = new EmsParamBean.DrmBean();
        drm.setEnable(true);
        // Only the DRM part is set, so the read-back check concerns only that flag.
        param.setDRM(drm);
        boolean[] written = new boolean[1];
        // The success runnable sets the flag; a null failure handler means a failed write only
        // shows up as the waitFor timeout.
        EmsCmdManager.setParamConfig(scan, new EmsConfigBean(param), () -> written[0] = true, null);
        waitFor(() -> written[0]);

        List<EmsParamBean> read = new ArrayList<>();
        EmsCmdManager.getParamConfig(scan, read::add, null);
        waitFor(() -> !read.isEmpty());
        assertTrue(read.get(0).getDRM().isEnable());
    }
}
