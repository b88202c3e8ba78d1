/*
 * Drives the Bluetooth scan screen against StandInBlePeer modules backed by a DeviceStandIn. One
 * test connects through BleTestSupport and checks what BleDataManager learned from the first
 * answer. One advertises a foreign module and a matching one and counts the listed rows. One
 * refuses the GATT connection and checks that the app reports the failure and sends nothing.
 */
package com.norverio.connection.ble.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Scanning for the inverter's Bluetooth module and connecting to it.
 */
@RunWith(RobolectricTestRunner.class)
public class BleScanActivityTest {

    @Test
    public void connectingReadsTheInverterAndOpensItsMenu() {
        DeviceStandIn device = new DeviceStandIn();
        // The peer records every frame the app writes as hex in written, in the order written, so
        // index 0 is the app's first request.
        StandInBlePeer peer = BleTestSupport.connect(device);

        // The first frame asked for the type block at 0x8F00; the answer is what the app now knows.
        assertTrue(peer.written.get(0).startsWith("01038f00000d"));
        assertEquals(DeviceStandIn.TYPE_CODE, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        assertEquals("1628", BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
    }

    @Test
    public void onlyTheSuppliersModulesAreListed() {
        Activity scan = BleTestSupport.openScan();
        // This peer advertises under a name the scan screen must drop; only the second one uses
        // the name BleTestSupport connects to.
        new StandInBlePeer(new DeviceStandIn(), "00:11:22:33:44:66", "Headphones").advertise();
        new StandInBlePeer(new DeviceStandIn(), BleTestSupport.MAC, BleTestSupport.NAME).advertise();
        TestHost.idle();

        RecyclerView list = scan.findViewById(R.id.rv_scan_list);
        // Both peers reached the scan callbacks, so a count of one shows the screen filters by
        // name.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestHost.texts(scan).contains(BleTestSupport.NAME));
        assertFalse(TestHost.texts(scan).contains("Headphones"));
    }

    @Test
    public void aRefusedConnectionIsReportedAndOpensNothing() {
        Activity scan = BleTestSupport.openScan();
        StandInBlePeer peer = new StandInBlePeer(new DeviceStandIn(), BleTestSupport.MAC, BleTestSupport.NAME);
        peer.advertise();
        TestHost.idle();
        TestHost.pick(scan.findViewById(R.id.rv_scan_list), BleTestSupport.NAME);
        // Moves the clock past the wait before the app opens its GATT connection; await then holds
        // until the shadow device has recorded one, since refuse takes the last recorded
        // connection and gets an index error on an empty list.
        BleTestSupport.advance(1600);
        TestHost.await(peer::isConnecting);
        // Answers with status 133 and STATE_DISCONNECTED on the app's own callback.
        peer.refuse();
        BleTestSupport.advance(2000);

        assertEquals(scan.getString(R.string.local_connection_fails), ShadowToast.getTextOfLatestToast());
        // No next intent means no menu was started.
        assertNull(TestHost.nextIntent());
        // An empty written list shows that no frame went out over the refused link.
        assertTrue(peer.written.isEmpty());
    }
}
