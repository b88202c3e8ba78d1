/*
 * Runs a BSajClient against a Robolectric Bluetooth GATT whose peer is a DeviceStandIn reached
 * through a BSajLink, and checks register reads and writes over the secured link. Setup creates
 * the client and calls connect, then builds a service with a write characteristic and a notify
 * characteristic. It swaps the GATT callback for one that passes each written packet to the link
 * and returns every reply to the client as a notification. It then replays connection, discovery
 * and descriptor-write events, waits for onGattPrepared, and negotiates security, which must
 * report status 0. Each test sends RTU frames with a CRC appended and reads the last payload the
 * client delivers.
 */
package com.norverio.connection.bsaj.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;


import com.norverio.connection.utils.HexUtil;
import com.norverio.esolarhome.plugin.connection.bsaj.lib.params.BSajParameter;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.BSajLink;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BSaj (e-Manager) Bluetooth link: BSajClient over Android's GATT API, with the stand-in device
 * behind the GATT peer (its writes go to BSajLink, its answers come back as notifications).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BSajClientTest {

    /**
     * Holds the register values that the link reads and writes; tests set and check registers on
     * it directly.
     */
    private final DeviceStandIn device = new DeviceStandIn();
    private final BSajLink link = new BSajLink(device);
    /**
     * Only payloads delivered with status 0 are kept here, so a failed receive never satisfies the
     * wait in send.
     */
    private final List<byte[]> received = new CopyOnWriteArrayList<>();
    private final List<Integer> negotiated = new CopyOnWriteArrayList<>();
    private final List<BluetoothGattCharacteristic> prepared = new ArrayList<>();
    private BSajClient client;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothDevice remote = manager.getAdapter().getRemoteDevice("00:11:22:33:44:55");
        client = new BSajClient(app, remote, "protocol_emanager");
        client.setBSajCallback(new BSajCallback() {
            @Override
            public void onGattPrepared(BSajClient c, BluetoothGatt gatt, BluetoothGattService service,
                                       BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
                prepared.add(writeChar);
            }

            @Override
            public void onNegotiateSecurityResult(BSajClient c, int status) {
                negotiated.add(status);
            }

            @Override
            public void onReceiveCustomData(BSajClient c, int status, byte[] data) {
                if (status == 0) {
                    received.add(data);
                }
            }
        });
        // connect makes the shadow's first BluetoothGatt, so get(0) is the client's connection.
        client.connect();
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // The client's own callback is captured before setGattCallback replaces it below; without
        // it, the forwarding callback would have nowhere to send events.
        BluetoothGattCallback clientCallback = shadowGatt.getGattCallback();

        BluetoothGattService service = new BluetoothGattService(BSajParameter.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BSajParameter.UUID_WRITE_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BSajParameter.UUID_NOTIFICATION_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BSajParameter.UUID_NOTIFICATION_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE));
        // The notify characteristic starts with whatever value the link reports, so a client read
        // of it before any write gets a defined value.
        notify.setValue(link.readNotifyCharacteristic());
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // The service must be discoverable before onServicesDiscovered is fired, or the client
        // would not find its characteristics.
        shadowGatt.addDiscoverableService(service);
        // The device's side: each packet the client writes goes to the stand-in, and its answers come
        // back as notifications of the notify characteristic.
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] packet = characteristic.getValue();
                // The write is acknowledged to the client first, so the client sees its write
                // completed before any reply notification arrives.
                clientCallback.onCharacteristicWrite(g, characteristic, status);
                // A single write may produce zero or more replies; each one is set on the same
                // notify characteristic and raised in turn.
                for (byte[] answer : link.write(packet)) {
                    notify.setValue(answer);
                    clientCallback.onCharacteristicChanged(g, notify);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                clientCallback.onCharacteristicRead(g, characteristic, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                clientCallback.onDescriptorWrite(g, descriptor, status);
            }
        });
        // The events follow a real link's order: connected, services found, then the notification
        // descriptor written.
        clientCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        clientCallback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        clientCallback.onDescriptorWrite(gatt, notify.getDescriptor(BSajParameter.UUID_NOTIFICATION_DESCRIPTOR), BluetoothGatt.GATT_SUCCESS);
        // negotiateSecurity is only called once the client reports its characteristics ready.
        TestHost.await(() -> !prepared.isEmpty());
        client.negotiateSecurity();
        TestHost.await(() -> !negotiated.isEmpty());
        assertEquals(Integer.valueOf(0), negotiated.get(0));
    }

    @Test
    public void readsAndWritesRegistersThroughTheEncryptedLink() {
        // Register 0x3606 holds 7, so the read below must return 0007 after the three header
        // bytes.
        device.set(0x3606, 7);
        // Unit 1, function 3, register 3606, count 1; the reply 010302 means unit 1, function 3,
        // two data bytes, and hex digits 6 to 10 hold the value.
        String answer = exchange("010336060001");
        assertEquals("010302", answer.substring(0, 6));
        assertEquals(7, Integer.parseInt(answer.substring(6, 10), 16));

        // A write of one register (function 0x10) is echoed, and a new read gives the new value.
        assertEquals("011036060001", exchange("01103606000102002A").substring(0, 12));
        // The payload 002A is 42, so the write must have reached the device's register.
        assertEquals(42, device.get(0x3606));
        assertEquals(42, Integer.parseInt(exchange("010336060001").substring(6, 10), 16));
    }

    private String exchange(String rtuWithoutCrc) {
        return send(frame(rtuWithoutCrc));
    }

    /**
     * The CRC16 covers the whole body and is appended low byte first; a 6-byte body gives an
     * 8-byte frame with the CRC at indexes 6 and 7.
     */
    private static byte[] frame(String rtuWithoutCrc) {
        byte[] body = HexUtil.hexStringToBytes(rtuWithoutCrc);
        int crc = DeviceStandIn.crc16(body, 0, body.length);
        byte[] frame = new byte[body.length + 2];
        System.arraycopy(body, 0, frame, 0, body.length);
        frame[body.length] = (byte) crc;
        frame[body.length + 1] = (byte) (crc >> 8);
        return frame;
    }

    private String send(byte[] frame) {
        // The count is taken before posting, so a reply that comes back quickly is still seen as
        // new.
        int before = received.size();
        client.postCustomData(frame);
        TestHost.await(() -> received.size() > before);
        // Only the newest payload is returned, so if more than one reply arrives, the earlier ones
        // are skipped.
        byte[] data = received.get(received.size() - 1);
        assertNotNull(data);
        return HexUtil.formatHexString(data);
    }
}
