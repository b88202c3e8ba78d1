package com.norverio.connection.ble.explore;

import android.app.Activity;
import android.content.Intent;

import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    private void open(String key) {
        DeviceStandIn dev = new DeviceStandIn();
        StandInBlePeer peer = BleTestSupport.connect(dev);
        int before = peer.written.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleStoreDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", key);
        Activity screen = TestHost.start(intent);
        BleTestSupport.advance(5000);
        Intent next = TestHost.nextIntent();
        if (next != null) {
            System.out.println("NEXT " + next);
            screen = TestHost.start(next);
            BleTestSupport.advance(5000);
        }
        TestHost.print(key, screen);
        System.out.println("WRITTEN " + peer.written.subList(before, peer.written.size()));
        try {
            System.out.println("LIST " + TestHost.listTexts(screen));
        } catch (Throwable t) {
            System.out.println("LIST none " + t);
        }
    }

    @Test public void battery() { open("REMOTE_NLM_BATTERY"); }
    @Test public void protect() { open("REMOTE_NLM_PROTECTION_PARAMETERS"); }
    @Test public void workMode() { open("REMOTE_NLM_WORKING_MODES"); }
    @Test public void export() { open("REMOTE_LM_EXPORT_LIMITATION_SETTING"); }
    @Test public void selfTest() { open("REMOTE_NLM_TEST"); }
    @Test public void power() { open("REMOTE_NLM_POWER_ADJUSTMENT"); }
    @Test public void param() { open("REMOTE_NLM_PARAM_SETTING"); }
}
