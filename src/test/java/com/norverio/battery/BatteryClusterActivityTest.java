/*
 * Checks the battery cluster screen against batteries stored in the stubbed cloud. The cluster
 * lists its current batteries, and a battery marked as history moves from that list to the
 * historical-battery screen behind the tv_end link. setUp logs in and adds a type 1 plant with
 * batteries BAT1 and BAT2 under inverter INV1. openCluster routes to cluster INV1-C1 under that
 * inverter and waits for BAT2 to be listed.
 */
package com.norverio.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A battery cluster of an inverter: its batteries now, and the batteries that were replaced in it
 * behind the historical-battery link.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryClusterActivityTest {
    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "owner", "13800000001", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        plantUid = host.state().addPlant("owner", plant);
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT1", 1, "96");
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT2", 3, "90");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity openCluster() {
        RouteUtil.forwardBatteryCluster(plantUid, "INV1", "INV1-C1");
        Activity cluster = TestHost.next();
        // BAT2 is present in both tests, so its row shows that the list has loaded.
        TestHost.await(() -> TestHost.listTexts(cluster).contains("BAT2"));
        return cluster;
    }

    @Test
    public void clusterListsItsBatteries() {
        Activity cluster = openCluster();
        List<String> texts = TestHost.listTexts(cluster);
        assertTrue(texts.contains("INV1-C1"));
        assertTrue(texts.contains("BAT1"));
        assertTrue(texts.contains("Battery charging"));
        // With no replaced battery, the history link stays hidden.
        assertEquals(View.GONE, cluster.findViewById(R.id.tv_end).getVisibility());
    }

    @Test
    public void replacedBatteryMovesToTheHistory() {
        // Edits the stored battery objects in place before the screen opens, so the cloud answers
        // with the changed fields.
        JsonObject old = host.state().batteryPiles.batteries.get("BAT1");
        // BAT9 replaces BAT1. Each points to the other through replacedSn, and only BAT1 is
        // flagged as history.
        JsonObject replacement = host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT9", 1, "100");
        replacement.addProperty("replacedSn", "BAT1");
        old.addProperty("isHistory", 1);
        old.addProperty("replacedSn", "BAT9");
        Activity cluster = openCluster();
        assertTrue(TestHost.listTexts(cluster).contains("BAT9"));
        assertFalse(TestHost.listTexts(cluster).contains("BAT1"));

        // The link is shown now that the cluster has a replaced battery, and tapping it opens
        // HistoryBatteryActivity.
        TestHost.click(cluster.findViewById(R.id.tv_end));
        Activity history = TestHost.next();
        assertTrue(history instanceof HistoryBatteryActivity);
        TestHost.await(() -> TestHost.listTexts(history).contains("BAT1"));
        List<String> texts = TestHost.listTexts(history);
        assertTrue(texts.contains("Battery history device"));
        assertTrue(texts.contains("BAT9"));
        // BAT2 was never replaced, so it is not in the history.
        assertFalse(texts.contains("BAT2"));
    }
}
